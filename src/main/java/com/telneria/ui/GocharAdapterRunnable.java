/*
 * Sets the transit list adapter from the main looper, using the Saturn and Jupiter rows built by
 * DashaFragment. It reuses the mahadasha and antardasha layouts and keys, then opens and scrolls
 * to the stored group. If the fragment has no activity when this runs, nothing happens.
 */
package com.telneria.ui;

import android.widget.ExpandableListView;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class GocharAdapterRunnable implements Runnable {

	final private DashaFragment fragment;
	final private ArrayList <Map <String, String>> mahadashaItems;
	final private ArrayList <List <Map <String, String>>> antardashaItems;

	GocharAdapterRunnable(DashaFragment fragment, ArrayList <Map <String, String>> mahadashaItems, ArrayList <List <Map <String, String>>> antardashaItems) {
		this.fragment = fragment;
		this.mahadashaItems = mahadashaItems;
		this.antardashaItems = antardashaItems;
	}

	@Override
	public void run() {
		if (fragment.getActivity() != null) {
			ChartState state = ChartState.getInstance();
			InfoAdapter adapter = new InfoAdapter(fragment.getActivity(), mahadashaItems, R.layout.info_mahadasha, new String[] {"mahadasha", "date"}, new int[] {R.id.mahadasha, R.id.date}, antardashaItems, R.layout.info_antardasha, new String[] {"antardasha", "date"}, new int[] {R.id.antardasha, R.id.date});
			ExpandableListView gocharView = (ExpandableListView) fragment.getActivity().findViewById(R.id.gochar);
			gocharView.setAdapter(adapter);
			// The stored index can still be the fallback 6 when there are fewer groups, so it is
			// only expanded when it falls inside the list.
			if (state.getExpandedGochar() < mahadashaItems.size()) {
				gocharView.expandGroup(state.getExpandedGochar());
				gocharView.setSelectedGroup(state.getExpandedGochar());
			}
		}
	}

}
