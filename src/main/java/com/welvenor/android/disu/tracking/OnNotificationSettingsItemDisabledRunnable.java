/*
 * Captures a tracker and the SubscriptionInfo of an item disabled in notification settings; run
 * passes both to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.SubscriptionInfo;

final class OnNotificationSettingsItemDisabledRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final SubscriptionInfo info;

    private OnNotificationSettingsItemDisabledRunnable(
            AggregateTracker tracker,
            SubscriptionInfo info
    ) {
        this.tracker = tracker;
        this.info = info;
    }

    public static Runnable create(AggregateTracker tracker, SubscriptionInfo info) {
        return new OnNotificationSettingsItemDisabledRunnable(tracker, info);
    }

    /**
     * The info object is passed by reference, so the method gets its state as of run time.
     */
    @Override public void run() {
        AggregateTracker._lambda$onNotificationSettingsItemDisabled$109(tracker, info);
    }
}
