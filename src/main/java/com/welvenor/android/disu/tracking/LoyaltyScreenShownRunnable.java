/*
 * Wraps an AggregateTracker in a Runnable whose run calls
 * AggregateTracker._lambda$onLoyaltyScreenShown$149 with it, so the loyalty-screen call can be
 * handed off as plain work.
 */
package com.welvenor.android.disu.tracking;

final class LoyaltyScreenShownRunnable implements Runnable {

    private final AggregateTracker tracker;

    private LoyaltyScreenShownRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new LoyaltyScreenShownRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onLoyaltyScreenShown$149(tracker);
    }
}
