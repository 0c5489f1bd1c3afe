/*
 * Captures a tracker and a ShoppingCenter for a shopping-center notification press; run forwards
 * both to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

final class OnNotificationShoppingCenterPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    /**
     * Unlike most notification-press runnables here, this one holds no push payload; the center is
     * the only data passed on.
     */
    private final ShoppingCenter center;

    private OnNotificationShoppingCenterPressedRunnable(
            AggregateTracker tracker,
            ShoppingCenter center) {
        this.tracker = tracker;
        this.center = center;
    }

    public static Runnable create(AggregateTracker tracker, ShoppingCenter center) {
        return new OnNotificationShoppingCenterPressedRunnable(tracker, center);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNotificationShoppingCenterPressed$113(tracker, center);
    }
}
