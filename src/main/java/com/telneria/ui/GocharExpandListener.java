package com.telneria.ui;

import android.widget.ExpandableListView;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;

class GocharExpandListener implements ExpandableListView.OnGroupExpandListener {

	final private DashaFragment fragment;

	GocharExpandListener(DashaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGroupExpand(int groupPos) {
		ChartState state = ChartState.getInstance();
		ExpandableListView mahadashas = (ExpandableListView) fragment.getActivity().findViewById(R.id.gochar);
		// Keeps one group open at a time. endIndex also marks the position that covers today.
		if (groupPos != state.getEndIndex()) mahadashas.collapseGroup(state.getEndIndex());
		state.setEndIndex(groupPos);
	}

}
