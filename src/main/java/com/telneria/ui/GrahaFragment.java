/*
 * Shows the planet and house table: the layout is inflated without attaching it to the container,
 * and once the view exists a new GrahaListAdapter is set on the list, so each new view reads
 * ChartState again.
 */
package com.telneria.ui;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telneria.activity.R;

public class GrahaFragment extends Fragment {

	/**
	 * One instance is created when the class loads, and getInstance always returns it.
	 */
	static final Fragment instance = new GrahaFragment();
	public static Fragment getInstance() {
		return instance;
	}

	RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.82f);
	StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_graha, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ListView grahaList = (ListView) getActivity().findViewById(R.id.grahaList);
		grahaList.setAdapter(new GrahaListAdapter(getActivity()));
	}
}
