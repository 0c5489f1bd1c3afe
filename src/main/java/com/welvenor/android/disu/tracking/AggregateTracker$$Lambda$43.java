/*
 * Captures a tracker and a Topic so that the call to
 * AggregateTracker._lambda$onTopicScreenShown$42 can be deferred.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Topic;

//@formatter:off
final class AggregateTracker$$Lambda$43 implements Runnable {
  private final AggregateTracker tracker;
  private final Topic topic;

  private AggregateTracker$$Lambda$43(final AggregateTracker tracker, final Topic topic) {
    this.tracker = tracker;
    this.topic = topic;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker, final Topic topic) {
    return new AggregateTracker$$Lambda$43(tracker, topic);
  }

  @Override
  public void run() {
    // The arguments go in the same order the factory received them: tracker first, then topic.
    AggregateTracker
        ._lambda$onTopicScreenShown$42(tracker, topic);
  }
}
