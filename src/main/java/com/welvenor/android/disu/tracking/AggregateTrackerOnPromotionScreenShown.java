/*
 * Captures a tracker and a Promotion when the promotion screen is shown. Each run passes both to
 * AggregateTracker._lambda$onPromotionScreenShown$139.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Promotion;

final class AggregateTrackerOnPromotionScreenShown implements Runnable {
  private final AggregateTracker tracker;
  private final Promotion promotion;

  private AggregateTrackerOnPromotionScreenShown(AggregateTracker tracker, Promotion promotion) {
    this.tracker = tracker;
    this.promotion = promotion;
  }

  public static Runnable create(AggregateTracker tracker, Promotion promotion) {
    return new AggregateTrackerOnPromotionScreenShown(tracker, promotion);
  }

  @Override
  public void run() {
    // Any change made to promotion between create and run is visible here, because only a
    // reference is kept.
    AggregateTracker._lambda$onPromotionScreenShown$139(tracker, promotion);
  }
}
