/*
 * Defers handling of a daily-notification press: create captures a tracker and a push payload, and
 * run later passes both to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.fcm.PushNotificationPayload;

final class OnDailyNotificationPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final PushNotificationPayload payload;

    private OnDailyNotificationPressedRunnable(
            AggregateTracker tracker,
            PushNotificationPayload payload) {
        this.tracker = tracker;
        this.payload = payload;
    }

    public static Runnable create(
            AggregateTracker tracker,
            PushNotificationPayload payload) {
        return new OnDailyNotificationPressedRunnable(tracker, payload);
    }

    /**
     * Each call repeats the same call with the same two references, so running it twice makes two
     * calls.
     */
    @Override public void run() {
        AggregateTracker._lambda$onDailyNotificationPressed$111(tracker, payload);
    }
}
