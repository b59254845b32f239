/*
 * Shows place suggestions in the app's current colours. Each row is built as a drop-down row, its
 * background comes from getBackgroundColor, and its place, country and longitude text come from
 * getForegroundColor.
 */
package com.telneria.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;

class PlaceSuggestionAdapter extends SimpleCursorAdapter {

	final JatakFragment fragment;
	
	PlaceSuggestionAdapter(JatakFragment fragment, Context context, int resource, Cursor cursor, String[] from, int[] to, int flags) {
		super(context, resource, cursor, from, to, flags);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Colours are set on every call, so a reused row shows the values in ChartState at that
		// moment rather than those from when it was first inflated.
		View row = super.getDropDownView(position, convertView, parent);
		row.setBackgroundDrawable(new ColorDrawable(ChartState.getInstance().getBackgroundColor()));
		TextView textView = (TextView) row.findViewById(R.id.place);
		textView.setTextColor(ChartState.getInstance().getForegroundColor());
		textView = (TextView) row.findViewById(R.id.country);
		textView.setTextColor(ChartState.getInstance().getForegroundColor());
		textView = (TextView) row.findViewById(R.id.longitude);
		textView.setTextColor(ChartState.getInstance().getForegroundColor());
		return row;
	}
}
