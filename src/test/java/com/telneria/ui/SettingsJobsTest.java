/*
 * Robolectric tests of app-wide jobs: the background colour preference and the text colour it
 * leads to, export and import of the person and place databases through Downloads, the menu in
 * simple and full mode, exit on a double back press, the ad banner, and FragmentSwitcher. Tests
 * act through ScreenTestBase helpers and tapPreference, then check shared preferences, ChartState,
 * toasts, dialogs and the files written.
 */
package com.telneria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.telneria.activity.R;
import com.telneria.chart.ChartState;
import com.telneria.database.PersonStore;
import com.telneria.widget.FragmentSwitcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SettingsJobsTest extends ScreenTestBase {

    /** Taps the preference with the key in the settings view. */
    static void tapPreference(String key) {
        // Needs the settings view to be shown, since it reads the list from SettingsFragment's
        // view; every entry whose key matches is clicked, and an unknown key clicks nothing
        // without failing.
        ListView list = (ListView) SettingsFragment.getInstance().getView().findViewById(android.R.id.list);
        ListAdapter items = list.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (key.equals(((android.preference.Preference) items.getItem(i)).getKey())) {
                // getView with no recycled view builds a fresh row to pass as the clicked view.
                list.performItemClick(items.getView(i, null, list), i, items.getItemId(i));
            }
        }
        idle(100);
    }

    /**
     * Resolves the theme's primary text colour attribute to its colour resource and returns that
     * list's default colour, so a test can tell whether the restarted theme uses dark text.
     */
    static int textColorPrimary(MainActivity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true);
        return activity.getResources().getColorStateList(value.resourceId, activity.getTheme()).getDefaultColor();
    }

    @Test
    public void chosenBackgroundRestartsTheActivityInThatColour() {
        MainActivity activity = startFull();
        // The default background gives a white foreground.
        assertEquals(Color.WHITE, ChartState.getInstance().getForegroundColor());
        activity.findViewById(R.id.prefsButton).performClick();
        idle(100);
        tapPreference("backgroundColor");
        // The fifth colour offered is cream, #FCF3CF.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 4, 4);
        idle(500);
        // Choosing a colour restarts the activity, so the new instance is read from the
        // controller.
        activity = controller.get();
        assertEquals(Color.parseColor("#FCF3CF"), PreferenceManager.getDefaultSharedPreferences(activity).getInt("backgroundColor", 0));
        assertEquals(Color.parseColor("#FCF3CF"), ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        // Cream is light, so the foreground becomes black and the theme's primary text colour is
        // dark (luminance below 0.5).
        assertEquals(Color.BLACK, ChartState.getInstance().getForegroundColor());
        assertTrue(Color.luminance(textColorPrimary(activity)) < 0.5);
        activity.findViewById(R.id.prefsButton).performClick();
        idle(100);
        assertTrue(SettingsFragment.getInstance().isVisible());
    }

    @Test
    public void darkIsAPerceivedLuminanceUpToOneHalf() {
        // Each background is paired with the foreground it must produce: grey 127 counts as dark
        // (white text) and grey 128 as light (black text), pinning the edge; pure blue is dark and
        // pure green is light though each has one full channel.
        int[] colours = {Color.rgb(127, 127, 127), Color.rgb(128, 128, 128), Color.rgb(0, 0, 255), Color.rgb(0, 255, 0)};
        int[] text = {Color.WHITE, Color.BLACK, Color.WHITE, Color.BLACK};
        for (int i = 0; i < colours.length; i++) {
            // commit writes synchronously, so the colour is stored before start reads it at
            // launch.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("backgroundColor", colours[i]).commit();
            start();
            assertEquals(text[i], ChartState.getInstance().getForegroundColor());
            // Calls the @After teardown inline to destroy this activity; the next start builds a
            // new controller.
            finish();
        }
    }

    @Test
    public void exportAndImportCopyBothDatabasesThroughDownloads() throws Exception {
        MainActivity activity = startFull();
        fillBirth(activity, "Ravi");
        // Entry 0 saves the form, so Ravi is stored before export.
        chooseMenu(activity, 0);
        activity.findViewById(R.id.prefsButton).performClick();
        idle(100);
        tapPreference("export");
        assertEquals("Exported", ShadowToast.getTextOfLatestToast());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String day = com.a.ephemeris.AstroTables.compactDateFormat.format(new java.util.Date());
        File person = new File(downloads, "Person" + day + ".db");
        assertTrue(person.length() > 0);
        assertTrue(new File(downloads, "Places" + day + ".db").length() > 0);
        // Deleting directly through the store leaves something for import to restore.
        PersonStore.getInstance().deletePerson(activity, PeopleJobsTest.personNamed("Ravi"));
        assertEquals(0, PersonStore.getInstance().queryPersons("Ravi", true).getCount());
        // Import reads Person.db from Downloads, as its toast shows, so the dated export is copied
        // to that name.
        Files.copy(person.toPath(), new File(downloads, "Person.db").toPath(), StandardCopyOption.REPLACE_EXISTING);
        tapPreference("import");
        // Answering no to import restores nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, PersonStore.getInstance().queryPersons("Ravi", true).getCount());
        tapPreference("import");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Imported Person from " + downloads.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertEquals(1, PersonStore.getInstance().queryPersons("Ravi", true).getCount());
    }

    @Test
    public void menuOpensOnlyOutsideSimpleModeAndAboutShowsTheDeveloper() {
        MainActivity activity = start();
        activity.findViewById(R.id.menuButton).performClick();
        idle(100);
        // In simple mode the menu button opens no popup at all.
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        finish();
        activity = startFull();
        activity.findViewById(R.id.menuButton).performClick();
        // The full-mode menu has seven entries: position 5 opens settings and position 6 shows the
        // "Developed by" dialog on the same brown used as the start-up background.
        assertEquals(7, popupList().getCount());
        tapPopupItem(5);
        assertTrue(SettingsFragment.getInstance().isVisible());
        chooseMenu(activity, 6);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals("Developed by", org.robolectric.Shadows.shadowOf(about).getTitle().toString());
        assertEquals(Color.parseColor("#6E2C00"), ((ColorDrawable) org.robolectric.Shadows.shadowOf(about.getWindow()).getBackgroundDrawable()).getColor());
    }

    static void back(MainActivity activity) {
        // The back key is sent as a press and a release, as a real key would arrive.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = startFull();
        back(activity);
        // The first back shows the hint, stops the speech engine and does not finish.
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(org.robolectric.Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isStopped());
        assertFalse(activity.isFinishing());
        // After 2.1 seconds the previous press no longer counts, so this back is a first one
        // again; the next, 1.5 seconds later, falls within two seconds and finishes the activity.
        idle(2100);
        back(activity);
        assertFalse(activity.isFinishing());
        idle(1500);
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsInTheLayout() {
        MainActivity activity = start();
        // The banner is already there in simple mode, without the welcome button.
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void switcherRefreshesTheSameViewAndReplacesOnlyWhenShown() {
        MainActivity activity = startFull();
        FragmentManager fragments = activity.getFragmentManager();
        // Kept so the tests below can tell whether Graha's view was rebuilt.
        View graha = GrahaFragment.getInstance().getView();
        // With false while Graha is shown, Bhava is not put in and Graha keeps the same view.
        FragmentSwitcher.replaceFragment(R.id.fragment, BhavaFragment.getInstance(), fragments, false);
        idle(100);
        assertSame(GrahaFragment.getInstance(), fragments.findFragmentById(R.id.fragment));
        assertSame(graha, GrahaFragment.getInstance().getView());
        // Passing the fragment already shown gives it a new view, which is how a refresh is done.
        FragmentSwitcher.replaceFragment(R.id.fragment, GrahaFragment.getInstance(), fragments, false);
        idle(100);
        assertNotSame(graha, GrahaFragment.getInstance().getView());
        // Shows AdditionFragment, which the replace with true then takes out in favour of Bhava.
        activity.findViewById(R.id.notesButton).performClick();
        idle(100);
        FragmentSwitcher.replaceFragment(R.id.fragment, BhavaFragment.getInstance(), fragments, true);
        idle(100);
        assertSame(BhavaFragment.getInstance(), fragments.findFragmentById(R.id.fragment));
        assertFalse(AdditionFragment.getInstance().isVisible());
    }
}
