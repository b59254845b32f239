/*
 * Expandable list adapter used for both the dasha and the transit lists.
 * SimpleExpandableListAdapter binds each row, and this class then recolours the group and child
 * text with ChartState's foreground colour. The colour is read again on every bind, so a change
 * shows up as rows are next drawn. Child layouts must contain antardasha and date views, and group
 * layouts mahadasha and date views, because a missing id makes findViewById return null.
 */
package com.telneria.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;

import java.util.List;
import java.util.Map;

public class InfoAdapter extends SimpleExpandableListAdapter {

	public InfoAdapter(Context context, List <? extends Map <String, ?>> groupData, int groupLayout, String[] groupFrom, int[] groupTo, List <? extends List <? extends Map <String, ?>>> childData, int childLayout, String[] childFrom, int[] childTo) {
		super(context, groupData, groupLayout, groupFrom, groupTo, childData, childLayout, childFrom, childTo);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Recolouring runs after the super call on every bind, because a recycled convertView may
		// still carry an earlier colour.
		View v = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
		TextView antardasha = (TextView) v.findViewById(R.id.antardasha);
		// The foreground colour is used as the text colour.
		antardasha.setTextColor(ChartState.getInstance().getForegroundColor());
		TextView date = (TextView) v.findViewById(R.id.date);
		date.setTextColor(ChartState.getInstance().getForegroundColor());
		return(v);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View v = super.getGroupView(groupPosition, isExpanded, convertView, parent);
		TextView mahadasha = (TextView) v.findViewById(R.id.mahadasha);
		mahadasha.setTextColor(ChartState.getInstance().getForegroundColor());
		TextView date = (TextView) v.findViewById(R.id.date);
		date.setTextColor(ChartState.getInstance().getForegroundColor());
		return(v);
	}

}
