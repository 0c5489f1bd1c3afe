/*
 * Wraps a shopping-list link press on the marker items screen as a Runnable: create stores the
 * tracker, marker and catalogue, and run forwards them to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;

final class OnMarkerItemsScreenShoppingListLinkPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final String marker;
    private final Catalogue catalogue;

    private OnMarkerItemsScreenShoppingListLinkPressedRunnable(
            AggregateTracker tracker,
            String marker,
            Catalogue catalogue
    ) {
        this.tracker = tracker;
        this.marker = marker;
        this.catalogue = catalogue;
    }

    /**
     * Nothing is checked here; a null marker or catalogue is stored as given and reaches the
     * tracker method only when run is called.
     */
    public static Runnable create(
            AggregateTracker tracker,
            String marker,
            Catalogue catalogue
    ) {
        return new OnMarkerItemsScreenShoppingListLinkPressedRunnable(tracker, marker, catalogue);
    }

    @Override public void run() {
        AggregateTracker._lambda$onMarkerItemsScreenShoppingListLinkPressed$124(tracker, marker, catalogue);
    }
}
