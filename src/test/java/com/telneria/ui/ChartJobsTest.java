/*
 * Drives the main screen under Robolectric to check chart jobs end to end: computing a birth chart
 * from the form, rejecting each invalid field with its own toast, redrawing for every chart type
 * and ansh choice, filling the graha list, drawing the chart frame, and handling span taps,
 * long-press snapshots, chart swipes and the view buttons. Most tests start the full screen, call
 * showChart with a name, then read back both the views and the shared ChartState singleton.
 * Actions are usually followed by idle before anything is read.
 */
package com.telneria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.a.ephemeris.AstroTables;
import com.telneria.activity.R;
import com.telneria.chart.ChartState;
import com.telneria.chart.Graha;
import com.telneria.widget.SpanClickMovement;
import com.telneria.widget.TappableSpan;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

public class ChartJobsTest extends ScreenTestBase {

    /** The house of the varga that holds the graha. */
    static int cellOf(int graha, int varga) {
        return com.a.ephemeris.ChartCalculator.findGroupIndex(graha, ChartState.getInstance().getCells()[varga]);
    }

    @Test
    public void toggleComputesTheBirthChartWithLibswePositions() {
        MainActivity activity = startFull();
        showChart(activity, "Ravi");
        assertTrue(KundaliFragment.getSharedFragment().isVisible());
        assertFalse(JatakFragment.getInstance().isVisible());
        assertTrue(((ToggleButton) activity.findViewById(R.id.toggle)).isChecked());
        // The title joins the app name, the person's name and the birth date with an unpadded
        // month, and is trimmed before comparing.
        assertEquals("Telneria - Ravi (15/8/1990)", activity.getTitle().toString().trim());
        // Sidereal (Lahiri) longitudes that libswe gives for 1990-08-15 05:00 UT at Mumbai.
        Graha[] grahas = ChartState.getInstance().getGrahas();
        // Each longitude is checked to within 0.001°; index 0 at 176.281° lies 26.281° into Virgo
        // (150° to 180°), which is why rashi01 shows 6 below.
        assertEquals(176.2810, grahas[0].getLongitude(), 0.001);
        assertEquals(118.3950, grahas[1].getLongitude(), 0.001);
        assertEquals(48.9300, grahas[2].getLongitude(), 0.001);
        assertEquals(266.1479, grahas[7].getLongitude(), 0.001);
        // Rahu (8) and Ketu (9) are exactly opposite: 282.7535 − 180 = 102.7535.
        assertEquals(282.7535, grahas[8].getLongitude(), 0.001);
        assertEquals(102.7535, grahas[9].getLongitude(), 0.001);
        // Virgo rises; Sun (28°), Jupiter (5°), Venus (7°) and Ketu (12°) stand in Cancer, house 11.
        assertEquals("6", text(activity, R.id.rashi01));
        // House signs count on from the rising sign and wrap past 12: house 11 is 6 + 10 = 16, and
        // 16 − 12 = 4.
        assertEquals("4", text(activity, R.id.rashi11));
        assertEquals(" र28-गु5\n-शु7 के12", text(activity, R.id.graha11));
        // House 9 is 6 + 8 = 14, wrapping to 2, the Moon's sign: 48.93° is 18.93° into Taurus, so
        // its entry shows 18 and stands on the second line.
        assertEquals("\n चं18", text(activity, R.id.graha09));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFirstScreenDrawShowsTheFrameAtTheViewsOwnSize() {
        MainActivity activity = startFull();
        showChart(activity, "Ravi");
        // The frame is taken as the first child of the grandparent of the rashi01 cell.
        View frame = ((ViewGroup) activity.findViewById(R.id.rashi01).getParent().getParent()).getChildAt(0);
        View root = activity.getWindow().getDecorView();
        // Drawing the whole decor view into a bitmap with native graphics gives real pixels to
        // read back.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The frame's location in the window converts its own coordinates to bitmap coordinates,
        // the bitmap being the decor view's size.
        int[] at = new int[2];
        frame.getLocationInWindow(at);
        int colour = ChartState.getInstance().getForegroundColor();
        // The right border, and the centre where both diagonals cross.
        assertEquals(colour, screen.getPixel(at[0] + frame.getWidth() - 1, at[1] + frame.getHeight() / 2));
        assertEquals(colour, screen.getPixel(at[0] + frame.getWidth() / 2, at[1] + frame.getHeight() / 2));
    }

    @Test
    public void eachBadFieldStopsWithItsOwnToast() {
        MainActivity activity = startFull();
        // Fields, bad values and expected toasts are paired by index; each bad value breaks one
        // rule, such as day 32, hour 24, a longitude marked N or a latitude past 90.
        int[] ids = {R.id.name, R.id.gender, R.id.date, R.id.time, R.id.place, R.id.longitude, R.id.latitude, R.id.timezone};
        String[] bad = {"", "", "32/1/2000", "24:00", "Mumbai", "072:50N", "91:00N", "+13:00"};
        String[] toasts = {"Invalid Name", "Invalid Gender", "Invalid Date", "Invalid Time", "Invalid Place", "Invalid Longitude", "Invalid Latitude", "Invalid Timezone"};
        for (int i = 0; i < ids.length; i++) {
            // The form is refilled with valid data on every round, so only the field typed next is
            // wrong and only its toast can appear.
            fillBirth(activity, "Ravi");
            type(activity, ids[i], bad[i]);
            activity.findViewById(R.id.toggle).performClick();
            idle(100);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertFalse(((ToggleButton) activity.findViewById(R.id.toggle)).isChecked());
            // A rejected toggle stays off and leaves ChartState with no place.
            assertNull(ChartState.getInstance().getPlace());
        }
    }

    @Test
    public void eachChartTypeRedrawsTheChartForItsVarga() {
        MainActivity activity = startFull();
        showChart(activity, "Ravi");
        Spinner types = (Spinner) activity.findViewById(R.id.kundalitype);
        // At each position the varga must equal the position, and rashi01 must show house 1's
        // rashi from that varga's row of cells.
        for (int position = 0; position < types.getCount(); position++) {
            types.setSelection(position);
            idle(100);
            assertEquals(position, ChartState.getInstance().getVarga());
            String rashi = String.valueOf(ChartState.getInstance().getCells()[position][1].getRashi());
            assertEquals(rashi, text(activity, R.id.rashi01));
        }
        // Chandra lagna is the Moon's sign; navamansh of Virgo 26° is Leo; a fixed lagna from 19 on.
        assertEquals(2, ChartState.getInstance().getCells()[1][1].getRashi());
        assertEquals(5, ChartState.getInstance().getCells()[4][1].getRashi());
        // Position 30 stands for lagna rashi 30 − 18 = 12, the same offset KundaliSwipeListener
        // uses between rashi and position.
        assertEquals(12, ChartState.getInstance().getCells()[30][1].getRashi());
        // Gochar heads the chart with today's date and places the grahas by today's positions.
        types.setSelection(3);
        idle(100);
        assertEquals(AstroTables.shortDateFormat.format(new Date()), text(activity, R.id.kundaliname));
    }

    @Test
    public void anshChoiceRedrawsTheYogaViewAndStoresTheIndex() {
        MainActivity activity = startFull();
        showChart(activity, "Ravi");
        activity.findViewById(R.id.yogaButton).performClick();
        idle(100);
        // Keeping the old view lets assertNotSame show that the ansh choice rebuilt the yoga view
        // as a new object.
        View before = YogaFragment.getInstance().getView();
        ((Spinner) activity.findViewById(R.id.ansh)).setSelection(10);
        idle(100);
        assertTrue(YogaFragment.getInstance().isVisible());
        assertNotSame(before, YogaFragment.getInstance().getView());
        assertEquals(10, ChartState.getInstance().getAnshIndex());
    }

    @Test
    public void grahaListShowsGrahasBhavasAndPanchang() {
        MainActivity activity = startFull();
        showChart(activity, "Ravi");
        activity.findViewById(R.id.bhavaButton).performClick();
        idle(100);
        activity.findViewById(R.id.grahaButton).performClick();
        idle(100);
        assertTrue(GrahaFragment.getInstance().isVisible());
        ListView list = (ListView) activity.findViewById(R.id.grahaList);
        ListAdapter rows = list.getAdapter();
        // The adapter holds 26 rows; the test reads row 1 for the Sun, row 13 for the first bhava
        // and row 25, the last, for the panchang.
        assertEquals(26, rows.getCount());
        View sun = rows.getView(1, null, list);
        assertTrue(((TextView) sun.findViewById(R.id.grahaName)).getText().toString().startsWith("रवि"));
        // The Sun near 118.395° is 118.395 − 90 = 28.395° into Cancer, shown in degrees, minutes
        // and seconds.
        assertEquals("कर्क 28°23'41\"", ((TextView) sun.findViewById(R.id.grahaAnsh)).getText().toString());
        assertEquals("आश्लेषा.4.12", ((TextView) sun.findViewById(R.id.grahaNakshatra)).getText().toString());
        View firstBhava = rows.getView(13, null, list);
        assertEquals(View.VISIBLE, firstBhava.findViewById(R.id.bhavaLayout).getVisibility());
        assertTrue(((TextView) firstBhava.findViewById(R.id.bhavaArambh)).getText().toString().startsWith("प्रथम"));
        View panchang = rows.getView(25, null, list);
        // Ayanamsa 23°43'33" and sidereal time 7:24:42; 15 August 1990 was a Wednesday.
        assertTrue(((TextView) panchang.findViewById(R.id.textLeft)).getText().toString().startsWith("23°43'33\"/7:24:42 "));
        assertEquals("बुधवार", ((TextView) panchang.findViewById(R.id.textRight)).getText().toString());
    }

    /** Sends a touch at x on the first line to the movement that the chart and graha list use. */
    static void touch(TextView view, int action, int x) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state, so both
        // times are 0 and y is 1, on the first line.
        SpanClickMovement.sharedInstance().onTouchEvent(view, (Spannable) view.getText(), MotionEvent.obtain(0, 0, action, x, 1, 0));
    }

