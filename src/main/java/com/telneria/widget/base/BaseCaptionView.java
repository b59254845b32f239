package com.telneria.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telneria.chart.ChartState;

public class BaseCaptionView extends TextView {

    public BaseCaptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The text colour is read from ChartState, as RuledEditText does.
     */
    protected void init(Context context, AttributeSet attrs) {
        setTextColor(ChartState.getInstance().getForegroundColor());
    }
}
