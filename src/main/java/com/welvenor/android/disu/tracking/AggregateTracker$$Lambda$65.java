/*
 * Stores a tracker and a ShoppingCenter and, when run, passes both to
 * AggregateTracker._lambda$onShoppingCenterScreenShown$64.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

//@formatter:off
final class AggregateTracker$$Lambda$65 implements Runnable {
  private final AggregateTracker tracker;
  private final ShoppingCenter center;

  private AggregateTracker$$Lambda$65(final AggregateTracker tracker, final ShoppingCenter center) {
    this.tracker = tracker;
    this.center = center;
  }

  /**
   * Returns a new Runnable per call. Whoever receives it chooses when, and on which thread, the
   * handler call happens.
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final ShoppingCenter center) {
    return new AggregateTracker$$Lambda$65(tracker, center);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingCenterScreenShown$64(tracker, center);
  }
}
