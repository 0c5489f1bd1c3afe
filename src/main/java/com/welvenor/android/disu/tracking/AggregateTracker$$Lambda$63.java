/*
 * Holds a tracker, an int position and a ShoppingListItem, and running it calls
 * AggregateTracker._lambda$onShoppingListScreenOfferPressed$62 with them in that order.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingListItem;

//@formatter:off
final class AggregateTracker$$Lambda$63 implements Runnable {
  private final AggregateTracker tracker;
  private final int position;
  private final ShoppingListItem item;

  private AggregateTracker$$Lambda$63(final AggregateTracker tracker, final int position, final ShoppingListItem item) {
    this.tracker = tracker;
    this.position = position;
    this.item = item;
  }

  /**
   * position is captured by value, so 1 stays 1. The item is held by reference and passed as is.
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final int position, final ShoppingListItem item) {
    return new AggregateTracker$$Lambda$63(tracker, position, item);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingListScreenOfferPressed$62(tracker, position, item);
  }
}
