/*
 * Fragment that only inflates the yoga layout. One instance is created at class load and
 * getInstance always returns it.
 */
package com.telneria.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.activity.R;

public class YogaFragment extends Fragment {

	static final Fragment instance = new YogaFragment();

	public YogaFragment() { }

	public static Fragment getInstance() {
		return(instance);
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle icicle) {
		View yogaView = inflator.inflate(R.layout.fragment_yoga, container, false);
		return(yogaView);
	}

}
