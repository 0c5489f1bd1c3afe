/*
 * setDisplayedChildId scans the children in order and shows the first one whose id matches. It
 * returns at once if that id is already shown and throws if no child matches.
 */
package com.welvenor.android.disu.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

/**
 * A ViewAnimator that switches to a child by its view id.
 */
public class BetterViewAnimator extends ViewAnimator {

    public BetterViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayedChildId(int id) {
        if (getDisplayedChildId() == id) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                setDisplayedChild(i);
                return;
            }
        }
        throw new IllegalArgumentException("No child with id " + getResources().getResourceEntryName(id));
    }

    public int getDisplayedChildId() {
        // Needs at least one child; with none, getChildAt returns null and this call throws.
        return getChildAt(getDisplayedChild()).getId();
    }
}
