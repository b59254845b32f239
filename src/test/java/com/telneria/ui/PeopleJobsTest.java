/*
 * Robolectric tests that drive the full screen through its menu (save, delete, clear) and through
 * the name and place suggestion drop-downs, then check the toasts, the person and place stores,
 * the shared ChartState carousel and which fragments are visible. Each test starts from
 * ScreenTestBase.startFull, which empties the shared chart state first. The helpers here only fill
 * fields and tap menu entries by position, so the save, delete and clear jobs run on whatever the
 * form holds at that moment.
 */
package com.telneria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;
import com.telneria.database.PersonStore;
import com.telneria.database.PlaceStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class PeopleJobsTest extends ScreenTestBase {

    /**
     * Positions of the entries in the menu popup as tapped through chooseMenu; if the menu order
     * changes, these tests press different entries.
     */
    static final int SAVE = 0, DELETE = 1, CLEAR = 2;

    /**
     * Builds the smallest values that name a person, only the name, which SettingsJobsTest passes
     * to PersonStore.deletePerson.
     */
    static ContentValues personNamed(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        return values;
    }

    /** Saves a person born in Mumbai through the menu. */
    static void save(MainActivity activity, String name) {
        fillBirth(activity, name);
        chooseMenu(activity, SAVE);
    }

    /**
     * Fills only the place fields and leaves the name empty, so a following save or delete works
     * on the place rather than on a person.
     */
    static void fillNashik(MainActivity activity) {
        type(activity, R.id.place, "Nashik, India");
        type(activity, R.id.longitude, "073:47E");
        type(activity, R.id.latitude, "19:59N");
        type(activity, R.id.timezone, "+5:30");
    }

    @Test
    public void saveStoresThePersonOnceAndAddsTheNameToTheCarousel() {
        MainActivity activity = startFull();
        save(activity, "Ravi");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Ravi"), ChartState.getInstance().getCarousel());
        assertEquals(1, ((Spinner) activity.findViewById(R.id.person)).getCount());
        // Saving again under the same name must leave one row with the new time, so a save with an
        // existing name updates that person.
        type(activity, R.id.time, "11:45");
        chooseMenu(activity, SAVE);
        Cursor rows = PersonStore.getInstance().queryPersons("Ravi", true);
        assertEquals(1, rows.getCount());
        assertEquals("11:45", rows.getString(rows.getColumnIndexOrThrow("time")));
        // Month 13 makes the save fail with the "Invalid Date" toast.
        type(activity, R.id.date, "31/13/1990");
        chooseMenu(activity, SAVE);
        assertEquals("Invalid Date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithoutANameStoresThePlaceForThePlaceSearch() throws Exception {
        MainActivity activity = startFull();
        fillNashik(activity);
        chooseMenu(activity, SAVE);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The unfiltered person query has no rows, so a save without a name stored no person.
        assertEquals(0, PersonStore.getInstance().queryPersons(null, false).getCount());
        // Clearing first empties the place fields, so the values checked after the tap can only
        // come from the stored place.
        chooseMenu(activity, CLEAR);
        typeForSuggestions(activity, R.id.place, "Nash", 1);
        tapPopupItem(0);
        assertEquals("Nashik, India", text(activity, R.id.place));
        assertEquals("073:47E", text(activity, R.id.longitude));
    }

    @Test
    public void deleteRemovesThePersonOrElseThePlaceAfterYes() {
        MainActivity activity = startFull();
        save(activity, "Ravi");
        save(activity, "Sita");
        chooseMenu(activity, DELETE);
        // Answering no leaves both persons stored.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, PersonStore.getInstance().queryPersons(null, false).getCount());
        // Sita was saved last and is still in the form, so a yes removes her while Ravi stays in
        // the carousel.
        chooseMenu(activity, DELETE);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PersonStore.getInstance().queryPersons("Sita", true).getCount());
        assertEquals(Arrays.asList("Ravi"), ChartState.getInstance().getCarousel());
        chooseMenu(activity, CLEAR);
        fillNashik(activity);
        // With no name in the form, delete then removes the place, which a later search for
        // "Nashik" no longer finds.
        chooseMenu(activity, SAVE);
        chooseMenu(activity, DELETE);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, PlaceStore.getInstance().queryPlaces("Nashik", true).getCount());
        chooseMenu(activity, CLEAR);
        // The toast is reset so the null check below shows that delete on an empty form showed no
        // toast; Ravi is still stored.
        ShadowToast.reset();
        chooseMenu(activity, DELETE);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, PersonStore.getInstance().queryPersons(null, false).getCount());
    }

    @Test
    public void clearEmptiesTheFormChartAndCarousel() {
        MainActivity activity = startFull();
        save(activity, "Ravi");
        chooseMenu(activity, CLEAR);
        // Each form field must be empty after clear.
        for (int id : new int[] {R.id.name, R.id.gender, R.id.date, R.id.time, R.id.place, R.id.longitude, R.id.latitude, R.id.timezone, R.id.tags, R.id.notes}) {
            assertEquals("", text(activity, id));
        }
        assertNull(ChartState.getInstance().getPlace());
        assertTrue(ChartState.getInstance().getCarousel().isEmpty());
        // Clear also returns to the form: Jatak shown, Kundali hidden and the toggle unchecked.
        assertTrue(JatakFragment.getInstance().isVisible());
        assertFalse(KundaliFragment.getSharedFragment().isVisible());
        assertFalse(((ToggleButton) activity.findViewById(R.id.toggle)).isChecked());
    }

    @Test
    public void findingPersonsFillsTheCarouselAndChoosingOneShowsItsChart() throws Exception {
        MainActivity activity = startFull();
        save(activity, "Ravi");
        // save calls fillBirth, which types 15/8/1990 again, so Sita is stored with that date, as
        // checked after her suggestion is tapped.
        type(activity, R.id.date, "2/10/1985");
        save(activity, "Sita");
        chooseMenu(activity, CLEAR);
        // Two suggestions are awaited for "Si"; tapping the second loads Sita alone into the
        // carousel and the form.
        typeForSuggestions(activity, R.id.name, "Si", 2);
        assertEquals(2, popupList().getCount());
        tapPopupItem(1);
        assertEquals(Arrays.asList("Sita"), ChartState.getInstance().getCarousel());
        assertEquals("15/8/1990", text(activity, R.id.date));
        chooseMenu(activity, CLEAR);
        // Tapping the first of three suggestions for "a" puts both persons in the carousel in that
        // order; doing it again leaves the carousel unchanged, with no duplicates.
        typeForSuggestions(activity, R.id.name, "a", 3);
        tapPopupItem(0);
        assertEquals(Arrays.asList("Ravi", "Sita"), ChartState.getInstance().getCarousel());
        typeForSuggestions(activity, R.id.name, "a", 3);
        tapPopupItem(0);
        assertEquals(Arrays.asList("Ravi", "Sita"), ChartState.getInstance().getCarousel());
        ((Spinner) activity.findViewById(R.id.person)).setSelection(1);
        // Choosing position 1 in the person spinner must load Sita into the form, show her chart
        // and put her name and date in the title.
        idle(500);
        assertEquals("Sita", text(activity, R.id.name));
        assertTrue(KundaliFragment.getSharedFragment().isVisible());
        assertEquals("Telneria - Sita (15/8/1990)", activity.getTitle().toString().trim());
    }

    @Test
    public void findingAPlaceFillsItsFields() throws Exception {
        MainActivity activity = startFull();
        typeForSuggestions(activity, R.id.place, "Kath", 1);
        tapPopupItem(0);
        assertEquals("Kathmandu, Nepal", text(activity, R.id.place));
        assertEquals("085:19E", text(activity, R.id.longitude));
        assertEquals("27:43N", text(activity, R.id.latitude));
        assertEquals("+5:45", text(activity, R.id.timezone));
    }

    @Test
    public void rotationBringsBackTheFormOrTheCarousel() {
        MainActivity activity = startFull();
        fillBirth(activity, "Ravi");
        // recreate rebuilds the activity as a rotation does; the typed form must come back, with
        // the chart shown rather than the form.
        controller.recreate();
        idle(1000);
        activity = controller.get();
        assertEquals("Ravi", text(activity, R.id.name));
        assertEquals("+5:30", text(activity, R.id.timezone));
        assertTrue(KundaliFragment.getSharedFragment().isVisible());
        assertFalse(JatakFragment.getInstance().isVisible());
        save(activity, "Ravi");
        save(activity, "Sita");
        ((Spinner) activity.findViewById(R.id.person)).setSelection(0);
        idle(500);
        controller.recreate();
        idle(500);
        activity = controller.get();
        assertEquals(Arrays.asList("Ravi", "Sita"), ChartState.getInstance().getCarousel());
        assertEquals("Ravi", ChartState.getInstance().getCarousel().current());
        assertEquals(0, ((Spinner) activity.findViewById(R.id.person)).getSelectedItemPosition());
    }
}
