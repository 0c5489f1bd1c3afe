/*
 * Stores a tracker and a ShoppingCenter, and run() passes both to
 * AggregateTracker._lambda$onShoppingCenterStoreListBackPressed$46.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

//@formatter:off
final class AggregateTracker$$Lambda$47 implements Runnable {
  private final AggregateTracker tracker;
  private final ShoppingCenter center;

  private AggregateTracker$$Lambda$47(final AggregateTracker tracker, final ShoppingCenter center) {
    this.tracker = tracker;
    this.center = center;
  }

  /**
   * No work happens here. The handler runs only when run() is called on the returned Runnable.
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final ShoppingCenter center) {
    return new AggregateTracker$$Lambda$47(tracker, center);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingCenterStoreListBackPressed$46(tracker, center);
  }
}
