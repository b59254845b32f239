/*
 * ArrayAdapter over strings that themes only the dropdown rows with ChartState's background and
 * foreground colours; the closed spinner view keeps ArrayAdapter's default look.
 */
package com.telneria.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telneria.chart.ChartState;

class ThemedDropDownAdapter extends ArrayAdapter {

    final MainActivity activity;

    ThemedDropDownAdapter(final MainActivity activity, Context context, int textViewResourceId, String[] data) {
        super(context, textViewResourceId, data);
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The colours are read on each call, and the row's root must be a TextView for the cast
        // below.
        View view = super.getDropDownView(position, convertView, parent);
        view.setBackgroundDrawable(new ColorDrawable(ChartState.getInstance().getBackgroundColor()));
        ((TextView) view).setTextColor(ChartState.getInstance().getForegroundColor());
        return view;
    }
}
