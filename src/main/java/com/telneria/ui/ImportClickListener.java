/*
 * Asks for confirmation before importing. Both dialog buttons go to one ImportDialogListener,
 * which does the copy on Yes.
 */
package com.telneria.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;

class ImportClickListener implements Preference.OnPreferenceClickListener {

	/**
	 * Package-private so that ImportDialogListener can reach the activity through it.
	 */
	final SettingsFragment settings;

	ImportClickListener(SettingsFragment settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference pref) {
		DialogInterface.OnClickListener dialogClickListener = new ImportDialogListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(settings.getView().getContext());
		builder.setMessage("Are you sure?").setPositiveButton("Yes", dialogClickListener)
		    .setNegativeButton("No", dialogClickListener).show();
		// Returning false leaves the click unhandled, so default processing still runs.
		return(false);
	}

}
