/*
 * Holds a tracker and a LoyaltyReward for a successful reward order. Each run passes both to
 * AggregateTracker._lambda$onLoyaltyRewardScreenOrderSuccess$144.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.LoyaltyReward;

final class AggregateTrackerOnLoyaltyRewardScreenOrderSuccess implements Runnable {
  private final AggregateTracker tracker;
  private final LoyaltyReward reward;

  private AggregateTrackerOnLoyaltyRewardScreenOrderSuccess(AggregateTracker tracker,
      LoyaltyReward reward) {
    this.tracker = tracker;
    this.reward = reward;
  }

  public static Runnable create(AggregateTracker tracker, LoyaltyReward reward) {
    return new AggregateTrackerOnLoyaltyRewardScreenOrderSuccess(tracker, reward);
  }

  @Override
  public void run() {
    // reward is held by reference and is not checked, so a later change to it, or a null, reaches
    // the call unchanged.
    AggregateTracker._lambda$onLoyaltyRewardScreenOrderSuccess$144(tracker, reward);
  }
}
