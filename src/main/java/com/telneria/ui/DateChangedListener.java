/*
 * Handles a date picked in the transit calendar. While JatakFragment is visible, it only fills
 * that form's date field. Otherwise it sets the chart's transit date, rebuilds the sign cells and
 * redisplays the kundali.
 */
package com.telneria.ui;

import android.widget.DatePicker;
import android.widget.Spinner;

import com.telneria.activity.R;
import com.telneria.builder.ChartBuilder;
import com.telneria.chart.ChartState;
import com.telneria.widget.FragmentSwitcher;

class DateChangedListener implements DatePicker.OnDateChangedListener {

	final private GocharFragment fragment;

	DateChangedListener(GocharFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		// DatePicker months start at 0, hence month + 1. The result is dd/mm/yyyy text, the form
		// that GocharFragment splits back apart.
		String date = String.format("%02d/%02d/%d", day, month + 1, year);
		final JatakFragment inputFragment = (JatakFragment) JatakFragment.getInstance();
		// While input is visible, only its text changes. Otherwise the chart transit date is
		// replaced and the cells are rebuilt.
		if (inputFragment.isVisible()) {
			inputFragment.setDate(date);
		} else if (ChartState.getInstance().getPlace() != null && fragment.getActivity() != null) {
			ChartState.getInstance().setTransitDate(date);
			ChartBuilder.rebuildSignCells();
			Spinner kundaliType = (Spinner) fragment.getActivity().findViewById(R.id.kundalitype);
			// Selecting position 3 while it is already selected would not change the spinner, so
			// the kundali fragment is replaced directly instead.
			if (kundaliType.getSelectedItemPosition() == 3) {
				FragmentSwitcher.replaceFragment(R.id.kundali, KundaliFragment.getSharedFragment(), fragment.getFragmentManager(), true);
			} else {
				kundaliType.setSelection(3);
			}
		}
	}

}
