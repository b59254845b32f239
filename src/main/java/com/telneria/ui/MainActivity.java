/*
 * Drives the chart screen. It reads a ten-field birth form, checks it with regular expressions,
 * builds a Place, and runs the chart pipeline on the shared ChartState before swapping fragments
 * to show the results. showKundali is the main path: it calls updateKundali, which calls
 * computeKundali, and computeKundali skips all work when the input equals lastInput. Chart data,
 * the person carousel and the spinners are reached through ChartState and static FormViews fields,
 * so they are shared beyond this activity instance. Listener and runnable objects are built with
 * this activity, and the package-level onXSelected methods carry the spinner callback signature.
 */
package com.telneria.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.telneria.activity.R;
import com.telneria.builder.ChartBuilder;
import com.telneria.chart.ChartState;
import com.telneria.chart.Graha;
import com.telneria.chart.PointerList;
import com.telneria.chart.Place;
import com.telneria.database.DatabaseManager;
import com.telneria.database.PersonStore;
import com.telneria.database.PlaceStore;
import com.a.ephemeris.AssetFileUtils;
import com.a.ephemeris.AstroTables;
import com.a.ephemeris.ChartCalculator;
import com.telneria.widget.FormViews;
import com.telneria.widget.FragmentSwitcher;
import com.telneria.widget.Logger;
import com.telneria.widget.SpeechManager;
import com.telneria.widget.StyledTextBuilder;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

public class MainActivity extends Activity {

    /**
     * Parallel to fieldKeys: index i pairs a form view with its storage key, so both arrays must
     * keep the same length and order. fillTransitFields relies on indices 4 to 7 being place,
     * longitude, latitude and timezone.
     */
    private static final int fieldIds[] = new int[]{
            R.id.name, R.id.gender, R.id.date, R.id.time, R.id.place,
            R.id.longitude, R.id.latitude, R.id.timezone, R.id.tags, R.id.notes
    };
    private static final String fieldKeys[] = new String[]{
            "name", "gender", "date", "time", "place",
            "longitude", "latitude", "timezone", "tags", "notes"
    };
    /**
     * onRestoreInstanceState sets this while the saved names are reloaded, so onPersonSelected
     * only logs instead of loading and recomputing.
     */
    static boolean restoringCarousel = false;
    /**
     * When true, onCreate places only the welcome fragment, and showMenu and toggleKundali do
     * nothing.
     */
    static boolean simpleMode = true;
    PersonStore personStore;
    PlaceStore placeStore;
    private DatabaseManager dataLoader;
    /**
     * The last Place that computeKundali built. An equal new input returns early, and clearFields
     * sets this to null so the next compute runs in full.
     */
    private Place lastInput = null;
    private String titleName = null;
    /**
     * The first back press sets this; a press while it is still true shuts speech down and exits.
     */
    boolean exitPending = false;

    /**
     * Ids missing from the current layout are ignored, so callers can fill fields whose view is
     * not inflated. A found view must be an EditText or the cast throws.
     */
    private void setFieldText(int id, String value) {
        View view = findViewById(id);
        if (view != null) {
            ((EditText) view).setText(value);
        }
    }

    /**
     * A key missing from map gives null, which leaves that field empty.
     */
    private void fillFields(final ContentValues map) {
        for (int i = 0; i < fieldIds.length; i++) {
            setFieldText(fieldIds[i], (String) map.get(fieldKeys[i]));
        }
    }

