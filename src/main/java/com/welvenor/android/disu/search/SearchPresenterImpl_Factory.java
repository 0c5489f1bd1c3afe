/*
 * Builds SearchPresenterImpl instances for dependency injection. The four providers are stored
 * once at construction, and each get() call resolves every provider and passes the values to the
 * presenter constructor in a fixed order. create() wraps the providers in a Factory-typed handle,
 * while newSearchPresenterImpl() builds a presenter from dependencies that are already resolved,
 * without going through any provider.
 */
package com.welvenor.android.disu.search;

import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterImpl_Factory implements Factory<SearchPresenterImpl> {
  private final Provider<SubscriptionsController> subscriptionsControllerProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<TutorialController> tutorialControllerProvider;

  public SearchPresenterImpl_Factory(
      Provider<SubscriptionsController> subscriptionsControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<TutorialController> tutorialControllerProvider) {
    // These asserts check only when JVM assertions are enabled; without them a null provider is
    // stored here and fails with a NullPointerException on the first get().
    assert subscriptionsControllerProvider != null;
    this.subscriptionsControllerProvider = subscriptionsControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert tutorialControllerProvider != null;
    this.tutorialControllerProvider = tutorialControllerProvider;
  }

  @Override
  public SearchPresenterImpl get() {
    // Each call resolves all four providers again, so whether presenters share instances depends
    // on the providers passed in, not on this class. The argument order must match the presenter
    // constructor: subscriptions controller, tracker, repository, tutorial controller.
    return new SearchPresenterImpl(
        subscriptionsControllerProvider.get(),
        trackerProvider.get(),
        dataRepositoryProvider.get(),
        tutorialControllerProvider.get());
  }

  /**
   * Does the same as the constructor but returns the Factory interface, so callers need not depend
   * on this concrete class.
   */
  public static Factory<SearchPresenterImpl> create(
      Provider<SubscriptionsController> subscriptionsControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<TutorialController> tutorialControllerProvider) {
    return new SearchPresenterImpl_Factory(
        subscriptionsControllerProvider,
        trackerProvider,
        dataRepositoryProvider,
        tutorialControllerProvider);
  }

  /** Proxies {@link SearchPresenterImpl#SearchPresenterImpl(SubscriptionsController, Tracker, DataRepository, TutorialController)} */
  public static SearchPresenterImpl newSearchPresenterImpl(SubscriptionsController subscriptionsController, Tracker tracker, DataRepository dataRepository, TutorialController tutorialController) {
    return new SearchPresenterImpl(subscriptionsController, tracker, dataRepository, tutorialController);
  }
}
