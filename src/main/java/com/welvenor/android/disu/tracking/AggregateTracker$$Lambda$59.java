/*
 * Carries a tracker, a ShoppingListItem, an int position and a boolean checked state, and on run()
 * forwards all four to AggregateTracker._lambda$onShoppingListScreenItemCheckChange$58.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingListItem;

//@formatter:off
final class AggregateTracker$$Lambda$59 implements Runnable {
  private final AggregateTracker tracker;
  private final ShoppingListItem item;
  private final int position;
  /**
   * The flag is fixed when the factory is called. A true captured here is passed as true, even if
   * the caller's flag changes before run().
   */
  private final boolean checked;

  private AggregateTracker$$Lambda$59(final AggregateTracker tracker, final ShoppingListItem item, final int position, final boolean checked) {
    this.tracker = tracker;
    this.item = item;
    this.position = position;
    this.checked = checked;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker, final ShoppingListItem item, final int position, final boolean checked) {
    return new AggregateTracker$$Lambda$59(tracker, item, position, checked);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingListScreenItemCheckChange$58(tracker, item, position, checked);
  }
}
