/*
 * Captures a tracker and a ShoppingCenter. Running it invokes
 * AggregateTracker._lambda$onShoppingCenterStoreListAllTabOpened$48 with exactly those two
 * references.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

//@formatter:off
final class AggregateTracker$$Lambda$49 implements Runnable {
  private final AggregateTracker tracker;
  private final ShoppingCenter center;

  private AggregateTracker$$Lambda$49(final AggregateTracker tracker, final ShoppingCenter center) {
    this.tracker = tracker;
    this.center = center;
  }

  /**
   * Returns a fresh object per call. The constructor is private, so this is the only place
   * instances come from.
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final ShoppingCenter center) {
    return new AggregateTracker$$Lambda$49(tracker, center);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingCenterStoreListAllTabOpened$48(tracker, center);
  }
}
