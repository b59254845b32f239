/*
 * Computes a dasha timeline and a two-level transit list from the shared ChartState and shows them
 * in two expandable lists. populateDasha runs from onViewCreated after the expand listeners are
 * attached. It builds nine mahadasha groups of nine antardashas each, then one group per Saturn
 * transit holding the Jupiter transits that overlap it. Each pair of lists goes to a runnable
 * posted on the main looper, which sets the adapter. The open group of each list lives in
 * ChartState, outside the fragment, and the expand listeners share it.
 */
package com.telneria.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;
import com.telneria.chart.Graha;
import com.a.ephemeris.AstroTables;
import com.a.ephemeris.ChartCalculator;

import astro.DateTime;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DashaFragment extends Fragment {

	/**
	 * One instance is created at class load and getInstance returns it, so the same fragment
	 * object is reused each time.
	 */
	static final Fragment instance = new DashaFragment();

	public DashaFragment() { }

	public static Fragment getInstance() {
		return(instance);
	}

	private void populateDasha() {
		ChartState state = ChartState.getInstance();
		// Without a place there is no start date, and without an activity there are no lists to
		// fill.
		if (state.getPlace() == null || getActivity() == null) return;
		Calendar nextDasha = Calendar.getInstance();
		try {
			// The place's date array is formatted last element first, to match longDateFormat.
			nextDasha.setTime(AstroTables.longDateFormat.parse(String.format("%d/%d/%d", state.getPlace().getDate()[2], state.getPlace().getDate()[1], state.getPlace().getDate()[0])));
		} catch (ParseException e) { }
		Calendar now = Calendar.getInstance();
		// now keeps a copy of the start date before nextDasha is moved, so the ages below are
		// counted from that date and not from the current time.
		now.setTime(nextDasha.getTime());
		Graha moon = state.getGrahas()[state.isValid() ? 2 : 0];
		int dashaIndex = 0;
		int nextDashaIndex = AstroTables.nakshatraLords[moon.getNakshatra()];
		ArrayList <Map <String, String>> mList = new ArrayList <>();
		ArrayList <List <Map <String, String>>> aList = new ArrayList <>();
		boolean foundNextDasha = false;
		// Finds the first dashaLords entry equal to the moon's nakshatra lord. Once it is found,
		// the nine groups are built from that index and foundNextDasha ends the scan.
		while(dashaIndex < AstroTables.dashaLords.length && !foundNextDasha) {
			if (AstroTables.dashaLords[dashaIndex] == nextDashaIndex) {
				foundNextDasha = true;
				// step back by the part of the first mahadasha already elapsed at birth
				ChartCalculator.addFractionalDate(nextDasha, -1 * (moon.getLongitude() % 13.333333333333334) / 13.333333333333334 * AstroTables.nakshatraDashaYears[dashaIndex]).getTime();
				// Lords and years are read at dashaIndex + i + k, which reaches up to 16 past
				// dashaIndex, so dashaLords and nakshatraDashaYears must run at least that far.
				for(int i = 0 ; i < 9 ; ++i) {
					Date startDate = nextDasha.getTime();
					ArrayList <Map <String, String>> innerList = new ArrayList <>();
					for(int k = 0 ; k < 9 ; ++k) {
						HashMap <String, String> hm3 = new HashMap <>();
						// The last antardasha ends at the mahadasha start plus its full years
						// rather than after one more fraction. This makes it equal the mahadasha
						// end, and the next group starts exactly there.
						if (k == 8) {
							nextDasha.setTime(startDate);
							ChartCalculator.addFractionalDate(nextDasha, (double) AstroTables.nakshatraDashaYears[dashaIndex + i]);
						} else {
							// Each antardasha lasts the mahadasha years times the sub-lord years,
							// divided by 120; for example, 20 and 6 give 20*6/120 = 1 year.
							ChartCalculator.addFractionalDate(nextDasha, (double) (AstroTables.nakshatraDashaYears[dashaIndex + i] * AstroTables.nakshatraDashaYears[dashaIndex + i + k]) / 120.0);
						}
						hm3.put("antardasha", String.format("%s", AstroTables.planetNames[AstroTables.dashaLords[dashaIndex + i + k]]));
						// Age in whole years at the end of this antardasha, counted as days
						// divided by 365; a zero or negative result is shown as 0.
						long age = TimeUnit.DAYS.convert((nextDasha.getTimeInMillis() - now.getTimeInMillis()), TimeUnit.MILLISECONDS) / 365;
						// The date shown is the end of the antardasha, because nextDasha has
						// already been advanced.
						hm3.put("date", String.format("(%s) %s", age > 0 ? String.valueOf(age) : "0", AstroTables.longDateFormat.format(nextDasha.getTime())));
						innerList.add(hm3);
					}
					aList.add(innerList);
					HashMap <String, String> hm2 = new HashMap <>();
					hm2.put("mahadasha", String.format("%s", AstroTables.planetNames[AstroTables.dashaLords[dashaIndex + i]]));
					// The group date is the mahadasha start, with its length in years in
					// parentheses.
					hm2.put("date", String.format("(%d) %s", AstroTables.nakshatraDashaYears[dashaIndex + i], AstroTables.longDateFormat.format(startDate.getTime())));
					Calendar today = Calendar.getInstance();
					// Only set when today falls inside this mahadasha. Otherwise the previous
					// group stays, and -1 falls back to 6 below.
					if (today.getTimeInMillis() >= startDate.getTime() && today.getTimeInMillis() < nextDasha.getTimeInMillis()) state.setExpandedDasha(i);
					mList.add(hm2);
				}
			}
			++dashaIndex;
		}
		if (state.getExpandedDasha() == -1) state.setExpandedDasha(6);
		// The adapter is set by the posted runnable after populateDasha returns; mList and aList
		// are not changed here after posting.
		new Handler(Looper.getMainLooper()).postDelayed(new DashaAdapterRunnable(this, mList, aList), 0);
		ArrayList <Map <String, String>> mListGochar = new ArrayList <>();
		ArrayList <List <Map <String, String>>> aListGochar = new ArrayList <>();
		DateTime date = new DateTime();
		int start = 0;
		// rows hold start day, end day and rashi index
		double[][] jupiterTransits = state.getJupiterTransits();
		for(int i = 0 ; i < state.getSaturnTransits().length ; ++i) {
			double[] pos = state.getSaturnTransits()[i];
			HashMap <String, String> hm2 = new HashMap <>();
			// The rashi index column is cast to int to pick the name, and the group date is the
			// Saturn start day converted through DateTime.
			hm2.put("mahadasha", AstroTables.rashiNames[(int)(pos[2])]);
			hm2.put("date", AstroTables.longDateFormat.format(new DateTime(pos[0]).toDate(0)));
			mListGochar.add(hm2);
			// The group whose span contains date's Julian day becomes the open group. With no
			// match the previous value stays, and -1 becomes 6 below.
			if (date.getJulianDay() >= pos[0] && date.getJulianDay() < pos[1]) state.setExpandedGochar(i);
			ArrayList <Map <String, String>> innerList = new ArrayList <>();
			// start only moves forward, so both transit tables must be sorted by start day.
			while(start < jupiterTransits.length && jupiterTransits[start][0] < pos[1]) {
				// An overlap is any of three cases: the Jupiter start inside the Saturn span, the
				// Jupiter end inside it, or the Saturn start inside the Jupiter span, which covers
				// a Jupiter transit that encloses the Saturn one.
				if (jupiterTransits[start][0] >= pos[0] && jupiterTransits[start][0] < pos[1] ||
					jupiterTransits[start][1] >= pos[0] && jupiterTransits[start][1] < pos[1] ||
					pos[0] >= jupiterTransits[start][0] && pos[0] < jupiterTransits[start][1]) {
					HashMap <String, String> hm3 = new HashMap <>();
					hm3.put("antardasha", AstroTables.rashiNames[(int)jupiterTransits[start][2]]);
					hm3.put("date", AstroTables.longDateFormat.format(new DateTime(jupiterTransits[start][0]).toDate(0)));
					innerList.add(hm3);
				}
				++start;
			}
			// the last entry may also overlap the next position
			if (start > 0) --start;
			aListGochar.add(innerList);
		}
		if (state.getExpandedGochar() == -1) state.setExpandedGochar(6);
		new Handler(Looper.getMainLooper()).postDelayed(new GocharAdapterRunnable(this, mListGochar, aListGochar), 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle icicle) {
		View view = inflator.inflate(R.layout.fragment_dasha, container, false);
		return(view);
	}

	@Override
	public void onViewCreated(View view, Bundle icicle) {
		super.onViewCreated(view, icicle);
		ExpandableListView dashaView = (ExpandableListView) view.findViewById(R.id.dasha);
		// Listeners are attached before populateDasha runs, so they are in place when the posted
		// runnables expand the stored groups.
		dashaView.setOnGroupExpandListener(new DashaExpandListener(this));
		ExpandableListView gocharView = (ExpandableListView) view.findViewById(R.id.gochar);
		gocharView.setOnGroupExpandListener(new GocharExpandListener(this));
		populateDasha();
	}

}
