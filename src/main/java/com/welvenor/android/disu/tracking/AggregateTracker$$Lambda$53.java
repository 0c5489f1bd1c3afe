/*
 * Pairs a tracker with a ShoppingCenter, and each run() calls
 * AggregateTracker._lambda$onShoppingCenterStoreListShown$52 once with them.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

//@formatter:off
final class AggregateTracker$$Lambda$53 implements Runnable {
  private final AggregateTracker tracker;
  private final ShoppingCenter center;

  private AggregateTracker$$Lambda$53(final AggregateTracker tracker, final ShoppingCenter center) {
    this.tracker = tracker;
    this.center = center;
  }

  /**
   * This is the only creation path, since the constructor is private. The caller decides when, and
   * on which thread, to run the result.
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final ShoppingCenter center) {
    return new AggregateTracker$$Lambda$53(tracker, center);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingCenterStoreListShown$52(tracker, center);
  }
}
