/*
 * Snaps a horizontally scrolling list so the child whose left edge is closest to the list's padded
 * start lines up with it. findSnapView picks that child, and calculateDistanceToFinalSnap gives
 * the scroll needed to move it there. Lists that do not scroll horizontally keep
 * LinearSnapHelper's own choice of view.
 */
package com.welvenor.android.disu.core.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps a horizontal list so that the nearest card starts at the list's left edge (padding
 * included).
 */
public class RecyclerViewSnapHelper extends LinearSnapHelper {

    /**
     * Created lazily on first use and then reused on later calls.
     */
    private OrientationHelper helper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        final int[] distance = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // With a padding of 16 and a child starting at 130, the list scrolls 114 to the right;
            // a child starting at -40 gives -56, scrolling back. The second slot stays 0, so there
            // is never a vertical snap.
            distance[0] = getHelper(layoutManager).getDecoratedStart(targetView)
                    - getHelper(layoutManager).getStartAfterPadding();
        }
        return distance;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        final OrientationHelper orientationHelper = getHelper(layoutManager);
        final int start = orientationHelper.getStartAfterPadding();
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        // Only attached children are checked. On a tie the earlier child wins because the
        // comparison is strict, and with no children the result is null, so no snap happens.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            final View child = layoutManager.getChildAt(i);
            // The absolute value treats a child partly scrolled past the start the same as one
            // just before it.
            final int distance = Math.abs(orientationHelper.getDecoratedStart(child) - start);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }
}
