package com.telneria.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;
import com.telneria.chart.Graha;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Starts MainActivity as Android does and leaves simple mode through the welcome button, as a user
 * does; the shared chart state is emptied before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class ScreenTestBase {

    ActivityController<MainActivity> controller;

    @Before
    public void resetState() {
        MainActivity.simpleMode = true;
        ChartState state = ChartState.getInstance();
        state.setPlace(null);
        state.setGrahas(new Graha[13]);
        state.getCarousel().clear();
        state.getCache().clear();
    }

    @After
    public void finish() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(500);
        return controller.get();
    }

    /** Starts and taps the welcome button; the activity is recreated with the full screen. */
    MainActivity startFull() {
        start().findViewById(R.id.welcome).performClick();
        idle(500);
        return controller.get();
    }

    /** A fling of (dx, dy) pixels that starts at (x, y) inside the view, sent through the window. */
    static void swipe(View view, int x, int y, int dx, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        x += at[0];
        y += at[1];
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(200);
    }

    /** The list of the popup window shown last (the menu or a field's suggestions). */
    static ListView popupList() {
        idle(100);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
    }

    /** Taps the item at position in the popup window shown last. */
    static void tapPopupItem(int position) {
        ListView list = popupList();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle(500);
    }

    /** Taps the menu button, then the menu entry at position. */
    static void chooseMenu(MainActivity activity, int position) {
        activity.findViewById(R.id.menuButton).performClick();
        tapPopupItem(position);
    }

    /**
     * Types into a suggesting field and waits until its filter (a background thread) offers the
     * expected number of suggestions; then the drop-down shows them.
     */
    static void typeForSuggestions(MainActivity activity, int id, String text, int suggestions) throws InterruptedException {
        AutoCompleteTextView field = (AutoCompleteTextView) activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        for (int i = 0; i < 100 && field.getAdapter().getCount() != suggestions; i++) {
            Thread.sleep(20);
            idle(10);
        }
        if (!field.isPopupShowing()) field.showDropDown();
        idle(100);
    }

    /** Answers the dialog shown last. */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(500);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the form with a birth in Mumbai: 15/8/1990 10:30 at +5:30, 05:00 UT. */
    static void fillBirth(MainActivity activity, String name) {
        type(activity, R.id.name, name);
        type(activity, R.id.gender, "M");
        type(activity, R.id.date, "15/8/1990");
        type(activity, R.id.time, "10:30");
        type(activity, R.id.place, "Mumbai, India");
        type(activity, R.id.longitude, "072:50E");
        type(activity, R.id.latitude, "18:58N");
        type(activity, R.id.timezone, "+5:30");
        idle(100);
    }

    /** Fills the form and presses the toggle, which computes and shows the chart. */
    static void showChart(MainActivity activity, String name) {
        fillBirth(activity, name);
        activity.findViewById(R.id.toggle).performClick();
        idle(100);
    }
}
