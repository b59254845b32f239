package com.telneria.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands touches to a GestureDetector. A swipe whose direction is not overridden calls onSwipe; all
 * callbacks report false unless overridden.
 */
public abstract class SwipeBaseListener implements View.OnTouchListener {

    private final GestureDetector detector;

    public SwipeBaseListener( Context context ) {
        this.detector = new GestureDetector( context, new SwipeGestureListener( this ) );
    }

    @Override
    public boolean onTouch( View view, MotionEvent event ) {
        return detector.onTouchEvent( event );
    }

    public boolean onSwipe() {
        return false;
    }

    public boolean onSwipeLeft() {
        return onSwipe();
    }

    public boolean onSwipeRight() {
        return onSwipe();
    }

    public boolean onSwipeUp() {
        return onSwipe();
    }

    public boolean onSwipeDown() {
        return onSwipe();
    }

    public boolean onTap() {
        return false;
    }
}
