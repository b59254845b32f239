/*
 * Dialog with a calendar-style DatePicker for choosing a transit date. The picker starts at
 * JatakFragment's typed date while that form is visible, and at ChartState's transit date
 * otherwise. onViewCreated sets the date and attaches DateChangedListener, and onStart moves the
 * picker to the date again each time the dialog starts. On API 21 and later it hides parts of the
 * platform picker, finding them by framework id name.
 */
package com.telneria.ui;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;

import astro.DateTime;

public class GocharFragment extends DialogFragment {

	/**
	 * A single instance is created at class load and getInstance returns it.
	 */
	static final Fragment instance = new GocharFragment();

	public GocharFragment() { }

	public static Fragment getInstance() {
		return(instance);
	}

	/**
	 * Uses the JatakFragment text while it is visible, split as day/month/year. Otherwise the
	 * stored transit date is used.
	 */
	private DateTime getSelectedDate() {
		JatakFragment inputFragment = (JatakFragment) JatakFragment.getInstance();
		DateTime selected;
		if (inputFragment.isVisible()) {
			String[] date = inputFragment.getDate().split("/");
			// The text must have three numeric parts, day/month/year. They go to DateTime as year,
			// month, day with time 0.0, and Integer.valueOf throws on any part that is not a
			// number.
			selected = new DateTime(Integer.valueOf(date[2]), Integer.valueOf(date[1]), Integer.valueOf(date[0]), 0.0);
		} else {
			selected = ChartState.getInstance().getTransitDate();
		}
		return(selected);
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle icicle) {
		View gocharView = inflator.inflate(R.layout.fragment_gochar, container, false);
		return(gocharView);
	}

	@Override
	public void onStart() {
		super.onStart();
		DateTime date = getSelectedDate();
		DatePicker datePicker = (DatePicker) getActivity().findViewById(R.id.datepicker);
		// DatePicker months start at 0, so one is subtracted from DateTime's month.
		datePicker.updateDate(date.getYear(), date.getMonth() - 1, date.getDay());
	}

	@Override
	public void onViewCreated(View view, Bundle icicle) {
		super.onViewCreated(view, icicle);
		DateTime date = getSelectedDate();
		DatePicker datePicker = (DatePicker) getActivity().findViewById(R.id.datepicker);
		datePicker.setCalendarViewShown(true);
		datePicker.setSpinnersShown(false);
		datePicker.init(date.getYear(), date.getMonth() - 1, date.getDay(), new DateChangedListener(this));
		// On API 23 and later, the header and its year label are hidden, and the prev and next
		// buttons get a ViewClickForwarder built with the hidden year view.
		if (Build.VERSION.SDK_INT >= 23) {
			// getIdentifier looks these ids up by name in the android package, so these lines
			// depend on the platform's own DatePicker layout.
			datePicker.findViewById(Resources.getSystem().getIdentifier("date_picker_header", "id", "android")).setVisibility(View.GONE);
			View v = datePicker.findViewById(Resources.getSystem().getIdentifier("date_picker_header_year", "id", "android"));
			v.setVisibility(View.GONE);
			ViewClickForwarder clickForwarder = new ViewClickForwarder(this, v);
			datePicker.findViewById(Resources.getSystem().getIdentifier("prev", "id", "android")).setOnClickListener(clickForwarder);
			datePicker.findViewById(Resources.getSystem().getIdentifier("next", "id", "android")).setOnClickListener(clickForwarder);
		} else if (Build.VERSION.SDK_INT >= 21) {
			datePicker.findViewById(Resources.getSystem().getIdentifier("date_picker_header", "id", "android")).setVisibility(View.GONE);
			datePicker.findViewById(Resources.getSystem().getIdentifier("date_picker_month", "id", "android")).setVisibility(View.GONE);
			datePicker.findViewById(Resources.getSystem().getIdentifier("date_picker_day", "id", "android")).setVisibility(View.GONE);
			datePicker.findViewById(Resources.getSystem().getIdentifier("day_picker_selector_layout", "id", "android")).setBackgroundDrawable(new ColorDrawable(ChartState.getInstance().getBackgroundColor()));
		}
	}

}
