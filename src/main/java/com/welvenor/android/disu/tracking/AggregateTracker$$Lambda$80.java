/*
 * Keeps a single AggregateTracker and, on run, passes it to
 * AggregateTracker._lambda$onSearchScreenShown$79; no other data is captured.
 */
package com.welvenor.android.disu.tracking;

final /* synthetic */ class AggregateTracker$$Lambda$80 implements Runnable {
    private final AggregateTracker arg$1;

    private AggregateTracker$$Lambda$80(AggregateTracker aggregateTracker) {
        this.arg$1 = aggregateTracker;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker) {
        return new AggregateTracker$$Lambda$80(aggregateTracker);
    }

    public void run() {
        AggregateTracker._lambda$onSearchScreenShown$79(this.arg$1);
    }
}
