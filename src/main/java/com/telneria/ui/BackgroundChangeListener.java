/*
 * Recreates the hosting activity when the backgroundColor preference changes, and returns true so
 * the preference stores the new value.
 */
package com.telneria.ui;

import android.preference.Preference;

class BackgroundChangeListener implements Preference.OnPreferenceChangeListener {

	final private SettingsFragment settings;

	BackgroundChangeListener(SettingsFragment settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceChange(Preference pref, Object newValue) {
		settings.getActivity().recreate();
		return(true);
	}

}
