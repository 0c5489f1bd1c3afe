/*
 * Defers AggregateTracker._lambda$onShoppingListScreenItemEditPressed$57 by storing the tracker, a
 * ShoppingListItem and an int position.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingListItem;

//@formatter:off
final class AggregateTracker$$Lambda$58 implements Runnable {
  private final AggregateTracker tracker;
  private final ShoppingListItem item;
  private final int position;

  private AggregateTracker$$Lambda$58(final AggregateTracker tracker, final ShoppingListItem item, final int position) {
    this.tracker = tracker;
    this.item = item;
    this.position = position;
  }

  /**
   * Unlike the delete variant, the item comes before the position here, matching the handler call
   * in run(). Swapping the two arguments at a call site would not compile, since their types
   * differ.
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final ShoppingListItem item, final int position) {
    return new AggregateTracker$$Lambda$58(tracker, item, position);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingListScreenItemEditPressed$57(tracker, item, position);
  }
}
