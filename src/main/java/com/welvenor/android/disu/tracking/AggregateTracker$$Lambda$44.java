/*
 * Captures a tracker, a list position and an Offer, and on run() passes them to
 * AggregateTracker._lambda$onTopicScreenOfferPressed$43.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;

//@formatter:off
final class AggregateTracker$$Lambda$44 implements Runnable {
  private final AggregateTracker tracker;
  private final int position;
  private final Offer offer;

  private AggregateTracker$$Lambda$44(final AggregateTracker tracker, final int position, final Offer offer) {
    this.tracker = tracker;
    this.position = position;
    this.offer = offer;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker, final int position, final Offer offer) {
    return new AggregateTracker$$Lambda$44(tracker, position, offer);
  }

  @Override
  public void run() {
    // The int position was fixed when the instance was created. For example, a factory call with 2
    // always forwards 2, however late run() happens.
    AggregateTracker
        ._lambda$onTopicScreenOfferPressed$43(tracker, position, offer);
  }
}
