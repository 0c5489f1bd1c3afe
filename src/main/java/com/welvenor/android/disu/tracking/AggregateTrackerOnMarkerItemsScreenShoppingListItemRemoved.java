/*
 * Holds a tracker, a string id and a catalogue when a shopping-list item is removed. Each run
 * forwards them to AggregateTracker._lambda$onMarkerItemsScreenShoppingListItemRemoved$126.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;

final class AggregateTrackerOnMarkerItemsScreenShoppingListItemRemoved implements Runnable {
  private final AggregateTracker tracker;
  private final String id;
  private final Catalogue catalogue;

  private AggregateTrackerOnMarkerItemsScreenShoppingListItemRemoved(AggregateTracker tracker,
      String id, Catalogue catalogue) {
    this.tracker = tracker;
    this.id = id;
    this.catalogue = catalogue;
  }

  public static Runnable create(AggregateTracker tracker, String id, Catalogue catalogue) {
    return new AggregateTrackerOnMarkerItemsScreenShoppingListItemRemoved(tracker, id, catalogue);
  }

  @Override
  public void run() {
    // Unlike the item-added runnable, no time is captured, so the static method gets only these
    // three values.
    AggregateTracker._lambda$onMarkerItemsScreenShoppingListItemRemoved$126(tracker, id,
        catalogue);
  }
}
