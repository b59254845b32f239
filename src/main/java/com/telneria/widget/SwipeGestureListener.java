/*
 * Turns fling and single-tap gestures into swipe and tap calls on a SwipeBaseListener, and returns
 * its answers as whether each event was handled.
 */
package com.telneria.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    final SwipeBaseListener target;

    SwipeGestureListener( SwipeBaseListener target ) {
        this.target = target;
    }

    @Override
    public boolean onDown( MotionEvent event ) {
        return false;
    }

    @Override
    public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY ) {
        boolean result = false;
        // Either event can be null, and then no swipe is reported.
        if ( e1 == null || e2 == null ) return false;
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();
        // The larger axis decides the direction, and a fling counts only beyond 100 pixels of
        // travel and 100 pixels per second along that axis. Example: dx=-150, dy=40, vx=-800 calls
        // onSwipeLeft.
        if ( Math.abs(diffX) > Math.abs(diffY) ) {
            if ( Math.abs(diffX) > 100 && Math.abs(velocityX) > 100 ) {
                result = diffX > 0 ? target.onSwipeRight() : target.onSwipeLeft();
            }
        } else {
            if ( Math.abs(diffY) > 100 && Math.abs(velocityY) > 100 ) {
                result = diffY > 0 ? target.onSwipeDown() : target.onSwipeUp();
            }
        }
        return result;
    }

    @Override
    public boolean onSingleTapUp( MotionEvent event ) {
        return target.onTap();
    }

}
