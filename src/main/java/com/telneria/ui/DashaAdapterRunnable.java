/*
 * Builds the mahadasha list adapter from the rows that DashaFragment.populateDasha prepares, and
 * attaches it to the dasha list from the main looper. It then opens the group stored in ChartState
 * and scrolls to it. If the fragment has no activity by the time the runnable runs, nothing
 * happens.
 */
package com.telneria.ui;

import android.widget.ExpandableListView;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DashaAdapterRunnable implements Runnable {

	final private DashaFragment fragment;
	final private ArrayList <Map <String, String>> mahadashaItems;
	final private ArrayList <List <Map <String, String>>> antardashaItems;

	DashaAdapterRunnable(DashaFragment fragment, ArrayList <Map <String, String>> mahadashaItems, ArrayList <List <Map <String, String>>> antardashaItems) {
		this.fragment = fragment;
		this.mahadashaItems = mahadashaItems;
		this.antardashaItems = antardashaItems;
	}

	@Override
	public void run() {
		if (fragment.getActivity() != null) {
			ChartState state = ChartState.getInstance();
			// Group rows map the "mahadasha" and "date" keys to their text views, and child rows
			// map "antardasha" and "date". These keys must match the ones populateDasha writes.
			InfoAdapter adapter = new InfoAdapter(fragment.getActivity(), mahadashaItems, R.layout.info_mahadasha, new String[] {"mahadasha", "date"}, new int[] {R.id.mahadasha, R.id.date}, antardashaItems, R.layout.info_antardasha, new String[] {"antardasha", "date"}, new int[] {R.id.antardasha, R.id.date});
			ExpandableListView mahadashaView = (ExpandableListView) fragment.getActivity().findViewById(R.id.dasha);
			mahadashaView.setAdapter(adapter);
			// Unlike the gochar list, the expanded group is not checked against the group count.
			// populateDasha leaves it at 0 to 8 or the default 6.
			mahadashaView.expandGroup(state.getExpandedDasha());
			mahadashaView.setSelectedGroup(state.getExpandedDasha());
		}
	}

}
