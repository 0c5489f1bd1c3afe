/*
 * Captures a tracker and a Promotion for an action-button press. Each run passes both to
 * AggregateTracker._lambda$onPromotionScreenActionButtonPressed$141.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Promotion;

final class AggregateTrackerOnPromotionScreenActionButtonPressed implements Runnable {
  private final AggregateTracker tracker;
  private final Promotion promotion;

  private AggregateTrackerOnPromotionScreenActionButtonPressed(AggregateTracker tracker,
      Promotion promotion) {
    this.tracker = tracker;
    this.promotion = promotion;
  }

  public static Runnable create(AggregateTracker tracker, Promotion promotion) {
    return new AggregateTrackerOnPromotionScreenActionButtonPressed(tracker, promotion);
  }

  @Override
  public void run() {
    // promotion is passed as the same reference that create received, with no null check.
    AggregateTracker._lambda$onPromotionScreenActionButtonPressed$141(tracker, promotion);
  }
}
