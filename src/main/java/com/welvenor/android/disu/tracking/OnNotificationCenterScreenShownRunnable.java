/*
 * Holds only a tracker, so run, whenever it is called, just passes it to the static
 * AggregateTracker method for the notification center screen being shown.
 */
package com.welvenor.android.disu.tracking;

final class OnNotificationCenterScreenShownRunnable implements Runnable {

    private final AggregateTracker tracker;

    private OnNotificationCenterScreenShownRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new OnNotificationCenterScreenShownRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNotificationCenterScreenShown$120(tracker);
    }
}
