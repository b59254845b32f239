/*
 * Dialog with a TimePicker that starts at JatakFragment's time text and writes changes back to it.
 * TimeSetRunnable applies the starting hour and minute 100 ms after the view is created.
 * TimeChangedListener is attached right away, so it is already in place when those values are set.
 */
package com.telneria.ui;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.telneria.activity.R;

public class TimePickerFragment extends DialogFragment {

	static final Fragment instance = new TimePickerFragment();

	public TimePickerFragment() { }

	public static Fragment getInstance() {
		return(instance);
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle icicle) {
		View timePickerView = inflator.inflate(R.layout.fragment_time, container, false);
		return(timePickerView);
	}

	@Override
	public void onViewCreated(View view, Bundle icicle) {
		super.onViewCreated(view, icicle);
		JatakFragment input = (JatakFragment) JatakFragment.getInstance();
		// getTime must return text with two numeric parts separated by ":", which TimeSetRunnable
		// parses.
		String[] time = input.getTime().split(":");
		TimePicker timePicker = (TimePicker) getActivity().findViewById(R.id.timepicker);
		new Handler(Looper.getMainLooper()).postDelayed(new TimeSetRunnable(this, timePicker, time), 100);
		timePicker.setOnTimeChangedListener(new TimeChangedListener(this, input));
	}

}
