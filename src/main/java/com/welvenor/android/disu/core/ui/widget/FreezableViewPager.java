/*
 * Keeps a frozen flag that both touch hooks check first, so while it is set the pager neither
 * intercepts nor consumes touches.
 */
package com.welvenor.android.disu.core.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off (frozen); pages then change only through code.
 */
public class FreezableViewPager extends ViewPager {

    /**
     * False by default, so a new pager swipes normally.
     */
    private boolean frozen;

    public FreezableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !frozen && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !frozen && super.onTouchEvent(event);
    }
}
