/*
 * Bundles a tracker, a push payload and a Store for a company-notification press; run hands all
 * three to a static AggregateTracker method in that order.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.fcm.PushNotificationPayload;

final class OnNotificationCompanyPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final PushNotificationPayload payload;
    private final Store store;

    private OnNotificationCompanyPressedRunnable(
            AggregateTracker tracker,
            PushNotificationPayload payload,
            Store store
    ) {
        this.tracker = tracker;
        this.payload = payload;
        this.store = store;
    }

    public static Runnable create(
            AggregateTracker tracker,
            PushNotificationPayload payload,
            Store store) {
        return new OnNotificationCompanyPressedRunnable(tracker, payload, store);
    }

    /**
     * The Store is the third value passed, and each run repeats the call with the same three
     * references.
     */
    @Override public void run() {
        AggregateTracker._lambda$onNotificationCompanyPressed$118(tracker, payload, store);
    }
}
