package com.telneria.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Picking the "Select All" suggestion puts its label in the name field; the field is emptied again.
 */
class PersonTextWatcher implements TextWatcher {

	final JatakFragment fragment;

	PersonTextWatcher(JatakFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (fragment.selectAllLabel.equals(s.toString())) s.clear();
	}
}
