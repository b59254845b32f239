/*
 * Sets one TextView's text and colour when run; KundaliFragment posts it so a rashi cell is filled
 * after onViewCreated returns. build() is called only at run time, so the text reflects the
 * builder as it is then.
 */
package com.telneria.ui;

import android.widget.TextView;

import com.telneria.widget.StyledTextBuilder;

class TextUpdateRunnable implements Runnable {

    final KundaliFragment fragment;

    final TextView view;

    final StyledTextBuilder spannable;

    final int color;

    TextUpdateRunnable(final KundaliFragment fragment, final TextView view,
                       final StyledTextBuilder spannable, int color) {
        this.fragment = fragment;
        this.view = view;
        this.spannable = spannable;
        this.color = color;
    }

    @Override
    public void run() {
        view.setText(spannable.build());
        view.setTextColor(color);
    }
}
