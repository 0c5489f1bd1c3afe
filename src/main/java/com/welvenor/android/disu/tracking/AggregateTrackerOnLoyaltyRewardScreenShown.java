/*
 * Captures a tracker and a LoyaltyReward when the reward screen is shown. run forwards both to
 * AggregateTracker._lambda$onLoyaltyRewardScreenShown$143.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.LoyaltyReward;

final class AggregateTrackerOnLoyaltyRewardScreenShown implements Runnable {
  private final AggregateTracker tracker;
  private final LoyaltyReward reward;

  private AggregateTrackerOnLoyaltyRewardScreenShown(AggregateTracker tracker,
      LoyaltyReward reward) {
    this.tracker = tracker;
    this.reward = reward;
  }

  public static Runnable create(AggregateTracker tracker, LoyaltyReward reward) {
    return new AggregateTrackerOnLoyaltyRewardScreenShown(tracker, reward);
  }

  @Override
  public void run() {
    // The constructor is private, so each instance comes from create and holds values fixed at
    // that moment.
    AggregateTracker._lambda$onLoyaltyRewardScreenShown$143(tracker, reward);
  }
}
