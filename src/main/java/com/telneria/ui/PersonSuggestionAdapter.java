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

class PersonSuggestionAdapter extends SimpleCursorAdapter {

	final JatakFragment fragment;
	
	PersonSuggestionAdapter(JatakFragment fragment, Context context, int resource, Cursor cursor, String[] from, int[] to, int flags) {
		super(context, resource, cursor, from, to, flags);
		this.fragment = fragment;
	}

	/**
	 * List rows use the drop-down view. Colours are set on every call, background from
	 * getBackgroundColor() and text from getForegroundColor(), so recycled rows pick up current
	 * values.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getDropDownView(position, convertView, parent);
		row.setBackgroundDrawable(new ColorDrawable(ChartState.getInstance().getBackgroundColor()));
		TextView textView = (TextView) row.findViewById(R.id.name);
		textView.setTextColor(ChartState.getInstance().getForegroundColor());
		textView = (TextView) row.findViewById(R.id.date);
		textView.setTextColor(ChartState.getInstance().getForegroundColor());
		return row;
	}
}
