/*
 * Defers AggregateTracker._lambda$onShoppingListScreenItemAdded$60 by holding four values: the
 * tracker, an int position, a ShoppingListItem and a ShoppingListItemBody from the repository
 * model package.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.repository.model.ShoppingListItemBody;

//@formatter:off
final class AggregateTracker$$Lambda$61 implements Runnable {
  private final AggregateTracker tracker;
  private final int position;
  private final ShoppingListItem item;
  private final ShoppingListItemBody body;

  private AggregateTracker$$Lambda$61(final AggregateTracker tracker, final int position, final ShoppingListItem item, final ShoppingListItemBody body) {
    this.tracker = tracker;
    this.position = position;
    this.item = item;
    this.body = body;
  }

  /**
   * All four arguments are stored as given and handed over in the same order by run(). None is
   * checked, so nulls pass straight through to the handler.
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final int position, final ShoppingListItem item, final ShoppingListItemBody body) {
    return new AggregateTracker$$Lambda$61(tracker, position, item, body);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingListScreenItemAdded$60(tracker, position, item, body);
  }
}
