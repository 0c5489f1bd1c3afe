/*
 * Holds a tracker, a subscribed flag and a Store for a subscription change on store details. Each
 * run passes them unchanged to AggregateTracker._lambda$onStoreDetailsSubscriptionStateChanged$14.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

final class AggregateTrackerOnStoreDetailsSubscriptionStateChanged implements Runnable {
  private final AggregateTracker tracker;
  private final boolean subscribed;
  private final Store store;

  private AggregateTrackerOnStoreDetailsSubscriptionStateChanged(AggregateTracker tracker,
      boolean subscribed, Store store) {
    this.tracker = tracker;
    this.subscribed = subscribed;
    this.store = store;
  }

  public static Runnable create(AggregateTracker tracker, boolean subscribed, Store store) {
    return new AggregateTrackerOnStoreDetailsSubscriptionStateChanged(tracker, subscribed, store);
  }

  @Override
  public void run() {
    // subscribed is the value at creation, so a run after the state has changed still reports the
    // earlier value.
    AggregateTracker._lambda$onStoreDetailsSubscriptionStateChanged$14(tracker, subscribed, store);
  }
}
