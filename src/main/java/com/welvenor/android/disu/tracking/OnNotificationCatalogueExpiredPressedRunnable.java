/*
 * Captures a tracker and a push payload for a press on an expired-catalogue notification; run
 * forwards both to the matching static AggregateTracker method, whenever and as often as it is
 * called.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.fcm.PushNotificationPayload;

final class OnNotificationCatalogueExpiredPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final PushNotificationPayload payload;

    private OnNotificationCatalogueExpiredPressedRunnable(
            AggregateTracker tracker,
            PushNotificationPayload payload) {
        this.tracker = tracker;
        this.payload = payload;
    }

    /**
     * With the constructor private, this is the only way to build one.
     */
    public static Runnable create(AggregateTracker tracker, PushNotificationPayload payload) {
        return new OnNotificationCatalogueExpiredPressedRunnable(tracker, payload);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNotificationCatalogueExpiredPressed$114(tracker, payload);
    }
}
