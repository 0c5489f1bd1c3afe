/*
 * Holds a tracker, a string id and a catalogue for a share-offer press. Each run passes them, in
 * that order, to AggregateTracker._lambda$onMarkerItemsScreenShareOfferPressed$127.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;

final class AggregateTrackerOnMarkerItemsScreenShareOfferPressed implements Runnable {
  private final AggregateTracker tracker;
  private final String id;
  private final Catalogue catalogue;

  private AggregateTrackerOnMarkerItemsScreenShareOfferPressed(AggregateTracker tracker, String id,
      Catalogue catalogue) {
    this.tracker = tracker;
    this.id = id;
    this.catalogue = catalogue;
  }

  public static Runnable create(AggregateTracker tracker, String id, Catalogue catalogue) {
    return new AggregateTrackerOnMarkerItemsScreenShareOfferPressed(tracker, id, catalogue);
  }

  @Override
  public void run() {
    // id and catalogue are not checked, so nulls given to create are passed on as they are.
    AggregateTracker._lambda$onMarkerItemsScreenShareOfferPressed$127(tracker, id, catalogue);
  }
}
