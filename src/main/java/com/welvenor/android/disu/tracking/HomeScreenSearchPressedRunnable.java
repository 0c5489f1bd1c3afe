/*
 * Turns the search-pressed call into a Runnable: create stores the AggregateTracker, and run
 * passes it to AggregateTracker._lambda$onHomeScreenSearchPressed$19 with no other data.
 */
package com.welvenor.android.disu.tracking;

final class HomeScreenSearchPressedRunnable implements Runnable {

    private final AggregateTracker tracker;

    private HomeScreenSearchPressedRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new HomeScreenSearchPressedRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onHomeScreenSearchPressed$19(tracker);
    }
}
