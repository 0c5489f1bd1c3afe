/*
 * Feeds every touch on a view to a GestureDetector and calls the overridable onSwipeLeft hook when
 * a fling is mainly leftward, long enough and fast enough. onTouch returns false, so the view
 * still receives each event.
 */
package com.welvenor.android.disu.core.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a fling to the left on a view into {@link #onSwipeLeft()}. The touch is not consumed, so
 * the view still scrolls and clicks.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Distance and velocity thresholds are compared with raw pixel values from MotionEvent, so the
     * physical swipe length needed varies with screen density.
     */
    private static final int SWIPE_MIN_DISTANCE = 100;
    private static final int SWIPE_MIN_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // The detector can pass a null start event, and then no swipe is detected.
                if (start == null) {
                    return false;
                }
                final float dx = end.getX() - start.getX();
                final float dy = end.getY() - start.getY();
                // A fling from x 400 to x 250 with a vertical drift of 40 gives -dx 150, which is
                // over 100 and over 40, so with enough horizontal speed it counts as a swipe.
                // Rightward flings have negative -dx and never match.
                if (-dx > SWIPE_MIN_DISTANCE && -dx > Math.abs(dy) && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {
                    onSwipeLeft();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector's result is ignored; only onFling's call to onSwipeLeft matters.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    public void onSwipeLeft() {
    }
}
