/*
 * Copies the Person and Places databases into the public Downloads folder, adds a
 * compactDateFormat timestamp to each name, and shows a toast.
 */
package com.telneria.ui;

import android.os.Environment;
import android.preference.Preference;
import android.widget.Toast;

import com.a.ephemeris.AssetFileUtils;
import com.a.ephemeris.AstroTables;

import java.io.File;
import java.util.Calendar;

class ExportClickListener implements Preference.OnPreferenceClickListener {

	final private SettingsFragment settings;

	ExportClickListener(SettingsFragment settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference pref) {
		Calendar now = Calendar.getInstance();
		// Both names use one Calendar reading, so the two files from one export carry the same
		// suffix. ImportDialogListener reads only the plain names Person.db and Places.db.
		AssetFileUtils.copyFile(settings.getActivity().getDatabasePath("Person"), new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), String.format("Person%s.db", AstroTables.compactDateFormat.format(now.getTime()))));
		AssetFileUtils.copyFile(settings.getActivity().getDatabasePath("Places"), new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), String.format("Places%s.db", AstroTables.compactDateFormat.format(now.getTime()))));
		Toast.makeText(settings.getActivity(), "Exported", Toast.LENGTH_SHORT).show();
		// Returning false reports the click as not handled, so the preference's default handling
		// still runs.
		return(false);
	}

}
