/*
 * Defers handling of a press on a notification in the notification center screen: create captures
 * the tracker and the Notification, and run passes both to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Notification;

final class OnNotificationCenterScreenNotificationPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Notification notification;

    private OnNotificationCenterScreenNotificationPressedRunnable(
            AggregateTracker tracker,
            Notification notification
    ) {
        this.tracker = tracker;
        this.notification = notification;
    }

    public static Runnable create(AggregateTracker tracker, Notification notification) {
        return new OnNotificationCenterScreenNotificationPressedRunnable(tracker, notification);
    }

    /**
     * Nothing is returned, and the tracker method runs on whichever thread calls this.
     */
    @Override public void run() {
        AggregateTracker._lambda$onNotificationCenterScreenNotificationPressed$121(tracker, notification);
    }
}
