/*
 * Captures an AggregateTracker, a String query and an int count, and on run forwards them in that
 * order to AggregateTracker._lambda$onSearchScreenSearchTrackingRequested$85.
 */
package com.welvenor.android.disu.tracking;

final /* synthetic */ class AggregateTracker$$Lambda$86 implements Runnable {
    private final AggregateTracker arg$1;
    private final String arg$2;
    /**
     * Fixed at creation: a count of 12 given to the factory is still 12 when run fires, whatever
     * later happens to the caller's variable.
     */
    private final int arg$3;

    private AggregateTracker$$Lambda$86(AggregateTracker aggregateTracker, String query, int count) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = query;
        this.arg$3 = count;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, String query, int count) {
        return new AggregateTracker$$Lambda$86(aggregateTracker, query, count);
    }

    public void run() {
        AggregateTracker._lambda$onSearchScreenSearchTrackingRequested$85(this.arg$1, this.arg$2, this.arg$3);
    }
}
