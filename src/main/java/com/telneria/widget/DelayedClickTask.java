/*
 * Runs once a press on a span has been held for the movement's delay. It fires the first span's
 * onSpanClick and sets longPressed, so the release that follows skips the normal click.
 */
package com.telneria.widget;

import android.widget.TextView;

class DelayedClickTask implements Runnable {

    final SpanClickMovement movement;
    final TappableSpan[] spans;
    final TextView view;

    DelayedClickTask(SpanClickMovement movement, TappableSpan[] spans, TextView view ) {
        this.movement = movement;
        this.spans = spans;
        this.view = view;
    }

    @Override
    public void run() {
        spans[ 0 ].onSpanClick(view);
        movement.longPressed = true;
    }
}