    @Test
    public void aSpanPressReleasedOffTheSpanLeavesTheNextTapAClick() {
        MainActivity activity = startFull();
        final int[] clicks = new int[2];
        SpannableString tappable = new SpannableString("tap here");
        // clicks[0] counts onClick and clicks[1] counts onSpanClick; the span covers only the
        // first three characters, so x 1 lands on it and x 300 is taken as off it.
        tappable.setSpan(new TappableSpan() {
            @Override
            public void onClick(View widget) {
                clicks[0]++;
            }

            @Override
            public void onSpanClick(View widget) {
                clicks[1]++;
            }
        }, 0, 3, 0);
        TextView view = new TextView(activity);
        view.setMovementMethod(SpanClickMovement.sharedInstance());
        view.setText(tappable);
        view.setLayoutParams(new ViewGroup.LayoutParams(400, 100));
        view.measure(400, 100);
        view.layout(0, 0, 400, 100);
        // Pressed on the span, released off it at once: no long press follows.
        touch(view, MotionEvent.ACTION_DOWN, 1);
        touch(view, MotionEvent.ACTION_UP, 300);
        // Waiting 500 ms after the quick release gives a pending long press time to fire; the
        // assertion requires that none does.
        idle(500);
        assertEquals(0, clicks[1]);
        // Held into a long press, then released off the span.
        touch(view, MotionEvent.ACTION_DOWN, 1);
        idle(500);
        touch(view, MotionEvent.ACTION_UP, 300);
        assertEquals(1, clicks[1]);
        // Either way the next tap on the span is a click.
        touch(view, MotionEvent.ACTION_DOWN, 1);
        touch(view, MotionEvent.ACTION_UP, 1);
        assertEquals(1, clicks[0]);
        assertEquals(1, clicks[1]);
    }

