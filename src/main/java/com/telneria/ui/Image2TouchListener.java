/*
 * A swipe on the second varga image hides it and removes its bitmap from the ChartState cache, so
 * VargaFragment.showImages does not show it again on resume.
 */
package com.telneria.ui;

import android.content.Context;
import android.view.View;

import com.telneria.chart.ChartState;
import com.telneria.widget.SwipeBaseListener;

class Image2TouchListener extends SwipeBaseListener {

	private final VargaFragment varga;

	Image2TouchListener(VargaFragment varga, Context context) {
		super(context);
		this.varga = varga;
	}

	@Override
	public boolean onSwipe() {
		varga.image2.setVisibility(View.GONE);
		ChartState.getInstance().getCache().remove("image2");
		return(true);
	}

}
