/*
 * Captures a tracker and a push payload for a topic-notification press; run passes both to a
 * static AggregateTracker method whenever it is called.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.fcm.PushNotificationPayload;

final class OnNotificationTopicPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final PushNotificationPayload payload;

    private OnNotificationTopicPressedRunnable(
            AggregateTracker tracker,
            PushNotificationPayload payload
    ) {
        this.tracker = tracker;
        this.payload = payload;
    }

    /**
     * It is returned as a plain Runnable, so it can be handed to any code that runs tasks.
     */
    public static Runnable create(AggregateTracker tracker, PushNotificationPayload payload) {
        return new OnNotificationTopicPressedRunnable(tracker, payload);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNotificationTopicPressed$112(tracker, payload);
    }
}
