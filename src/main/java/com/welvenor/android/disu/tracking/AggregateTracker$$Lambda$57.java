/*
 * Captures a tracker, an int position and a ShoppingListItem so that run() can pass them to
 * AggregateTracker._lambda$onShoppingListScreenItemDeleted$56.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingListItem;

//@formatter:off
final class AggregateTracker$$Lambda$57 implements Runnable {
  private final AggregateTracker tracker;
  private final int position;
  /**
   * The item reference is held, not a copy. The item therefore stays reachable through this
   * Runnable until the Runnable itself is dropped.
   */
  private final ShoppingListItem item;

  private AggregateTracker$$Lambda$57(final AggregateTracker tracker, final int position, final ShoppingListItem item) {
    this.tracker = tracker;
    this.position = position;
    this.item = item;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker, final int position, final ShoppingListItem item) {
    return new AggregateTracker$$Lambda$57(tracker, position, item);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingListScreenItemDeleted$56(tracker, position, item);
  }
}
