/*
 * Captures a tracker and a push payload for a promotion-notification press; run passes both to a
 * static AggregateTracker method each time it is called.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.fcm.PushNotificationPayload;

final class OnNotificationPromotionPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final PushNotificationPayload payload;

    private OnNotificationPromotionPressedRunnable(
            AggregateTracker tracker,
            PushNotificationPayload payload) {
        this.tracker = tracker;
        this.payload = payload;
    }

    /**
     * Every call builds a new instance, and no instances share any state.
     */
    public static Runnable create(
            AggregateTracker tracker,
            PushNotificationPayload payload) {
        return new OnNotificationPromotionPressedRunnable(tracker, payload);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNotificationPromotionPressed$119(tracker, payload);
    }
}
