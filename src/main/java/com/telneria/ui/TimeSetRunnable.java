/*
 * Sets a TimePicker's hour from the first text part and its minute from the second. parseInt
 * throws NumberFormatException if either part is not a whole number.
 */
package com.telneria.ui;

import android.widget.TimePicker;

class TimeSetRunnable implements Runnable {

	final private TimePickerFragment outer;
	final private TimePicker picker;
	final private String[] timeParts;

	TimeSetRunnable(TimePickerFragment outer, TimePicker picker, String[] timeParts) {
		this.outer = outer;
		this.picker = picker;
		this.timeParts = timeParts;
	}

	@Override
	public void run() {
		picker.setCurrentHour(Integer.parseInt(timeParts[0]));
		picker.setCurrentMinute(Integer.parseInt(timeParts[1]));
	}

}
