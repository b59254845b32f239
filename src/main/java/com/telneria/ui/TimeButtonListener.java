package com.telneria.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telneria.activity.R;
import com.telneria.widget.FragmentSwitcher;

class TimeButtonListener implements View.OnClickListener {

	final JatakFragment fragment;

	TimeButtonListener(JatakFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The fragment's view must exist at click time because it is read first. Then the keyboard is
	 * hidden and the shared TimePickerFragment is shown in R.id.fragment.
	 */
	@Override
	public void onClick(View v) {
		EditText timeField = (EditText) fragment.getView().findViewById(R.id.time);	
		// Hide on screen keyboard.
		((InputMethodManager)fragment.getActivity().getSystemService(fragment.getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		FragmentSwitcher.replaceFragment(R.id.fragment, TimePickerFragment.getInstance(), fragment.getFragmentManager(), true);
	}
}
