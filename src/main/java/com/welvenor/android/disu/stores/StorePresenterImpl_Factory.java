/*
 * Creates StorePresenterImpl instances from one provider per constructor dependency plus a members
 * injector. create wraps its eight arguments in a new factory. Each get() asks every provider for
 * its dependency, calls the constructor with them in its parameter order, and passes the new
 * presenter through the members injector before returning it. The asserts reject null arguments
 * only when the JVM runs with assertions enabled.
 */
package com.welvenor.android.disu.stores;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StorePresenterImpl_Factory implements Factory<StorePresenterImpl> {
  /**
   * Applied to each new instance after construction, so any field or method injection on the
   * presenter happens inside get().
   */
  private final MembersInjector<StorePresenterImpl> storePresenterImplMembersInjector;

  private final Provider<AuthSessionController> authSessionControllerProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<SubscriptionsController> subscriptionsControllerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<LocaleController> localeControllerProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  public StorePresenterImpl_Factory(
      MembersInjector<StorePresenterImpl> storePresenterImplMembersInjector,
      Provider<AuthSessionController> authSessionControllerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<SubscriptionsController> subscriptionsControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<TutorialController> tutorialControllerProvider) {
    // These checks run only with assertions enabled (-ea); without them, a null provider only
    // fails later, when get() dereferences it.
    assert storePresenterImplMembersInjector != null;
    this.storePresenterImplMembersInjector = storePresenterImplMembersInjector;
    assert authSessionControllerProvider != null;
    this.authSessionControllerProvider = authSessionControllerProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert subscriptionsControllerProvider != null;
    this.subscriptionsControllerProvider = subscriptionsControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
    assert tutorialControllerProvider != null;
    this.tutorialControllerProvider = tutorialControllerProvider;
  }

  @Override
  public StorePresenterImpl get() {
    // The providers are asked again on every call and a new presenter is built each time; the
    // arguments follow the constructor's parameter order.
    return MembersInjectors.injectMembers(
        storePresenterImplMembersInjector,
        new StorePresenterImpl(
            authSessionControllerProvider.get(),
            locationControllerProvider.get(),
            subscriptionsControllerProvider.get(),
            trackerProvider.get(),
            dataRepositoryProvider.get(),
            localeControllerProvider.get(),
            tutorialControllerProvider.get()));
  }

  /**
   * Static entry point that only passes its arguments on to the constructor.
   */
  public static Factory<StorePresenterImpl> create(
      MembersInjector<StorePresenterImpl> storePresenterImplMembersInjector,
      Provider<AuthSessionController> authSessionControllerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<SubscriptionsController> subscriptionsControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<TutorialController> tutorialControllerProvider) {
    return new StorePresenterImpl_Factory(
        storePresenterImplMembersInjector,
        authSessionControllerProvider,
        locationControllerProvider,
        subscriptionsControllerProvider,
        trackerProvider,
        dataRepositoryProvider,
        localeControllerProvider,
        tutorialControllerProvider);
  }
}
