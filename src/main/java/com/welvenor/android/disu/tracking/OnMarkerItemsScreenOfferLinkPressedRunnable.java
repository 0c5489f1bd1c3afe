/*
 * Holds a tracker, a marker string and a catalogue until run, which passes them in that order to
 * the static AggregateTracker method for an offer-link press on the marker items screen.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;

final class OnMarkerItemsScreenOfferLinkPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final String marker;
    private final Catalogue catalogue;

    private OnMarkerItemsScreenOfferLinkPressedRunnable(
            AggregateTracker tracker,
            String marker, Catalogue catalogue
    ) {
        this.tracker = tracker;
        this.marker = marker;
        this.catalogue = catalogue;
    }

    public static Runnable create(
            AggregateTracker tracker,
            String marker,
            Catalogue catalogue
    ) {
        return new OnMarkerItemsScreenOfferLinkPressedRunnable(tracker, marker, catalogue);
    }

    /**
     * The catalogue is held by reference, so this call sees its state at run time, not at create
     * time.
     */
    @Override public void run() {
        AggregateTracker._lambda$onMarkerItemsScreenOfferLinkPressed$122(tracker, marker, catalogue);
    }
}
