package com.telneria.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.activity.R;

/**
 * The welcome view of simple mode. Its button leaves simple mode and recreates the activity, so
 * that onCreate lays out the full screen. One shared instance is handed out by getInstance.
 */
public class WelcomeFragment extends Fragment implements View.OnClickListener {

	static final Fragment instance = new WelcomeFragment();

	public WelcomeFragment() { }

	public static Fragment getInstance() {
		return(instance);
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle icicle) {
		return inflator.inflate(R.layout.fragment_welcome, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle icicle) {
		super.onViewCreated(view, icicle);
		view.findViewById(R.id.welcome).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		MainActivity.simpleMode = false;
		getActivity().recreate();
	}

}
