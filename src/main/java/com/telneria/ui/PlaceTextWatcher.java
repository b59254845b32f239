/*
 * A TextWatcher holding a JatakFragment whose three callbacks all return at once, so edits to the
 * watched text pass through unchanged.
 */
package com.telneria.ui;

import android.text.Editable;
import android.text.TextWatcher;

class PlaceTextWatcher implements TextWatcher {

	final JatakFragment fragment;

	PlaceTextWatcher(JatakFragment fragment) {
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
	}
}
