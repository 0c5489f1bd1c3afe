/*
 * Bundles an AggregateTracker, a position and a Catalogue into a Runnable whose run calls
 * AggregateTracker._lambda$onSearchScreenCataloguePressed$82 with them, tracker first.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;

final /* synthetic */ class AggregateTracker$$Lambda$83 implements Runnable {
    private final AggregateTracker arg$1;
    private final int arg$2;
    private final Catalogue arg$3;

    private AggregateTracker$$Lambda$83(AggregateTracker aggregateTracker, int position, Catalogue catalogue) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = position;
        this.arg$3 = catalogue;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, int position, Catalogue catalogue) {
        return new AggregateTracker$$Lambda$83(aggregateTracker, position, catalogue);
    }

    /**
     * Each call passes the same three values, so running it twice yields two identical calls.
     */
    public void run() {
        AggregateTracker._lambda$onSearchScreenCataloguePressed$82(this.arg$1, this.arg$2, this.arg$3);
    }
}
