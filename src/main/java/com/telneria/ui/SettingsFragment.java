/*
 * Preference screen loaded from R.xml.preferences. It wires the backgroundColor, import and export
 * entries to their listeners, and passes this fragment to each so they can reach the activity.
 */
package com.telneria.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.telneria.activity.R;

public class SettingsFragment extends PreferenceFragment {

	static final Fragment instance = new SettingsFragment();

	public SettingsFragment() { }

	public static Fragment getInstance() {
		return(instance);
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		addPreferencesFromResource(R.xml.preferences);
		// Each key must exist in the XML, because findPreference returns null for an unknown key
		// and the following call would then throw.
		Preference pref = findPreference("backgroundColor");
		pref.setOnPreferenceChangeListener(new BackgroundChangeListener(this));
		pref = findPreference("import");
		pref.setOnPreferenceClickListener(new ImportClickListener(this));
		pref = findPreference("export");
		pref.setOnPreferenceClickListener(new ExportClickListener(this));
	}

}
