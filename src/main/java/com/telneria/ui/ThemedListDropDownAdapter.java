/*
 * ArrayAdapter backed by a List that themes its dropdown rows with ChartState's background and
 * foreground colours; the closed view keeps the default ArrayAdapter look.
 */
package com.telneria.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telneria.chart.ChartState;

import java.util.List;

class ThemedListDropDownAdapter extends ArrayAdapter {

    final MainActivity activity;

    ThemedListDropDownAdapter(final MainActivity activity, Context context, int textViewResourceId, List data) {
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
