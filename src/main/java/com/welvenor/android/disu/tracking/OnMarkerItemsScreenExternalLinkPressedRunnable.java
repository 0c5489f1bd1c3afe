/*
 * Captures a tracker, a marker string and a catalogue so that an external-link press on the marker
 * items screen can be handed on later, when the returned Runnable is run.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;

final class OnMarkerItemsScreenExternalLinkPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final String marker;
    private final Catalogue catalogue;

    private OnMarkerItemsScreenExternalLinkPressedRunnable(
            AggregateTracker tracker,
            String marker,
            Catalogue catalogue
    ) {
        this.tracker = tracker;
        this.marker = marker;
        this.catalogue = catalogue;
    }

    /**
     * The return type is plain Runnable, so callers cannot reach the fields, and the values fixed
     * here never change afterwards.
     */
    public static Runnable create(
            AggregateTracker tracker,
            String marker,
            Catalogue catalogue
    ) {
        return new OnMarkerItemsScreenExternalLinkPressedRunnable(tracker, marker, catalogue);
    }

    @Override public void run() {
        AggregateTracker._lambda$onMarkerItemsScreenExternalLinkPressed$123(tracker, marker, catalogue);
    }
}
