/*
 * Shows up to two chart bitmaps kept in ChartState's cache under "image1" and "image2".
 * onViewCreated finds both image views and attaches swipe listeners. onResume runs after the view
 * exists and shows each cached bitmap, while a swipe hides its view and removes its cache entry.
 */
package com.telneria.ui;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;

public class VargaFragment extends Fragment {

	static final Fragment instance = new VargaFragment();

	/**
	 * Package-private because the swipe listeners hide these views directly; both are set in
	 * onViewCreated.
	 */
	ImageView image1 = null, image2 = null;

	public VargaFragment() { }

	public static Fragment getInstance() {
		return(instance);
	}

	private void showImages() {
		ChartState state = ChartState.getInstance();
		if (state.getCache().get("image1") != null) {
			image1.setImageBitmap((Bitmap) state.getCache().get("image1"));
			image1.setVisibility(View.VISIBLE);
		}
		// A missing cache entry leaves the view's visibility unchanged, so an image hidden by a
		// swipe stays hidden.
		if (state.getCache().get("image2") != null) {
			image2.setImageBitmap((Bitmap) state.getCache().get("image2"));
			image2.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle icicle) {
		View vargaView = inflator.inflate(R.layout.fragment_varga, container, false);
		return(vargaView);
	}

	@Override
	public void onResume() {
		super.onResume();
		showImages();
	};

	@Override
	public void onViewCreated(View view, Bundle icicle) {
		super.onViewCreated(view, icicle);
		((ImageView) getActivity().findViewById(R.id.image1)).setOnTouchListener(new Image1TouchListener(this, getActivity()));
		((ImageView) getActivity().findViewById(R.id.image2)).setOnTouchListener(new Image2TouchListener(this, getActivity()));
		image1 = (ImageView) getActivity().findViewById(R.id.image1);
		image2 = (ImageView) getActivity().findViewById(R.id.image2);
	}

}
