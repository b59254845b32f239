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
		ExpandableListView gocharList = (ExpandableListView) fragment.getActivity().findViewById(R.id.gochar);
		// Keeps one group open at a time. It starts at the position that covers today.
		if (groupPos != state.getExpandedGochar()) gocharList.collapseGroup(state.getExpandedGochar());
		state.setExpandedGochar(groupPos);
	}

}
