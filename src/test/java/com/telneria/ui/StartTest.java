/*
 * Checks the launch in simple mode, with its title, brown background, welcome view without a form,
 * spinners and seeded place and gochar data, then checks that the welcome button leaves simple
 * mode for the full screen. Both tests start through ScreenTestBase, which sets simple mode before
 * each one.
 */
package com.telneria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Spinner;

import com.a.ephemeris.AssetFileUtils;
import com.a.ephemeris.AstroTables;
import com.telneria.activity.R;
import com.telneria.database.PlaceStore;

import org.junit.Test;

import java.util.Calendar;

public class StartTest extends ScreenTestBase {

    @Test
    public void startShowsWelcomeViewThemeSpinnersAndFilledPlaces() {
        MainActivity activity = start();
        assertEquals("Telneria", activity.getTitle().toString().trim());
        assertEquals(Color.parseColor("#6E2C00"), ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        assertTrue(WelcomeFragment.getInstance().isVisible());
        assertNull(activity.findViewById(R.id.name));
        // 31 chart types are offered, and the ansh spinner starts on the last degree label.
        assertEquals(31, ((Spinner) activity.findViewById(R.id.kundalitype)).getCount());
        assertEquals(AstroTables.degreeLabels.length - 1, ((Spinner) activity.findViewById(R.id.ansh)).getSelectedItemPosition());
        // The place store is filled at start-up, so Mumbai is found without any save.
        Cursor mumbai = PlaceStore.getInstance().queryPlaces("Mumbai", true);
        assertEquals("072:50E", mumbai.getString(mumbai.getColumnIndexOrThrow("longitude")));
        Calendar from = Calendar.getInstance();
        from.set(2000, Calendar.JANUARY, 1);
        Calendar to = Calendar.getInstance();
        to.set(2030, Calendar.JANUARY, 1);
        // More than ten gochar rows must lie between 2000 and 2030.
        assertTrue(PlaceStore.getInstance().queryGochar(7, from, to).getCount() > 10);
        // An asset that is not there reads as no lines.
        assertEquals(0, AssetFileUtils.readAssetLines(activity, "missing.csv").length);
    }

    @Test
    public void welcomeButtonLeavesSimpleModeForTheFullScreen() {
        // After the welcome button the form, Jatak, Graha and its list are shown, Kundali and
        // Addition are hidden, and the welcome view is gone.
        MainActivity activity = startFull();
        assertFalse(MainActivity.simpleMode);
        assertNotNull(activity.findViewById(R.id.name));
        assertTrue(JatakFragment.getInstance().isVisible());
        assertTrue(GrahaFragment.getInstance().isVisible());
        assertNotNull(activity.findViewById(R.id.grahaList));
        assertFalse(KundaliFragment.getSharedFragment().isVisible());
        assertFalse(AdditionFragment.getInstance().isVisible());
        assertNull(activity.findViewById(R.id.welcome));
    }
}
