package com.telneria.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.activity.R;

/**
 * The notes panel (tags and notes) that showNotes swaps with the current view. One shared instance
 * is handed out by getInstance.
 */
public class AdditionFragment extends Fragment {

	static final Fragment instance = new AdditionFragment();

	public AdditionFragment() { }

	public static Fragment getInstance() {
		return(instance);
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle icicle) {
		return inflator.inflate(R.layout.fragment_addition, container, false);
	}

}
