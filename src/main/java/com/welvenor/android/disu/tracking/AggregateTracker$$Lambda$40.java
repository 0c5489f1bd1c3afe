/*
 * Packs a tracker, a SuperContent, two strings and a list position into a Runnable. The call to
 * AggregateTracker._lambda$onNearbyScreenSuperItemPressed$39 then happens later, on whatever
 * thread invokes run().
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.SuperContent;

//@formatter:off
final class AggregateTracker$$Lambda$40 implements Runnable {
  private final AggregateTracker tracker;
  private final SuperContent content;
  private final String name;
  private final String label;
  private final int position;

  private AggregateTracker$$Lambda$40(final AggregateTracker tracker, final SuperContent content, final String name, final String label, final int position) {
    this.tracker = tracker;
    this.content = content;
    this.name = name;
    this.label = label;
    // position is an int, so the value passed to the factory is fixed here. Later changes made by
    // the caller do not reach run().
    this.position = position;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker, final SuperContent content, final String name, final String label, final int position) {
    return new AggregateTracker$$Lambda$40(tracker, content, name, label, position);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onNearbyScreenSuperItemPressed$39(tracker, content, name, label, position);
  }
}
