/*
 * Builds StoreFilterPresenterImpl for Dagger's dependency graph. Each factory keeps seven
 * Providers, one per constructor dependency, and get asks each provider for an instance and builds
 * a new presenter on every call, so nothing here is cached. create wraps a given set of providers
 * in such a factory. newStoreFilterPresenterImpl builds a presenter directly from ready instances,
 * passing them in the same argument order.
 */
package com.welvenor.android.disu.stores.filter;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFilterPresenterImpl_Factory implements Factory<StoreFilterPresenterImpl> {
  /**
   * Providers are only resolved when get runs, not when the factory is built, so a dependency is
   * created or fetched once per presenter.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<AuthSessionController> authSessionControllerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<SubscriptionsController> subscriptionControllerProvider;

  private final Provider<LocaleController> localeControllerProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  public StoreFilterPresenterImpl_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<AuthSessionController> authSessionControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<SubscriptionsController> subscriptionControllerProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<TutorialController> tutorialControllerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored anyway and fails later in get with a NullPointerException.
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert authSessionControllerProvider != null;
    this.authSessionControllerProvider = authSessionControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert subscriptionControllerProvider != null;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
    assert tutorialControllerProvider != null;
    this.tutorialControllerProvider = tutorialControllerProvider;
  }

  /**
   * Returns a fresh presenter on each call, so whether one presenter is shared depends on the
   * caller holding this factory, not on this method.
   */
  @Override
  public StoreFilterPresenterImpl get() {
    return new StoreFilterPresenterImpl(
        dataRepositoryProvider.get(),
        authSessionControllerProvider.get(),
        trackerProvider.get(),
        locationControllerProvider.get(),
        subscriptionControllerProvider.get(),
        localeControllerProvider.get(),
        tutorialControllerProvider.get());
  }

  /**
   * A static entry point with the same effect as the constructor; it returns the Factory interface
   * rather than the concrete class.
   */
  public static Factory<StoreFilterPresenterImpl> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<AuthSessionController> authSessionControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<SubscriptionsController> subscriptionControllerProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<TutorialController> tutorialControllerProvider) {
    return new StoreFilterPresenterImpl_Factory(
        dataRepositoryProvider,
        authSessionControllerProvider,
        trackerProvider,
        locationControllerProvider,
        subscriptionControllerProvider,
        localeControllerProvider,
        tutorialControllerProvider);
  }

  /** Proxies {@link StoreFilterPresenterImpl#StoreFilterPresenterImpl(DataRepository, AuthSessionController, Tracker, LocationController, SubscriptionsController, LocaleController, TutorialController)} */
  public static StoreFilterPresenterImpl newStoreFilterPresenterImpl(
      DataRepository dataRepository,
      AuthSessionController authSessionController,
      Tracker tracker,
      LocationController locationController,
      SubscriptionsController subscriptionController,
      LocaleController localeController,
      TutorialController tutorialController) {
    // Passes the instances straight to the presenter's package-private constructor, so code
    // outside this package can build a presenter through this public method without any providers.
    return new StoreFilterPresenterImpl(
        dataRepository,
        authSessionController,
        tracker,
        locationController,
        subscriptionController,
        localeController,
        tutorialController);
  }
}
