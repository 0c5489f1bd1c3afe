/*
 * Records a card press for later: create captures the tracker, the pressed Facility and its index,
 * the Product and its index, and the NearbyTab. run then passes all six, in that same order, to
 * AggregateTracker._lambda$onNearbyScreenCardPressed$37.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.nearby.NearbyTab;

final class NearbyScreenCardPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Facility facility;
    /**
     * Both indexes are ints, so swapping facilityIndex and productIndex in create, the constructor
     * or run would still compile. Keep the order tracker, facility, facilityIndex, product,
     * productIndex, tab in all three places.
     */
    private final int facilityIndex;
    private final Product product;
    private final int productIndex;
    private final NearbyTab tab;

    private NearbyScreenCardPressedRunnable(AggregateTracker tracker, Facility facility,
        int facilityIndex,
        Product product, int productIndex, NearbyTab tab) {
        this.tracker = tracker;
        this.facility = facility;
        this.facilityIndex = facilityIndex;
        this.product = product;
        this.productIndex = productIndex;
        this.tab = tab;
    }

    public static Runnable create(AggregateTracker tracker, Facility facility, int facilityIndex,
        Product product,
        int productIndex, NearbyTab tab) {
        return new NearbyScreenCardPressedRunnable(tracker, facility, facilityIndex, product,
            productIndex, tab);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNearbyScreenCardPressed$37(tracker, facility, facilityIndex, product,
            productIndex, tab);
    }
}
