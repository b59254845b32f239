/*
 * A movement method that delivers taps on TappableSpan text. A press on a span selects it and
 * schedules a DelayedClickTask, and the release either runs onClick or, if the task has already
 * run, only clears the long-press flag. One shared instance with one Handler is created lazily and
 * reused. Touches that hit no span fall through to LinkMovementMethod.
 */
package com.telneria.widget;

import android.os.Handler;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanClickMovement extends LinkMovementMethod {

    /**
     * The hold time in milliseconds after which a press counts as a long press.
     */
    private static int clickDelayMs = 300;
    private static SpanClickMovement instance;
    /**
     * Set true by DelayedClickTask, and reset on every down and up that lands on a span.
     */
    boolean longPressed = false;

    private Handler handler;

    public static MovementMethod sharedInstance() {
        if ( instance == null ){
            instance = new SpanClickMovement();
            // new Handler() binds to the calling thread's Looper, so the first sharedInstance call
            // must come from a thread that has one.
            instance.handler = new Handler();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent( TextView view, Spannable spannable, MotionEvent event ) {
        int action = event.getAction();
        // A released or cancelled gesture drops any pending long-press task, so a release before
        // the delay runs only the click.
        if ( ( action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP ) && handler != null ) {
            // A null token clears every pending task on this handler, and the handler is shared by
            // all views that use the instance.
            handler.removeCallbacksAndMessages( null );
        }
        if ( action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN ) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing padding, then adding
            // scroll. Example: a touch at x=50 with 16 left padding and no scroll gives layout
            // x=34.
            x -= view.getTotalPaddingLeft();
            y -= view.getTotalPaddingTop();

            x += view.getScrollX();
            y += view.getScrollY();

            Layout layout = view.getLayout();
            int line = layout.getLineForVertical( y );
            int off = layout.getOffsetForHorizontal( line, x );

            // The zero-width range returns the spans that cover that character offset, and only
            // the first of them is used.
            TappableSpan[] spans = spannable.getSpans( off, off, TappableSpan.class );
            if ( spans.length != 0 ) {
                if ( action == MotionEvent.ACTION_UP ) {
                    if ( !longPressed ) spans[ 0 ].onClick( view );
                    longPressed = false;
                } else {
                    Selection.setSelection( spannable,
                        spannable.getSpanStart( spans[ 0 ] ), spannable.getSpanEnd( spans[ 0 ] ) );
                    longPressed = false;
                    // a press held longer than the delay counts as a long press
                    handler.postDelayed(
                        new DelayedClickTask( this, spans, view ), clickDelayMs );
                }
                // Returning true consumes the event, so LinkMovementMethod does not also handle a
                // touch on a span.
                return true;
            }
        }
        return super.onTouchEvent(view, spannable, event);
    }

}
