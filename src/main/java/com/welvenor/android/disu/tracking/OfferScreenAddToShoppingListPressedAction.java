/*
 * Packages a tracker, an offer and a facility as a Runnable. Whatever runs it then makes the
 * static AggregateTracker call later, with the values given at creation.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;

final class OfferScreenAddToShoppingListPressedAction implements Runnable {
    private final AggregateTracker tracker;
    private final Offer offer;
    private final Facility facility;

    private OfferScreenAddToShoppingListPressedAction(AggregateTracker tracker,
                                                      Offer offer,
                                                      Facility facility) {
        this.tracker = tracker;
        this.offer = offer;
        this.facility = facility;
    }

    public static Runnable create(AggregateTracker tracker, Offer offer, Facility facility) {
        return new OfferScreenAddToShoppingListPressedAction(tracker, offer, facility);
    }

    @Override public void run() {
        // The tracker is passed as an argument, not used as the receiver, because the target
        // method is static.
        AggregateTracker._lambda$onOfferScreenAddToShoppingListPressed$98(tracker, offer, facility);
    }
}
