/*
 * ArrayAdapter over strings whose item views get ChartState's background and foreground colours,
 * an 84px minimum height and 20px padding on each side. The colours are read on every getView
 * call, so a theme change shows as rows are rebound.
 */
package com.telneria.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telneria.chart.ChartState;

class ThemedAdapter extends ArrayAdapter {

    final MainActivity activity;

    ThemedAdapter(final MainActivity activity, Context context, int textViewResourceId, String[] data) {
        super(context, textViewResourceId, data);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView, because the view is cast to one below to set
        // its text colour.
        View view = super.getView(position, convertView, parent);
        view.setBackgroundDrawable(new ColorDrawable(ChartState.getInstance().getBackgroundColor()));
        view.setMinimumHeight(84);
        view.setPadding(20, 20, 20, 20);
        ((TextView) view).setTextColor(ChartState.getInstance().getForegroundColor());
        return view;
    }
}
