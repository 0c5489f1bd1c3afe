/*
 * Holds a tracker, a StoreTab, an int position and a Store for a catalogue-item press on store
 * details. Each run passes them unchanged to
 * AggregateTracker._lambda$onStoreDetailsCatalogueItemPressed$13.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.stores.StoreTab;

final class AggregateTrackerOnStoreDetailsCatalogueItemPressed implements Runnable {
  private final AggregateTracker tracker;
  private final StoreTab tab;
  private final int position;
  private final Store store;

  private AggregateTrackerOnStoreDetailsCatalogueItemPressed(AggregateTracker tracker,
      StoreTab tab, int position, Store store) {
    this.tracker = tracker;
    this.tab = tab;
    this.position = position;
    this.store = store;
  }

  public static Runnable create(AggregateTracker tracker, StoreTab tab, int position, Store store) {
    return new AggregateTrackerOnStoreDetailsCatalogueItemPressed(tracker, tab, position, store);
  }

  @Override
  public void run() {
    // position is copied at creation, so create(t, tab, 3, s) always passes 3, while tab and store
    // go on as the references given.
    AggregateTracker._lambda$onStoreDetailsCatalogueItemPressed$13(tracker, tab, position, store);
  }
}
