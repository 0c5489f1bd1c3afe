/*
 * Creates PriorityOffersListPresenter objects for Dagger in two steps. First the constructor runs
 * with a tracker taken from its provider, then the stored members injector fills any injectable
 * fields on the new object. Each get() makes a new presenter; keeping a single one per activity
 * comes from the @PerActivity scope, not from this class.
 */
package com.welvenor.android.disu.offers.priority;

import com.welvenor.android.disu.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriorityOffersListPresenter_Factory implements Factory<PriorityOffersListPresenter> {
  private final MembersInjector<PriorityOffersListPresenter>
      priorityOffersListPresenterMembersInjector;

  private final Provider<Tracker> trackerProvider;

  public PriorityOffersListPresenter_Factory(
      MembersInjector<PriorityOffersListPresenter> priorityOffersListPresenterMembersInjector,
      Provider<Tracker> trackerProvider) {
    // Both asserts check only when assertions are enabled, so with them off a null argument is
    // stored and fails later in get().
    assert priorityOffersListPresenterMembersInjector != null;
    this.priorityOffersListPresenterMembersInjector = priorityOffersListPresenterMembersInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PriorityOffersListPresenter get() {
    // injectMembers returns the same object it was given, so the presenter with its fields filled
    // is what get() hands back.
    return MembersInjectors.injectMembers(
        priorityOffersListPresenterMembersInjector,
        new PriorityOffersListPresenter(trackerProvider.get()));
  }

  public static Factory<PriorityOffersListPresenter> create(
      MembersInjector<PriorityOffersListPresenter> priorityOffersListPresenterMembersInjector,
      Provider<Tracker> trackerProvider) {
    return new PriorityOffersListPresenter_Factory(
        priorityOffersListPresenterMembersInjector, trackerProvider);
  }
}
