/*
 * On any click, triggers the click listener of the stored view through callOnClick, whichever view
 * was actually clicked.
 */
package com.telneria.ui;

import android.view.View;

class ViewClickForwarder implements View.OnClickListener {

	final GocharFragment fragment;
	final View view;

	ViewClickForwarder(GocharFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.callOnClick();
	}
}