    @Test
    public void longPressSnapshotsTheChartAndASwipeDropsIt() {
        MainActivity activity = startFull();
        showChart(activity, "Ravi");
        View chart = KundaliFragment.getSharedFragment().getView();
        chart.performLongClick();
        idle(100);
        ImageView image1 = (ImageView) activity.findViewById(R.id.image1);
        ImageView image2 = (ImageView) activity.findViewById(R.id.image2);
        // The first long press shows its snapshot in image2 while image1 stays hidden.
        assertEquals(View.VISIBLE, image2.getVisibility());
        assertEquals(View.GONE, image1.getVisibility());
        KundaliFragment.getSharedFragment().getView().performLongClick();
        idle(100);
        image1 = (ImageView) activity.findViewById(R.id.image1);
        image2 = (ImageView) activity.findViewById(R.id.image2);
        // The second long press fills image1 as well, so two snapshots are shown together.
        assertEquals(View.VISIBLE, image1.getVisibility());
        assertNotNull(image1.getDrawable());
        // A swipe on image2 hides it and removes its entry from the ChartState cache, while
        // image1's entry stays.
        swipe(image2, 20, 20, 300, 0);
        assertEquals(View.GONE, image2.getVisibility());
        assertNull(ChartState.getInstance().getCache().get("image2"));
        assertNotNull(ChartState.getInstance().getCache().get("image1"));
    }

