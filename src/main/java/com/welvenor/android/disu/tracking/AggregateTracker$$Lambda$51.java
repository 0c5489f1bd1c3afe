/*
 * Defers a call to AggregateTracker._lambda$onShoppingCenterStoreListOpenTabOpened$50. The tracker
 * and ShoppingCenter given to lambdaFactory$ are stored, then passed on by run().
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

//@formatter:off
final class AggregateTracker$$Lambda$51 implements Runnable {
  private final AggregateTracker tracker;
  /**
   * Only the reference is stored, not the center's state at creation, so run() sees the object as
   * it is at the time of running.
   */
  private final ShoppingCenter center;

  private AggregateTracker$$Lambda$51(final AggregateTracker tracker, final ShoppingCenter center) {
    this.tracker = tracker;
    this.center = center;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker, final ShoppingCenter center) {
    return new AggregateTracker$$Lambda$51(tracker, center);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingCenterStoreListOpenTabOpened$50(tracker, center);
  }
}
