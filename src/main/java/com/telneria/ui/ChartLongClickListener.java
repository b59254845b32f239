/*
 * On a long press, snapshots the pressed view into ChartState's shared bitmap cache, then uses
 * FragmentSwitcher to put VargaFragment in the varga container.
 */
package com.telneria.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;
import com.telneria.widget.FragmentSwitcher;

import java.util.Map;

class ChartLongClickListener implements View.OnLongClickListener {

    final KundaliFragment fragment;

    ChartLongClickListener(final KundaliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        ChartState state = ChartState.getInstance();
        Map<String, Bitmap> cache = state.getCache();
        // The first capture fills "image2"; once that is set, each later capture overwrites
        // "image1", so "image2" keeps the first snapshot.
        if(cache.get("image2") == null) {
            cache.put("image2", KundaliFragment.captureBitmap(v));
        }else{
            cache.put("image1", KundaliFragment.captureBitmap(v));
        }
        FragmentSwitcher.replaceFragment(R.id.varga, VargaFragment.getInstance(), fragment.getFragmentManager(), true);
        // Returning true consumes the long press.
        return true;
    }
}
