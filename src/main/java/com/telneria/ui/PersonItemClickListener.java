/*
 * Adds people picked from the name suggestions to the shared carousel in ChartState. It then
 * refreshes the person spinner's adapter and moves the spinner to position getPointer() - 1.
 */
package com.telneria.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.telneria.chart.ChartState;
import com.telneria.chart.PointerList;
import com.telneria.widget.FormViews;

import java.util.ArrayList;
import java.util.List;

class PersonItemClickListener implements AdapterView.OnItemClickListener {

	final JatakFragment fragment;

	PersonItemClickListener(JatakFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		PointerList carousel = ChartState.getInstance().getCarousel();
		Cursor c = (Cursor) parent.getItemAtPosition(position);
		String clicked_on = c.getString(c.getColumnIndexOrThrow("name"));
		// The Select All row sits at position 0, so the loop starts at 1 and adds every other
		// listed name at once.
		if (clicked_on.equals("Select All")) {
			List<String> choice = new ArrayList<String>();
			for (int i = 1; i < parent.getCount(); i++) {
				c = (Cursor) parent.getItemAtPosition(i);
				choice.add(c.getString(c.getColumnIndexOrThrow("name")));
			}
			carousel.addAll(choice);
		}
		else {
			// For a single pick, only the clicked row's name is added.
			c = (Cursor) parent.getItemAtPosition(position);
			carousel.add(c.getString(c.getColumnIndexOrThrow("name")));
		}
		((ArrayAdapter<String>) FormViews.personSpinner.getAdapter()).notifyDataSetChanged();
		FormViews.personSpinner.setSelection(carousel.getPointer() - 1);
	}
}
