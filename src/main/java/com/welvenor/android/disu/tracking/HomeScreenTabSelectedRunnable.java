/*
 * Defers a home-tab selection call: create fixes an AggregateTracker and the chosen HomeTab, and
 * run forwards both to AggregateTracker._lambda$onHomeScreenTabSelected$20.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.home.HomeTab;

final class HomeScreenTabSelectedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final HomeTab tab;

    /**
     * Neither argument is checked here, so a null tab is stored and forwarded as is.
     */
    private HomeScreenTabSelectedRunnable(AggregateTracker tracker, HomeTab tab) {
        this.tracker = tracker;
        this.tab = tab;
    }

    public static Runnable create(AggregateTracker tracker, HomeTab tab) {
        return new HomeScreenTabSelectedRunnable(tracker, tab);
    }

    @Override public void run() {
        AggregateTracker._lambda$onHomeScreenTabSelected$20(tracker, tab);
    }
}
