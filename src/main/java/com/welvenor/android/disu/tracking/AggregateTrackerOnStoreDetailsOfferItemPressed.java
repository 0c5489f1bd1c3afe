/*
 * Captures a tracker, a StoreTab, an int position and a Store for an offer-item press on store
 * details. Each run forwards them to AggregateTracker._lambda$onStoreDetailsOfferItemPressed$12.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.stores.StoreTab;

final class AggregateTrackerOnStoreDetailsOfferItemPressed implements Runnable {
  private final AggregateTracker tracker;
  private final StoreTab tab;
  private final int position;
  private final Store store;

  private AggregateTrackerOnStoreDetailsOfferItemPressed(AggregateTracker tracker, StoreTab tab,
      int position, Store store) {
    this.tracker = tracker;
    this.tab = tab;
    this.position = position;
    this.store = store;
  }

  public static Runnable create(AggregateTracker tracker, StoreTab tab, int position, Store store) {
    return new AggregateTrackerOnStoreDetailsOfferItemPressed(tracker, tab, position, store);
  }

  @Override
  public void run() {
    // Arguments go out in constructor order, tracker, tab, position, store, matching the static
    // method's parameters.
    AggregateTracker._lambda$onStoreDetailsOfferItemPressed$12(tracker, tab, position, store);
  }
}
