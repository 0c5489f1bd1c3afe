/*
 * Captures only an AggregateTracker, so that running it calls
 * AggregateTracker._lambda$onSearchScreenBackPressed$80 with that tracker and nothing else.
 */
package com.welvenor.android.disu.tracking;

final /* synthetic */ class AggregateTracker$$Lambda$81 implements Runnable {
    private final AggregateTracker arg$1;

    private AggregateTracker$$Lambda$81(AggregateTracker aggregateTracker) {
        this.arg$1 = aggregateTracker;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker) {
        return new AggregateTracker$$Lambda$81(aggregateTracker);
    }

    public void run() {
        AggregateTracker._lambda$onSearchScreenBackPressed$80(this.arg$1);
    }
}
