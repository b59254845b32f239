/*
 * Fills the form from a chosen place suggestion. Longitude, latitude and timezone are copied from
 * the cursor into their fields, and the place field gets the place and country joined by a comma.
 */
package com.telneria.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.telneria.activity.R;

class PlaceItemClickListener implements AdapterView.OnItemClickListener {

	final JatakFragment fragment;

	PlaceItemClickListener(JatakFragment fragment) {
		this.fragment = fragment;
	}	
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Cursor c = (Cursor) parent.getItemAtPosition(position);
		String place = c.getString(c.getColumnIndexOrThrow("place"));
		String country = c.getString(c.getColumnIndexOrThrow("country"));
		// For place A and country B the text is A, B.
		String full_place = place + ", " + country;
		String longitude = c.getString(c.getColumnIndexOrThrow("longitude"));
		// Each field is found through the activity and given the raw cursor string, with no
		// parsing or checks.
		EditText editText = (EditText) fragment.getActivity().findViewById(R.id.longitude);
		editText.setText(longitude);
		String latitude = c.getString(c.getColumnIndexOrThrow("latitude"));
		editText = (EditText) fragment.getActivity().findViewById(R.id.latitude);
		editText.setText(latitude);
		String timezone = c.getString(c.getColumnIndexOrThrow("timezone"));
		editText = (EditText) fragment.getActivity().findViewById(R.id.timezone);
		editText.setText(timezone);
		// Set last: the new place text filters the suggestions again, which may replace (and
		// close) the cursor c.
		editText = (EditText) fragment.getActivity().findViewById(R.id.place);
		editText.setText(full_place);
	}
}
