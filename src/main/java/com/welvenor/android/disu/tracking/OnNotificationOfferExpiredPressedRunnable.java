/*
 * Captures a tracker and a push payload for a press on an expired-offer notification and, on run,
 * passes them to the matching static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.fcm.PushNotificationPayload;

final class OnNotificationOfferExpiredPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final PushNotificationPayload payload;

    private OnNotificationOfferExpiredPressedRunnable(
            AggregateTracker tracker,
            PushNotificationPayload payload) {
        this.tracker = tracker;
        this.payload = payload;
    }

    /**
     * Callers only see a Runnable, so the captured pair cannot be read or replaced.
     */
    public static Runnable create(AggregateTracker tracker, PushNotificationPayload payload) {
        return new OnNotificationOfferExpiredPressedRunnable(tracker, payload);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNotificationOfferExpiredPressed$116(tracker, payload);
    }
}
