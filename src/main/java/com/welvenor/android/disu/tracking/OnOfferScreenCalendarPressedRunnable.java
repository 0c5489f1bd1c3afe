/*
 * Holds a tracker, an Offer and a Facility for a calendar press on the offer screen; run passes
 * the three, in that order, to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;

final class OnOfferScreenCalendarPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Offer offer;
    private final Facility facility;

    private OnOfferScreenCalendarPressedRunnable(
            AggregateTracker tracker,
            Offer offer,
            Facility facility
    ) {
        this.tracker = tracker;
        this.offer = offer;
        this.facility = facility;
    }

    /**
     * The facility is stored as given next to the offer, and no link between the two is checked.
     */
    public static Runnable create(AggregateTracker tracker, Offer offer, Facility facility) {
        return new OnOfferScreenCalendarPressedRunnable(tracker, offer, facility);
    }

    @Override public void run() {
        AggregateTracker._lambda$onOfferScreenCalendarPressed$99(tracker, offer, facility);
    }
}