    /**
     * Item text must contain a space, because the label keeps only the text before the first one.
     * Chart state changes only once a place exists. Positions 19 and up set the lagna rashi to
     * position minus 18 (19 gives 1, 20 gives 2). Position 3 rebuilds sign cells, position 0 clears
     * the lagna rashi, positions 5 to 18 set the division varga, and 1, 2 and 4 change only the
     * varga.
     */
    final void onKundaliTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        final ChartState state = ChartState.getInstance();
        final String text = parent.getSelectedItem().toString();
        if (view != null) {
            final TextView tv = ((TextView) view);
            tv.setText(text.substring(0, text.indexOf(" ")));
        }
        // The varga is stored before the place check, so it changes even when no chart exists yet.
        state.setVarga(position);
        if (state.getPlace() != null) {
            if (position >= 19) {
                state.setLagnaRashi(position - 19 + 1);
            } else if (position == 3) {
                ChartBuilder.rebuildSignCells();
            } else if (position == 0) {
                state.setLagnaRashi(0);
            } else if (position > 4) {
                state.setDivisionVarga(position);
            }

            // The marker follows the group that the frame selects within the cells for the new
            // varga.
            final int highlight = ChartCalculator.findGroupIndex(state.getFrame(), state.getCells()[state.getVarga()]);
            state.setMarker(state.getCells()[state.getVarga()][highlight].getRashi());
            // Only the kundali replacement passes true. The fragment container is replaced twice
            // in a row, PhalFragment and then BhavaFragment.
            FragmentSwitcher.replaceFragment(R.id.kundali, KundaliFragment.getSharedFragment(), getFragmentManager(), true);
            FragmentSwitcher.replaceFragment(R.id.fragment, PhalFragment.getSharedFragment(), getFragmentManager(), false);
            FragmentSwitcher.replaceFragment(R.id.fragment, BhavaFragment.getInstance(), getFragmentManager(), false);
        }
    }

    /**
     * Pattern.matches needs the whole string to match, so the anchors in the callers' patterns add
     * nothing. On failure a short toast shows errorMsg and false is returned, so callers can stop
     * at the first bad field.
     */
    private boolean validateField(String regexTemplate, final String actual, final String errorMsg) {
        boolean valid = false;
        if (Pattern.matches(regexTemplate, actual)) {
            valid = true;
        } else {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    /**
     * Builds a table with one row per cursor row and three double columns for the given planet
     * number. The window runs from the chart's birth date to 120 units later, as set by
     * addFractionalDate. It needs state.getPlace() to be set.
     */
    private double[][] loadTransits(int planet) {
        ChartState state = ChartState.getInstance();
        Calendar start = Calendar.getInstance();
        Calendar stop = null;
        // The date array is written in index order 2, 1, 0 so it parses with longDateFormat.
        final String text = String.format("%d/%d/%d", state.getPlace().getDate()[2], state.getPlace().getDate()[1], state.getPlace().getDate()[0]);
        try {
            // If parsing fails, start keeps the current time after a toast, so the query still
            // runs, starting from now.
            start.setTime(AstroTables.longDateFormat.parse(text));
        } catch (ParseException e) {
            Toast.makeText(getApplicationContext(), "error gochar ", Toast.LENGTH_LONG).show();
        }
        stop = Calendar.getInstance();
        stop.setTime(start.getTime());
        ChartCalculator.addFractionalDate(stop, 120.0);
        Cursor c = placeStore.queryGochar(planet, start, stop);
        // The array is sized by getCount. The loop reads with no moveToFirst call, so the cursor
        // from queryGochar must already be on its first row. It ends at isAfterLast.
        double gochar[][] = new double[c.getCount()][3];
        int row = 0;
        while (!c.isAfterLast()) {
            gochar[row][0] = c.getDouble(0);
            gochar[row][1] = c.getDouble(1);
            gochar[row][2] = c.getDouble(2);
            c.moveToNext();
            row++;
        }
        c.close();
        return gochar;
    }

    /**
     * A missing view gives an empty string rather than null, so the validators see a value that
     * fails "^.+$".
     */
    String getFieldText(int id) {
        View view = findViewById(id);
        return (view == null) ? "" : ((EditText) view).getText().toString();
    }

    /**
     * Only place, longitude, latitude and timezone (indices 4 to 7) are filled. setTransit sets
     * the other six fields itself.
     */
    private void fillTransitFields(final ContentValues map) {
        for (int i = 4; i < 8; i++) {
            setFieldText(fieldIds[i], (String) map.get(fieldKeys[i]));
        }
    }

    /**
     * Sets the shown spinner item to 13 sp and stores the position as the ansh index. It then
     * replaces the fragment container with BhavaFragment and then YogaFragment.
     */
    final void onAnshSelected(AdapterView<?> parent, View view, int position, long id) {
        ChartState state = ChartState.getInstance();
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(13f);
        }
        state.setAnshIndex(position);
        FragmentSwitcher.replaceFragment(R.id.fragment, BhavaFragment.getInstance(), getFragmentManager(), false);
        FragmentSwitcher.replaceFragment(R.id.fragment, YogaFragment.getInstance(), getFragmentManager(), false);
    }

    /**
     * Fills the form from the row the cursor is on. isAfterLast is tested with no move, and an
     * empty result leaves the form unchanged. Each field key must be a column, or
     * getColumnIndexOrThrow throws.
     */
    private void loadPerson(String name) {
        Logger.log("Update Person");
        final Cursor c = personStore.queryPersons(name, true);
        if (!c.isAfterLast()) {
            final ContentValues map = new ContentValues();
            for (String key : fieldKeys) {
                map.put(key, c.getString(c.getColumnIndexOrThrow(key)));
            }
            fillFields(map);
        }
        c.close();
    }

    /**
     * Outside a restore, the carousel pointer moves to position and the shown item becomes a
     * 1-based number padded to three characters (position 0 shows "  1"). The person named by the
     * carousel's current entry is then loaded into the form and shown with flip true.
     */
    final void onPersonSelected(AdapterView<?> parent, View view, int position, long id) {
        if (restoringCarousel) {
            Logger.log("Person Initializing " + position);
        } else {
            Logger.log("Person Selected " + position);
            ChartState state = ChartState.getInstance();
            state.getCarousel().setPointer(position);
            if (parent.getChildAt(0) != null) {
                TextView tv = (TextView) parent.getChildAt(0);
                tv.setTextSize(13f);
                tv.setText(String.format("%3d", position + 1));
            }
            loadPerson((String) state.getCarousel().current());
            final View toggle = findViewById(R.id.toggle);
            showKundali(toggle, true);
        }
    }

    /**
     * skeleton runs first, so the prashna buttons match the name field. Only when computeKundali
     * succeeds are the title, both spinner selections and the kundali fragment refreshed. The
     * result of computeKundali is returned unchanged.
     */
    private boolean updateKundali() {
        Logger.log("Update Kundali");
        skeleton();
        final ChartState state = ChartState.getInstance();
        final boolean success = computeKundali();
        if (success) {
            setTitle(buildTitle(titleName));
            FormViews.kundaliTypeSpinner.setSelection(state.getVarga());
            FormViews.anshSpinner.setSelection(state.getAnshIndex());
            FragmentSwitcher.replaceFragment(R.id.kundali, KundaliFragment.getSharedFragment(), getFragmentManager(), false);
            // This is read before any replacement below, so it reflects what was showing when this
            // call began.
            final boolean altView = (GocharFragment.getInstance().isVisible() || TimePickerFragment.getInstance().isVisible());
            if (altView) {
                FragmentSwitcher.replaceFragment(R.id.fragment, GrahaFragment.getInstance(), getFragmentManager(), true);
            } else {
                // Re-adds whichever fragment already occupies the container, so the same view
                // stays after a recompute.
                FragmentSwitcher.replaceFragment(R.id.fragment, getFragmentManager().findFragmentById(R.id.fragment), getFragmentManager(), false);
            }
        }
        return success;
    }

    // Dark when the perceived luminance is below one half.
    private boolean isDarkColor(int color) {
        // Example: the default background 0x6E2C00 gives (0.299*110 + 0.587*44 + 0.114*0)/255 ≈
        // 0.23, so coeff ≈ 0.77 and the color counts as dark, which gives a white foreground.
        final double coeff = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        // A coeff of exactly 0.5 also counts as dark.
        return !(coeff < 0.5);
    }

    /**
     * Returns false only when validation fails. An input equal to lastInput returns true and
     * leaves ChartState untouched, so repeated showKundali calls do not rebuild. Otherwise it
     * stores the place, resets the per-chart selections, builds the chart with its transit and
     * aspect data, and records the input.
     */
    private boolean computeKundali() {
        if (!validateInputs()) {
            return false;
        }
        final Place input = new Place(getFieldText(R.id.name), getFieldText(R.id.gender), getFieldText(R.id.date), getFieldText(R.id.time), getFieldText(R.id.place), getFieldText(R.id.longitude), getFieldText(R.id.latitude), getFieldText(R.id.timezone), getFieldText(R.id.tags), getFieldText(R.id.notes));
        if (input.equals(lastInput)) {
            return true;
        }
        Logger.log("Compute Kundali");
        ChartState state = ChartState.getInstance();
        state.setPlace(input);
        state.setEphemerisPath(getFilesDir() + File.separator + "/ephe");
        state.setTransitDate(AstroTables.longDateFormat.format(Calendar.getInstance().getTime()));
        // Varga, lagna rashi and index state reset on each new input. Division varga and frame
        // keep earlier values unless they are unset (-1 and 0).
        state.setVarga(0);
        state.setLagnaRashi(0);
        if (state.getDivisionVarga() == -1) {
            state.setDivisionVarga(4);
        }
        state.setLastIndex(0);
        state.setExpandedDasha(-1);
        state.setExpandedGochar(-1);
        state.setPhase(0);
        // Transits and aspects all come after build and read the grahas it produced.
        ChartBuilder.build();
        // 7 and 5 go into the Saturn and Jupiter slots. loadTransits reads the place stored a few
        // lines above.
        state.setSaturnTransits(loadTransits(7));
        state.setJupiterTransits(loadTransits(5));
        state.setGrahaMap(ChartCalculator.findAspects(state.getGrahas()));
        if (state.getFrame() == 0) {
            state.setFrame(2);
        }

        // The marker is taken at varga 0, just reset above.
        final int highlight = ChartCalculator.findGroupIndex(state.getFrame(), state.getCells()[state.getVarga()]);
        state.setMarker(state.getCells()[state.getVarga()][highlight].getRashi());
        // The ansh selection resets to the last degree label, the same default onCreate gives the
        // spinner.
        state.setAnshIndex(AstroTables.degreeLabels.length - 1);
        // Set only after everything above has run, so a throw partway through leaves the old
        // lastInput in place.
        lastInput = input;
        return true;
    }

    /**
     * Returns the adapter that onCreate set on the person spinner. Calling notifyDataSetChanged on
     * it makes the spinner show carousel changes.
     */
    private ArrayAdapter getPersonAdapter() {
        Logger.log("Person Selector");
        return (ArrayAdapter) FormViews.personSpinner.getAdapter();
    }

    /**
     * Checks name, gender, date, time and then the place fields, stopping at the first failure so
     * that only one toast shows. The date must be d/m/yyyy, with an optional leading zero, day 1
     * to 31 and month 1 to 12. The time is 24-hour H:mm or HH:mm, for example 9:05 or 23:59.
     */
    private boolean validateInputs() {
        boolean valid = validateField("^.+$", getFieldText(R.id.name), "Invalid Name");

        if (valid) {
            valid = validateField("^.+$", getFieldText(R.id.gender), "Invalid Gender");
        }
        if (valid) {
            valid = validateField("^(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/\\d{4}$", getFieldText(R.id.date), "Invalid Date");
        }
        if (valid) {
            valid = validateField("^(2[0-3]|[0-1]?\\d):[0-5][0-9]$", getFieldText(R.id.time), "Invalid Time");
        }

        if (valid) {
            valid = validatePlaceFields();
        }
        return valid;
    }

    /**
     * The place needs a comma with text on both sides, because buildPlaceValues splits on it. The
     * longitude is degrees 0 to 179, a colon, minutes and E or W, as in 72:50E. The latitude is
     * degrees 0 to 89 and N or S, as in 18:58N. The timezone is an optional sign, hours 0 to 12
     * and minutes, as in +5:30.
     */
    private boolean validatePlaceFields() {
        boolean valid = validateField("^.+,.+$", getFieldText(R.id.place), "Invalid Place");

        if (valid) {
            valid = validateField("^([0-1][0-7]\\d|0?[1-9]?\\d):[0-5][0-9][EW]$", getFieldText(R.id.longitude), "Invalid Longitude");
        }
        if (valid) {
            valid = validateField("^([0]?[0-8]?\\d):[0-5][0-9][NS]$", getFieldText(R.id.latitude), "Invalid Latitude");
        }
        if (valid) {
            valid = validateField("^[-+]?(0?[0-9]|1[012]):[0-5][0-9]$", getFieldText(R.id.timezone), "Invalid Timezone");
        }
        return valid;
    }

    /**
     * Snapshot of all ten form fields under their keys. savePerson stores it as the person record.
     */
    final ContentValues buildContentValues() {
        final ContentValues map = new ContentValues();
        for (int i = 0; i < fieldIds.length; i++) {
            map.put(fieldKeys[i], getFieldText(fieldIds[i]));
        }
        return map;
    }

    /**
     * Splits the place field at commas: the text before the first comma is the place and the text
     * after it is the country, both trimmed, so "A, B" gives place "A" and country "B". Text after
     * a second comma is dropped. It needs validatePlaceFields to pass first, since with no comma
     * parts[1] does not exist.
     */
    final ContentValues buildPlaceValues() {
        final ContentValues map = new ContentValues();
        final String parts[] = getFieldText(R.id.place).split(",");
        map.put("place", parts[0].trim());
        map.put("country", parts[1].trim());
        map.put("longitude", getFieldText(R.id.longitude));
        map.put("latitude", getFieldText(R.id.latitude));
        map.put("timezone", getFieldText(R.id.timezone));
        return map;
    }

    /**
     * Reads backgroundColor from the default shared preferences, or #6E2C00 if it is unset, and
     * picks white or black text through isDarkColor. Both colors are stored in ChartState so other
     * views can use them, and the matching dark or light style is applied.
     */
    private void applyTheme() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final int background = preferences.getInt("backgroundColor", Color.parseColor("#6E2C00"));
        final boolean dark = isDarkColor(background);
        final int foreground = dark ? Color.WHITE : Color.BLACK;
        ChartState.getInstance().setBackgroundColor(background);
        ChartState.getInstance().setForegroundColor(foreground);
        getWindow().getDecorView().setBackgroundColor(background);
        setTitleColor(foreground);
        setTheme(dark ? R.style.themeDark : R.style.themeLight);
    }

    /**
     * With no computed place the title is only a space and the given text. With a place it adds "
     * - ", the person's name at 95% size, and the date in bold at 90% size. The date is printed in
     * the same 2, 1, 0 index order that loadTransits parses.
     */
    public SpannableStringBuilder buildTitle(String place) {
        final ChartState state = ChartState.getInstance();
        final Place input = state.getPlace();
        StyledTextBuilder t = (new StyledTextBuilder().append(" ").append(place));
        if (input == null) {
            return t.build();
        } else {
            t.append(" - ").append(input.getName(), new RelativeSizeSpan(0.95f));
            final int[] date = input.getDate();
            t.append(String.format(" (%d/%d/%d)", date[2], date[1], date[0]), new RelativeSizeSpan(.9f), new StyleSpan(Typeface.BOLD));
            return t.build();
        }
    }

    /**
     * Compares the name field with the fixed prashna name that setTransit writes. A match shows
     * the previous-day and next-day buttons and hides the dasha and notes buttons; any other name
     * does the reverse. All four views must exist in the layout.
     */
    public void skeleton() {
        final boolean isPrashnaKundali = ("प्रश्न कुंडली").equals(getFieldText(R.id.name));
        findViewById(R.id.previousDay).setVisibility(isPrashnaKundali ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.nextDay).setVisibility(isPrashnaKundali ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.dashaButton).setVisibility(isPrashnaKundali ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.notesButton).setVisibility(isPrashnaKundali ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Requires a computed place. Empties the tags field and the place's tags, and always returns
     * true.
     */
    public boolean clearTags(View view) {
        final StringBuilder builder = new StringBuilder();
        final ChartState state = ChartState.getInstance();
        setFieldText(R.id.tags, builder.toString());
        state.getPlace().setTags(builder.toString());
        return true;
    }

    /**
     * Hides the soft keyboard when the form or addition view is showing, then recomputes. On
     * failure the toggle is unchecked. On success it is checked if the form is visible, and the
     * form and kundali views swap unless flip is true and the kundali already shows. view must be
     * a ToggleButton, because it is cast.
     */
    public boolean showKundali(View view, boolean flip) {
        Logger.log("Show Kundali");
        if (JatakFragment.getInstance().isVisible() || AdditionFragment.getInstance().isVisible()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        final boolean success = updateKundali();
        if (!success) {
            ((ToggleButton) view).setChecked(false);
        } else {
            if (JatakFragment.getInstance().isVisible()) {
                ((ToggleButton) view).setChecked(true);
            }
            if (!(flip && KundaliFragment.getSharedFragment().isVisible())) {
                FragmentSwitcher.toggleFragment(JatakFragment.getInstance(), getFragmentManager());
                FragmentSwitcher.toggleFragment(KundaliFragment.getSharedFragment(), getFragmentManager());
            }
        }
        return success;
    }

    /**
     * The selection reset is posted with zero delay, so it runs on a later pass of the main loop,
     * after this call and the adapter notification return.
     */
    protected void syncCarousel() {
        Logger.log("Sync Person");
        final int pointer = ChartState.getInstance().getCarousel().getPointer();
        getPersonAdapter().notifyDataSetChanged();
        new Handler(Looper.getMainLooper()).postDelayed(new SyncSelectionRunnable(this, pointer), 0);
    }

    /**
     * Resets ChartState to no place, a fresh 13-slot graha array and an empty carousel. It then
     * clears lastInput so the next compute is not skipped. If the form is hidden, the form and
     * kundali views swap back. Finally the graha view is shown, all ten fields are emptied, and
     * the buttons are set for an empty name.
     */
    public void clearFields(final View view) {
        final ChartState state = ChartState.getInstance();
        state.setPlace(null);
        state.setGrahas(new Graha[13]);
        state.getCarousel().clear();
        setTitle(buildTitle(titleName));
        lastInput = null;
        getPersonAdapter().notifyDataSetChanged();
        ((ToggleButton) findViewById(R.id.toggle)).setChecked(false);
        if (!JatakFragment.getInstance().isVisible()) {
            FragmentSwitcher.toggleFragment(JatakFragment.getInstance(), getFragmentManager());
            FragmentSwitcher.toggleFragment(KundaliFragment.getSharedFragment(), getFragmentManager());
        }
        showGraha(view);
        for (int id : fieldIds) {
            setFieldText(id, "");
        }
        skeleton();
    }

    public void deletePerson(View view) {
        // One listener object serves both the Yes and No buttons.
        final DeleteConfirmListener listener = new DeleteConfirmListener(this);
        new AlertDialog.Builder(view.getContext())
                .setMessage("Are you sure?")
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener)
                .show();
    }

    /**
     * A date that fails to parse is ignored, so the calendar stays at the current time and the
     * field becomes tomorrow's date. The new date is written into the form before updateKundali
     * reads it.
     */
    public void nextDay(View view) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(AstroTables.longDateFormat.parse(getFieldText(R.id.date)));
        } catch (ParseException ignored) {
        }
        cal.add(Calendar.DAY_OF_MONTH, 1);
        setFieldText(R.id.date, AstroTables.longDateFormat.format(cal.getTime()));
        updateKundali();
    }

    /**
     * Works as a double press. The first press sets exitPending, stops speech, shows a toast and
     * posts ResetFlagRunnable for 2000 ms later. A press while the flag is still true clears the
     * chart state, shuts speech down and lets the activity finish.
     */
    @Override
    public void onBackPressed() {
        if (this.exitPending) {
            ChartState state = ChartState.getInstance();
            state.setPlace(null);
            state.setGrahas(new Graha[13]);
            state.getCarousel().clear();
            SpeechManager.getInstance(getApplicationContext()).shutdown();
            super.onBackPressed();
        } else {
            this.exitPending = true;
            SpeechManager.getInstance(getApplicationContext()).stop();
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Runs before setContentView, so that the theme it sets reaches the layout's views.
        this.applyTheme();
        this.setContentView(R.layout.activity_telneria);

        Logger.log("Theme Initialized");

        // Speech setup is posted 200 ms later on the main looper rather than run inside onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new SpeechInitTask(this), 200);

        // The three stores are opened here, before any spinner callback or click can query them.
        this.personStore = new PersonStore(this);
        this.personStore.open();
        this.placeStore = new PlaceStore(this);
        this.placeStore.open();
        this.dataLoader = new DatabaseManager(this);
        this.dataLoader.open();
        AssetFileUtils.copyAssetsMatching(this.getApplicationContext(), ".*\\.se1", false);
        this.titleName = this.getResources().getString(R.string.name);
        this.setTitle(buildTitle(this.titleName));
        final ChartState state = ChartState.getInstance();
        // In simple mode only the welcome fragment is placed. Otherwise the form, kundali, graha,
        // varga and addition views each go into their own container.
        if (!simpleMode) {
            FragmentSwitcher.replaceFragment(R.id.jatak, JatakFragment.getInstance(), getFragmentManager(), true);
            FragmentSwitcher.replaceFragment(R.id.kundali, KundaliFragment.getSharedFragment(), getFragmentManager(), true);
            FragmentSwitcher.replaceFragment(R.id.fragment, GrahaFragment.getInstance(), getFragmentManager(), true);
            FragmentSwitcher.replaceFragment(R.id.varga, VargaFragment.getInstance(), getFragmentManager(), true);
            FragmentSwitcher.replaceFragment(R.id.addition, AdditionFragment.getInstance(), getFragmentManager(), true);
        } else {
            FragmentSwitcher.replaceFragment(R.id.fragment, WelcomeFragment.getInstance(), getFragmentManager(), true);
        }

        Spinner spinner = (Spinner) findViewById(R.id.kundalitype);
        // Each spinner is also kept in a static FormViews field, so updateKundali and savePerson
        // can set its selection.
        FormViews.kundaliTypeSpinner = spinner;
        ArrayAdapter adapter = new ThemedDropDownAdapter(this, this, android.R.layout.simple_spinner_item, AstroTables.rashiDescriptions);
        adapter.setDropDownViewResource(R.layout.info_list);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new KundaliTypeSelectedListener(this));
        // A negative varga falls back to the first item.
        spinner.setSelection((state.getVarga() >= 0) ? state.getVarga() : 0);
        spinner = (Spinner) findViewById(R.id.ansh);
        FormViews.anshSpinner = spinner;
        adapter = new ThemedDropDownArrayAdapter(this, this, android.R.layout.simple_spinner_item, AstroTables.degreeLabels);
        adapter.setDropDownViewResource(R.layout.info_list);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AnshSelectedListener(this));
        // The ansh spinner defaults to the last degree label, the same index computeKundali resets
        // to.
        spinner.setSelection(AstroTables.degreeLabels.length - 1);
        spinner = (Spinner) findViewById(R.id.person);
        FormViews.personSpinner = spinner;
        // The person adapter is given the carousel list from ChartState, so carousel changes show
        // after notifyDataSetChanged.
        adapter = new ThemedListDropDownAdapter(this, this, android.R.layout.simple_spinner_item, state.getCarousel());
        adapter.setDropDownViewResource(R.layout.info_list);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new PersonSelectedListener(this));

        // The toggle and ad tasks are both posted 400 ms later on the main looper, after the
        // speech task.
        new Handler(Looper.getMainLooper()).postDelayed(new ToggleFragmentRunnable(this), 400);
        new Handler(Looper.getMainLooper()).postDelayed(new LoadAdRunnable(this), 400);

    }

    @Override
    protected void onDestroy() {
        SpeechManager.getInstance(getApplicationContext()).shutdown();
        super.onDestroy();
    }

    /**
     * A non-empty saved carousel takes priority. Its names are added back, the pointer is
     * restored, restoringCarousel is set, and a refresh is posted for 400 ms later. Otherwise the
     * ten fields are restored from the bundle, and if a name is present a toggle is posted for 400
     * ms later.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logger.log("onRestore ");
        // onSaveInstanceState in this class always writes this key, so a bundle it saved has the
        // list.
        final List<String> names = savedInstanceState.getStringArrayList("carousel");

        if (names.size() > 0) {
            MainActivity.restoringCarousel = true;
            final PointerList carousel = ChartState.getInstance().getCarousel();
            if (carousel.addAll(names)) {
                // The pointer is restored only when addAll reports that the list changed.
                carousel.setPointer(savedInstanceState.getInt("index"));
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new RefreshRunnable(this), 400);
        } else {
            for (int i = 0; i < fieldIds.length; i++) {
                setFieldText(fieldIds[i], savedInstanceState.getString(fieldKeys[i]));
            }

            if (!getFieldText(R.id.name).isEmpty()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ToggleRunnable(this), 400);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Fields are saved only when a name is entered. On restore, a key that was not saved gives
        // null and the field comes back empty.
        if (!getFieldText(R.id.name).isEmpty()) {
            for (int i = 0; i < fieldIds.length; i++) {
                outState.putString(fieldKeys[i], getFieldText(fieldIds[i]));
            }
        }
        outState.putStringArrayList("carousel", ChartState.getInstance().getCarousel());
        // Stores the pointer minus 1, and onRestoreInstanceState passes that value straight to
        // setPointer. For example, a pointer of 3 is restored as 2.
        outState.putInt("index", ChartState.getInstance().getCarousel().getPointer() - 1);
    }

    /**
     * Mirrors nextDay, one day back. An unparsable date becomes yesterday's date.
     */
    public void previousDay(View view) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(AstroTables.longDateFormat.parse(getFieldText(R.id.date)));
        } catch (ParseException ignored) {
        }
        cal.add(Calendar.DAY_OF_MONTH, -1);
        setFieldText(R.id.date, AstroTables.longDateFormat.format(cal.getTime()));
        updateKundali();
    }

    /**
     * With an empty name, only the place is saved, once its fields pass validation. With a name,
     * showKundali must compute successfully first. clearTags then runs before buildContentValues,
     * so the stored person always has empty tags. The name is added to the carousel, the spinner
     * is synced only when add reports a change, and the kundali and graha views are refreshed. The
     * Saved toast shows on both paths unless a check returned early.
     */
    public void savePerson(View view) {
        skeleton();
        final ChartState state = ChartState.getInstance();
        if (getFieldText(R.id.name).isEmpty()) {
            if (!validatePlaceFields()) {
                return;
            }
            placeStore.savePlace(getApplicationContext(), buildPlaceValues());
        } else {
            if (!showKundali(findViewById(R.id.toggle), true)) {
                return;
            }
            if (!clearTags(view)) {
                return;
            }
            personStore.savePerson(getApplicationContext(), buildContentValues());
            if (state.getCarousel().add(state.getPlace().getName())) {
                syncCarousel();
            }

            FormViews.kundaliTypeSpinner.setSelection(state.getVarga());
            FragmentSwitcher.replaceFragment(R.id.kundali, KundaliFragment.getSharedFragment(), getFragmentManager(), true);
            FragmentSwitcher.replaceFragment(R.id.fragment, GrahaFragment.getInstance(), getFragmentManager(), true);
            setTitle(buildTitle(titleName));
        }
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the form for a chart of the current moment: the prashna name that skeleton checks,
     * gender M, today's date, and the time as HH:mm. The place fields come from the place store
     * query for Mumbai. That cursor is read with no move, so it must already be on its row.
     */
    public void setTransit(View view) {
        final Calendar c = Calendar.getInstance();
        setFieldText(R.id.name, "प्रश्न कुंडली");
        setFieldText(R.id.gender, "M");
        setFieldText(R.id.date, AstroTables.longDateFormat.format(c.getTime()));
        setFieldText(R.id.time, new SimpleDateFormat("HH:mm").format(c.getTime()));
        final Cursor ca = placeStore.queryPlaces("Mumbai", true);
        final ContentValues map = new ContentValues();
        // Place and country are joined with ", ", the form that validatePlaceFields accepts and
        // buildPlaceValues splits.
        map.put("place", ca.getString(ca.getColumnIndexOrThrow("place")) + ", " + ca.getString(ca.getColumnIndexOrThrow("country")));
        map.put("longitude", ca.getString(ca.getColumnIndexOrThrow("longitude")));
        map.put("latitude", ca.getString(ca.getColumnIndexOrThrow("latitude")));
        map.put("timezone", ca.getString(ca.getColumnIndexOrThrow("timezone")));
        ca.close();
        fillTransitFields(map);
        setFieldText(R.id.tags, "");
        setFieldText(R.id.notes, "");
        skeleton();
        showKundali(findViewById(R.id.toggle), true);
    }

    public void showBhava(View view) {
        // Like the other show methods below, this replaces the fragment container's content with a
        // single shared fragment instance, passing true.
        FragmentSwitcher.replaceFragment(R.id.fragment, BhavaFragment.getInstance(), getFragmentManager(), true);
    }

    public void showDasha(View view) {
        FragmentSwitcher.replaceFragment(R.id.fragment, DashaFragment.getInstance(), getFragmentManager(), true);
    }

    public void showGraha(View view) {
        FragmentSwitcher.replaceFragment(R.id.fragment, GrahaFragment.getInstance(), getFragmentManager(), true);
    }

    /**
     * Works only outside simple mode. The popup is 300 pixels wide and anchored to the pressed
     * view, and MenuItemClickListener receives the popup.
     */
    public void showMenu(View view) {
        if (!simpleMode) {
            final ListPopupWindow popUp = new ListPopupWindow(getApplicationContext());
            final ArrayAdapter adapter = new ThemedAdapter(this, this, android.R.layout.simple_spinner_item, AstroTables.menuLabels);
            popUp.setAdapter(adapter);
            popUp.setAnchorView(view);
            popUp.setWidth(300);
            popUp.setOnItemClickListener(new MenuItemClickListener(this, popUp));
            popUp.show();
        }
    }

    /**
     * Toggles whatever fragments currently sit in the fragment and addition containers.
     * findFragmentById returns null for a container with nothing in it.
     */
    public void showNotes(View view) {
        FragmentSwitcher.toggleFragment(getFragmentManager().findFragmentById(R.id.fragment), getFragmentManager());
        FragmentSwitcher.toggleFragment(getFragmentManager().findFragmentById(R.id.addition), getFragmentManager());
    }

    public void showPhal(View view) {
        FragmentSwitcher.replaceFragment(R.id.fragment, PhalFragment.getSharedFragment(), getFragmentManager(), true);
    }

    public void showPrefs(View view) {
        FragmentSwitcher.replaceFragment(R.id.fragment, SettingsFragment.getInstance(), getFragmentManager(), true);
    }

    public void showRules(View view) {
        FragmentSwitcher.replaceFragment(R.id.fragment, RulesFragment.getInstance(), getFragmentManager(), true);
    }

    /**
     * The varga view has its own container, where onCreate and the chart's long press put it too; a
     * fragment cannot move to another container.
     */
    public void showVarga(View view) {
        FragmentSwitcher.replaceFragment(R.id.varga, VargaFragment.getInstance(), getFragmentManager(), true);
    }

    public void showYoga(View view) {
        FragmentSwitcher.replaceFragment(R.id.fragment, YogaFragment.getInstance(), getFragmentManager(), true);
    }

    /**
     * Returns false in simple mode. Otherwise it calls showKundali with flip false, so the form
     * and kundali views swap after every successful compute.
     */
    public boolean toggleKundali(final View view) {
        Logger.log("Toggle Kundali");
        if (simpleMode) {
            return false;
        }
        return showKundali(view, false);
    }
}
