/*
 * Captures an AggregateTracker and the SuperContent whose view was created, then on run hands both
 * to AggregateTracker._lambda$onNearbyScreenSuperContentViewCreated$38.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.SuperContent;

final class NearbyScreenSuperContentViewCreatedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final SuperContent content;

    /**
     * Private, so create is the entry point and returns the instance typed only as Runnable.
     * Neither argument is checked for null.
     */
    private NearbyScreenSuperContentViewCreatedRunnable(AggregateTracker tracker,
        SuperContent content) {
        this.tracker = tracker;
        this.content = content;
    }

    public static Runnable create(AggregateTracker tracker, SuperContent content) {
        return new NearbyScreenSuperContentViewCreatedRunnable(tracker, content);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNearbyScreenSuperContentViewCreated$38(tracker, content);
    }
}
