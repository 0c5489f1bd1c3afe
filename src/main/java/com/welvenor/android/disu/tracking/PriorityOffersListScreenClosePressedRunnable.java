/*
 * Keeps an AggregateTracker so the priority-offers close press can run later: run passes it to
 * AggregateTracker._lambda$onPriorityOffersListScreenClosePressed$154 with no other data.
 */
package com.welvenor.android.disu.tracking;

final class PriorityOffersListScreenClosePressedRunnable implements Runnable {

    private final AggregateTracker tracker;

    private PriorityOffersListScreenClosePressedRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new PriorityOffersListScreenClosePressedRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onPriorityOffersListScreenClosePressed$154(tracker);
    }
}
