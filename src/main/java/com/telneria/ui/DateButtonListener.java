/*
 * Handles the date button on the JatakFragment form: it first hides the soft keyboard for the
 * clicked view's window, then asks FragmentSwitcher to put the shared GocharFragment into
 * R.id.fragment, passing true.
 */
package com.telneria.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telneria.activity.R;
import com.telneria.widget.FragmentSwitcher;

class DateButtonListener implements View.OnClickListener {

	final JatakFragment fragment; 
	
	DateButtonListener(JatakFragment fragment) {
			this.fragment = fragment;
	}		
	
	@Override
	public void onClick(View v) {
		// Hide on screen keyboard.
		((InputMethodManager)fragment.getActivity().getSystemService(fragment.getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		FragmentSwitcher.replaceFragment(R.id.fragment, GocharFragment.getInstance(), fragment.getFragmentManager(), true);
	}

}
