/*
 * Captures a tracker and a SubscriptionInfo when a subscription is added. Each run passes both to
 * AggregateTracker._lambda$onSubscriptionAdded$142.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.SubscriptionInfo;

final class AggregateTrackerOnSubscriptionAdded implements Runnable {
  private final AggregateTracker tracker;
  private final SubscriptionInfo info;

  private AggregateTrackerOnSubscriptionAdded(AggregateTracker tracker, SubscriptionInfo info) {
    this.tracker = tracker;
    this.info = info;
  }

  public static Runnable create(AggregateTracker tracker, SubscriptionInfo info) {
    return new AggregateTrackerOnSubscriptionAdded(tracker, info);
  }

  @Override
  public void run() {
    // info is neither checked nor copied, so the call sees the object as it stands when run
    // executes.
    AggregateTracker._lambda$onSubscriptionAdded$142(tracker, info);
  }
}
