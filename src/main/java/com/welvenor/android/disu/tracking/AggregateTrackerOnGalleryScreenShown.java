/*
 * Holds a tracker, a PageView and a long time. Each run passes them to
 * AggregateTracker._lambda$onGalleryScreenShown$148.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.tracking.enums.PageView;

final class AggregateTrackerOnGalleryScreenShown implements Runnable {
  private final AggregateTracker tracker;
  private final PageView view;
  private final long time;

  private AggregateTrackerOnGalleryScreenShown(AggregateTracker tracker, PageView view, long time) {
    this.tracker = tracker;
    this.view = view;
    this.time = time;
  }

  public static Runnable create(AggregateTracker tracker, PageView view, long time) {
    return new AggregateTrackerOnGalleryScreenShown(tracker, view, time);
  }

  @Override
  public void run() {
    // time is fixed when create is called, not when run executes, so a delayed run still passes
    // the original value.
    AggregateTracker._lambda$onGalleryScreenShown$148(tracker, view, time);
  }
}