    @Test
    public void swipesOnTheChartStepThroughChartTypes() {
        MainActivity activity = startFull();
        showChart(activity, "Ravi");
        Spinner types = (Spinner) activity.findViewById(R.id.kundalitype);
        View chart = KundaliFragment.getSharedFragment().getView();
        int centre = chart.getWidth() / 2;
        types.setSelection(6);
        idle(100);
        // Negative dx is a left swipe: from 6 it selects 3, and a second left swipe at 3 opens the
        // Gochar view.
        swipe(chart, centre, centre, -300, 0);
        assertEquals(3, types.getSelectedItemPosition());
        swipe(chart, centre, centre, -300, 0);
        assertTrue(GocharFragment.getInstance().isVisible());
        // A right swipe from any position other than 4 selects 4.
        swipe(chart, centre, centre, 300, 0);
        assertEquals(4, types.getSelectedItemPosition());
        // At 4 a right swipe selects ChartState's division varga instead, which the test expects
        // to be 6, the type chosen earlier.
        swipe(chart, centre, centre, 300, 0);
        assertEquals(6, types.getSelectedItemPosition());
        // Negative dy is an upward swipe: it selects 1, and at 1 a second one selects 2.
        swipe(chart, centre, centre, 0, -300);
        assertEquals(1, types.getSelectedItemPosition());
        swipe(chart, centre, centre, 0, -300);
        assertEquals(2, types.getSelectedItemPosition());
        // A down swipe from 20 must end at position 0 with no lagna rashi; a second one at 0 takes
        // the listener's last branch and opens SettingsFragment.
        types.setSelection(20);
        idle(100);
        swipe(chart, centre, centre, 0, 300);
        assertEquals(0, types.getSelectedItemPosition());
        assertEquals(0, ChartState.getInstance().getLagnaRashi());
        swipe(chart, centre, centre, 0, 300);
        assertTrue(SettingsFragment.getInstance().isVisible());
    }

    /** Opens each view from its button and checks no exception stops it. */
    static void openEachView(MainActivity activity) {
        int[] buttons = {R.id.bhavaButton, R.id.phalButton, R.id.yogaButton, R.id.rulesButton, R.id.grahaButton, R.id.vargaButton};
        android.app.Fragment[] views = {BhavaFragment.getInstance(), PhalFragment.getSharedFragment(), YogaFragment.getInstance(), RulesFragment.getInstance(), GrahaFragment.getInstance(), VargaFragment.getInstance()};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle(100);
            // Buttons and views are paired by index; after each click its view must be added and
            // not hidden.
            assertTrue(views[i].isAdded() && !views[i].isHidden());
        }
    }

    @Test
    public void viewButtonsOpenTheirViewsAndNotesSwapsWithTheCurrentView() {
        // The same buttons are checked first on the screen from start, then, after finish and
        // resetState, on the one from startFull.
        openEachView(start());
        finish();
        resetState();
        MainActivity activity = startFull();
        openEachView(activity);
        // The graha view is the last one opened, so the notes button swaps it for the notes panel
        // and, pressed again, swaps it back.
        activity.findViewById(R.id.notesButton).performClick();
        idle(100);
        assertTrue(AdditionFragment.getInstance().isVisible());
        assertFalse(GrahaFragment.getInstance().isVisible());
        assertNotNull(activity.findViewById(R.id.notes));
        activity.findViewById(R.id.notesButton).performClick();
        idle(100);
        assertFalse(AdditionFragment.getInstance().isVisible());
        assertTrue(GrahaFragment.getInstance().isVisible());
    }
}
