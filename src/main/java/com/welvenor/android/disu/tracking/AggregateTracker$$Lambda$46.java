/*
 * Keeps the tracker and a Company and, when run, forwards both to
 * AggregateTracker._lambda$onCompanyStoreListBackPressed$45.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Company;

//@formatter:off
final class AggregateTracker$$Lambda$46 implements Runnable {
  private final AggregateTracker tracker;
  private final Company company;

  private AggregateTracker$$Lambda$46(final AggregateTracker tracker, final Company company) {
    this.tracker = tracker;
    this.company = company;
  }

  /**
   * Each call returns a new instance; nothing is cached or shared between them.
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final Company company) {
    return new AggregateTracker$$Lambda$46(tracker, company);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onCompanyStoreListBackPressed$45(tracker, company);
  }
}
