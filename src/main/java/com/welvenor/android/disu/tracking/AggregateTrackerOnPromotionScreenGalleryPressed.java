/*
 * Holds a tracker and a Promotion for a gallery press. Each run forwards both to
 * AggregateTracker._lambda$onPromotionScreenGalleryPressed$140.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Promotion;

final class AggregateTrackerOnPromotionScreenGalleryPressed implements Runnable {
  private final AggregateTracker tracker;
  private final Promotion promotion;

  private AggregateTrackerOnPromotionScreenGalleryPressed(AggregateTracker tracker,
      Promotion promotion) {
    this.tracker = tracker;
    this.promotion = promotion;
  }

  public static Runnable create(AggregateTracker tracker, Promotion promotion) {
    return new AggregateTrackerOnPromotionScreenGalleryPressed(tracker, promotion);
  }

  @Override
  public void run() {
    // Running the same instance twice makes this call twice with identical arguments.
    AggregateTracker._lambda$onPromotionScreenGalleryPressed$140(tracker, promotion);
  }
}
