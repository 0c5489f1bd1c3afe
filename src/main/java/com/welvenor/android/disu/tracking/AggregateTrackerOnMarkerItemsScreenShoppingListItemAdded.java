/*
 * Captures a tracker, a string id, a catalogue and a long time when a shopping-list item is added.
 * Each run passes them unchanged to
 * AggregateTracker._lambda$onMarkerItemsScreenShoppingListItemAdded$125.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;

final class AggregateTrackerOnMarkerItemsScreenShoppingListItemAdded implements Runnable {
  private final AggregateTracker tracker;
  private final String id;
  private final Catalogue catalogue;
  private final long time;

  private AggregateTrackerOnMarkerItemsScreenShoppingListItemAdded(AggregateTracker tracker,
      String id, Catalogue catalogue, long time) {
    this.tracker = tracker;
    this.id = id;
    this.catalogue = catalogue;
    this.time = time;
  }

  public static Runnable create(AggregateTracker tracker, String id, Catalogue catalogue,
      long time) {
    return new AggregateTrackerOnMarkerItemsScreenShoppingListItemAdded(tracker, id, catalogue,
        time);
  }

  @Override
  public void run() {
    // time is copied when create is called, so it reflects the moment of creation rather than the
    // moment run is executed.
    AggregateTracker._lambda$onMarkerItemsScreenShoppingListItemAdded$125(tracker, id, catalogue,
        time);
  }
}
