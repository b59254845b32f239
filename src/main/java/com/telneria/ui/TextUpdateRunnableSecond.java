/*
 * Sets a TextView's text and colour when run; KundaliFragment posts it for each graha cell. The
 * builder is built at run time, not at construction, so appends made before then still show.
 */
package com.telneria.ui;

import android.widget.TextView;

import com.telneria.widget.StyledTextBuilder;

class TextUpdateRunnableSecond implements Runnable {

    final KundaliFragment fragment;

    final TextView view;

    final StyledTextBuilder spannable;

    final int color;

    TextUpdateRunnableSecond(final KundaliFragment fragment, final TextView view,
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
