/*
 * Keeps a tracker and a ShoppingCenter, and forwards them to
 * AggregateTracker._lambda$onShoppingCenterScreenHomePressed$65 when run.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

//@formatter:off
final class AggregateTracker$$Lambda$66 implements Runnable {
  private final AggregateTracker tracker;
  /**
   * A final reference set once in the constructor, so repeated runs always pass the same center
   * object.
   */
  private final ShoppingCenter center;

  private AggregateTracker$$Lambda$66(final AggregateTracker tracker, final ShoppingCenter center) {
    this.tracker = tracker;
    this.center = center;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker, final ShoppingCenter center) {
    return new AggregateTracker$$Lambda$66(tracker, center);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingCenterScreenHomePressed$65(tracker, center);
  }
}
