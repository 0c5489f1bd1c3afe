/*
 * Holds a tracker and a Company, and on run() calls
 * AggregateTracker._lambda$onCompanyStoreListAllTabOpened$47 with them.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Company;

//@formatter:off
final class AggregateTracker$$Lambda$48 implements Runnable {
  /**
   * Both fields are final, so an instance always forwards the same tracker and Company, however
   * many times it is run.
   */
  private final AggregateTracker tracker;
  private final Company company;

  private AggregateTracker$$Lambda$48(final AggregateTracker tracker, final Company company) {
    this.tracker = tracker;
    this.company = company;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker, final Company company) {
    return new AggregateTracker$$Lambda$48(tracker, company);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onCompanyStoreListAllTabOpened$47(tracker, company);
  }
}
