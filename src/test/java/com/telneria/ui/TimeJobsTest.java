/*
 * Drives the main activity through its time-based screens (the dasha and gochar lists, the prashna
 * chart with its day-step buttons, and the date and time pickers) and checks both view text and
 * the ChartState singleton. Each test starts a fresh activity with startFull, acts by click or
 * picker update, and lets the work settle with idle before reading results back. The static
 * helpers read one string from a list row by key and parse a date shown after a "(n) " prefix.
 */
package com.telneria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TimePicker;

import com.a.ephemeris.AstroTables;
import com.telneria.activity.R;
import com.telneria.chart.ChartState;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class TimeJobsTest extends ScreenTestBase {

    /**
     * Adapter rows are maps, so a key that a row lacks makes toString throw NullPointerException.
     */
    static String group(ExpandableListAdapter list, int group, String key) {
        return ((Map<?, ?>) list.getGroup(group)).get(key).toString();
    }

    static String child(ExpandableListAdapter list, int group, int child, String key) {
        return ((Map<?, ?>) list.getChild(group, child)).get(key).toString();
    }

    /**
     * A shown value like "(10) 04/12/1983" is cut after ") " to leave "04/12/1983" for
     * longDateFormat. Without ") " the index is -1, so only the first character is dropped.
     */
    static Date date(String shown) throws Exception {
        return AstroTables.longDateFormat.parse(shown.substring(shown.indexOf(") ") + 2));
    }

    @Test
    public void dashaAndGocharListsFollowTheMoonAndTheTransitTable() throws Exception {
        MainActivity activity = startFull();
        showChart(activity, "Ravi");
        activity.findViewById(R.id.dashaButton).performClick();
        idle(200);
        ExpandableListView dashaView = (ExpandableListView) activity.findViewById(R.id.dasha);
        ExpandableListAdapter dasha = dashaView.getExpandableListAdapter();
        assertEquals(9, dasha.getGroupCount());
        // The Moon at 48.93° is in Rohini, ruled by the Moon: 8.93 of its 13.33° have passed, so
        // the ten-year Moon period began 6.70 years (6 years, 8 months, 11 days) before birth.
        String[] lords = {"चंद्र", "मंगळ", "राहू", "गुरू", "शनि", "बुध", "केतु", "शुक्र", "रवि"};
        // Each period's sub-periods start with its own lord, so sub-period 1 belongs to the next
        // lord in the cycle. For i = 8 the index wraps to 0, the Moon.
        for (int i = 0; i < 9; i++) {
            assertEquals(lords[i], group(dasha, i, "mahadasha"));
            assertEquals(9, dasha.getChildrenCount(i));
            assertEquals(lords[(i + 1) % 9], child(dasha, i, 1, "antardasha"));
        }
        assertEquals("(10) 04/12/1983", group(dasha, 0, "date"));
        // The Moon's own sub-period is 10 * 10 / 120 years: ten months.
        assertEquals("(0) 04/10/1984", child(dasha, 0, 0, "date"));
        // The ninth sub-period ends where the next period starts; the cycle is 120 years.
        assertEquals("(10) 04/12/2000", child(dasha, 1, 8, "date"));
        // Mars's seven years run from 04/12/1993, so Rahu's period starts on the same day that
        // Mars's last sub-period ends.
        assertEquals("(18) 04/12/2000", group(dasha, 2, "date"));
        // The first eight periods add up to 10+7+18+16+19+17+7+20 = 114 years, and 1983 + 114 =
        // 2097.
        assertEquals("(6) 04/12/2097", group(dasha, 8, "date"));
        Date today = new Date();
        for (int i = 0; i < 9; i++) {
            // A period is running when today is on or after its start and before the next period's
            // start. The last period has no upper bound, and only the running group may be
            // expanded.
            boolean running = !today.before(date(group(dasha, i, "date"))) && (i == 8 || today.before(date(group(dasha, i + 1, "date"))));
            assertEquals(running, dashaView.isGroupExpanded(i));
        }
        ExpandableListView gocharView = (ExpandableListView) activity.findViewById(R.id.gochar);
        ExpandableListAdapter gochar = gocharView.getExpandableListAdapter();
        // In gochar.csv Saturn (7) stays in Sagittarius (9) from JD 2448062.99 (20 June 1990) to
        // 2448240.32; of Jupiter's (5) periods from the birth date on, only Cancer (from JD
        // 2448093.26) overlaps that span.
        assertEquals("धनु", group(gochar, 0, "mahadasha"));
        // Gochar dates carry no "(n) " prefix, so they are parsed directly in the later checks.
        assertEquals("20/06/1990", group(gochar, 0, "date"));
        assertEquals(1, gochar.getChildrenCount(0));
        assertEquals("कर्क", child(gochar, 0, 0, "antardasha"));
        int covering = ChartState.getInstance().getExpandedGochar();
        assertTrue(gocharView.isGroupExpanded(covering));
        assertTrue(!today.before(AstroTables.longDateFormat.parse(group(gochar, covering, "date"))));
        // This check needs a group after the covering one, otherwise getGroup has no row to read.
        assertTrue(today.before(AstroTables.longDateFormat.parse(group(gochar, covering + 1, "date"))));
    }

    @Test
    public void prashnaChartsNowAtMumbaiAndTheDayButtonsStepTheDate() throws Exception {
        MainActivity activity = startFull();
        chooseMenu(activity, 4);
        assertEquals("प्रश्न कुंडली", text(activity, R.id.name));
        // A new prashna chart takes today's date, formatted the same way as the form field.
        assertEquals(AstroTables.longDateFormat.format(new Date()), text(activity, R.id.date));
        assertEquals("Mumbai, India", text(activity, R.id.place));
        assertTrue(KundaliFragment.getSharedFragment().isVisible());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nextDay).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.previousDay).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.dashaButton).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.notesButton).getVisibility());
        // Starting from 31/12/2025, one step forward crosses the year. The title shows the date
        // without zero padding.
        type(activity, R.id.date, "31/12/2025");
        activity.findViewById(R.id.nextDay).performClick();
        idle(100);
        assertEquals("01/01/2026", text(activity, R.id.date));
        assertTrue(activity.getTitle().toString().endsWith("(1/1/2026)"));
        activity.findViewById(R.id.previousDay).performClick();
        activity.findViewById(R.id.previousDay).performClick();
        idle(100);
        assertEquals("30/12/2025", text(activity, R.id.date));
        // Two steps back from 01/01/2026 give 30/12/2025, and index 2 of the place's date holds
        // that day of the month.
        assertEquals(30, ChartState.getInstance().getPlace().getDate()[2]);
    }

    @Test
    public void datePickerSetsTheFormDateOrLaysTheGocharChart() {
        MainActivity activity = startFull();
        // With the date field still empty the picker starts at today.
        activity.findViewById(R.id.dateButton).performClick();
        idle(100);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), ((DatePicker) activity.findViewById(R.id.datepicker)).getYear());
        fillBirth(activity, "Ravi");
        activity.findViewById(R.id.dateButton).performClick();
        idle(100);
        DatePicker picker = (DatePicker) activity.findViewById(R.id.datepicker);
        assertEquals(1990, picker.getYear());
        // DatePicker months count from zero, so 7 means August, matching the form's 15/08/1990.
        assertEquals(7, picker.getMonth());
        assertEquals(15, picker.getDayOfMonth());
        // The field updates from the picker itself with no idle in between, and month 0 shows as
        // 01.
        picker.updateDate(2020, 0, 5);
        assertEquals("05/01/2020", text(activity, R.id.date));
        activity.findViewById(R.id.toggle).performClick();
        idle(100);
        // After the toggle and menu item 3, the picker sets the date of the gochar chart instead
        // of the form field.
        chooseMenu(activity, 3);
        ((DatePicker) activity.findViewById(R.id.datepicker)).updateDate(2000, 5, 21);
        idle(100);
        assertEquals(3, ChartState.getInstance().getVarga());
        // The chart label shows the picked date with a two-digit year.
        assertEquals("21/06/00", text(activity, R.id.kundaliname));
        // On 21 June 2000 Saturn stood in sidereal Taurus.
        assertEquals(2, ChartState.getInstance().getCells()[3][ChartJobsTest.cellOf(7, 3)].getRashi());
    }

    @Test
    public void timePickerWritesTheTimeField() {
        MainActivity activity = startFull();
        fillBirth(activity, "Ravi");
        activity.findViewById(R.id.timeButton).performClick();
        idle(200);
        TimePicker picker = (TimePicker) activity.findViewById(R.id.timepicker);
        // The picker opens at the form's time of 10:30 set by fillBirth.
        assertEquals(10, (int) picker.getCurrentHour());
        assertEquals(30, (int) picker.getCurrentMinute());
        picker.setCurrentHour(7);
        picker.setCurrentMinute(5);
        // Hour and minute are zero-padded to two digits each.
        assertEquals("07:05", text(activity, R.id.time));
    }
}
