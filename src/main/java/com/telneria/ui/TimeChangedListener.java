/*
 * Writes each time change from the picker into JatakFragment's time field as zero-padded HH:mm
 * text, the form that TimePickerFragment splits on ":".
 */
package com.telneria.ui;

import android.widget.TimePicker;

class TimeChangedListener implements TimePicker.OnTimeChangedListener {

	final private TimePickerFragment outer;
	final private JatakFragment inputFragment;

	TimeChangedListener(TimePickerFragment outer, JatakFragment input) {
		this.outer = outer;
		this.inputFragment = input;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hour, int minute) {
		inputFragment.setTime(String.format("%02d:%02d", hour, minute));
	}

}
