/*
 * Detects swipes past either end by recording the x of the first ACTION_MOVE in a gesture and
 * comparing it with the x at ACTION_UP, then passes the event on to ViewPager. Both touch
 * overrides print and discard an IllegalArgumentException and then return false.
 */
package com.welvenor.android.disu.core.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that swallows IllegalArgumentExceptions from touch handling and reports
 * swipes past the first or last page.
 */
public class HackyViewPager extends ViewPager {
  /**
   * The x of the first move in the current gesture. A value of 0 means no drag has been recorded
   * yet, and it is reset to 0 on each ACTION_UP.
   */
  private float startDragX;
  private OnSwipeOutOfBoundsListener listener;

  public interface OnSwipeOutOfBoundsListener {
    void onSwipeOutOfBoundsAtStart();

    void onSwipeOutOfBoundsAtEnd();
  }

  public HackyViewPager(Context context) {
    super(context);
  }

  public HackyViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setListener(OnSwipeOutOfBoundsListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    try {
      return super.onInterceptTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    // Returning false after a swallowed exception means the pager does not take over the gesture.
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    try {
      final float x = ev.getX();

      switch (ev.getAction()) {
        case MotionEvent.ACTION_MOVE:
          if (startDragX == 0f) {
            startDragX = x;
          }
          break;

        case MotionEvent.ACTION_UP:
          // A rightward drag on the first page reports the start, and a leftward drag on the last
          // page reports the end. Example: a move starting at x 100 with the finger lifted at 250
          // on item 0 calls onSwipeOutOfBoundsAtStart.
          if (startDragX != 0f && startDragX < x && getCurrentItem() == 0) {
            if (listener != null) {
              listener.onSwipeOutOfBoundsAtStart();
            }
          } else if (startDragX != 0f && startDragX > x
              && getCurrentItem() == getAdapter().getCount() - 1) {
            if (listener != null) {
              listener.onSwipeOutOfBoundsAtEnd();
            }
          }
          startDragX = 0f;
          break;
      }

      return super.onTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    return false;
  }
}
