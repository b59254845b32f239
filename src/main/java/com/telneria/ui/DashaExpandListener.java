package com.telneria.ui;

import android.widget.ExpandableListView;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;

class DashaExpandListener implements ExpandableListView.OnGroupExpandListener {

	final private DashaFragment fragment;

	DashaExpandListener(DashaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGroupExpand(int groupPos) {
		ChartState state = ChartState.getInstance();
		ExpandableListView mahadashas = (ExpandableListView) fragment.getActivity().findViewById(R.id.dasha);
		// Keeps one group open at a time. It starts at the current mahadasha set by
		// populateDasha.
		if (groupPos != state.getExpandedDasha()) mahadashas.collapseGroup(state.getExpandedDasha());
		state.setExpandedDasha(groupPos);
	}

}
