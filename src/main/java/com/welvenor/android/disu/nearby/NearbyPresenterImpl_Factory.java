/*
 * Dagger factory that builds NearbyPresenterImpl from seven providers, one per constructor
 * argument. get asks each provider for a value in constructor order and calls the constructor, so
 * it returns a new presenter on every call. The one-per-activity scope comes from the @PerActivity
 * binding in NearbyModule that consumes this factory. newNearbyPresenterImpl calls the same
 * constructor with ready values instead of providers.
 */
package com.welvenor.android.disu.nearby;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserLocationsController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NearbyPresenterImpl_Factory implements Factory<NearbyPresenterImpl> {
  private final Provider<AuthSessionController> authSessionControllerProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<UserLocationsController> userLocationsControllerProvider;

  private final Provider<LocaleController> localeControllerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public NearbyPresenterImpl_Factory(
      Provider<AuthSessionController> authSessionControllerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<UserLocationsController> userLocationsControllerProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // slips through until get is called.
    assert authSessionControllerProvider != null;
    this.authSessionControllerProvider = authSessionControllerProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert userLocationsControllerProvider != null;
    this.userLocationsControllerProvider = userLocationsControllerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  /**
   * Providers are read at get time, so each presenter receives whatever the providers hand out at
   * that moment.
   */
  @Override
  public NearbyPresenterImpl get() {
    return new NearbyPresenterImpl(
        authSessionControllerProvider.get(),
        locationControllerProvider.get(),
        userLocationsControllerProvider.get(),
        localeControllerProvider.get(),
        trackerProvider.get(),
        eventBusProvider.get(),
        dataRepositoryProvider.get());
  }

  /**
   * Static entry point taking the same providers, in the same order, as the constructor.
   */
  public static Factory<NearbyPresenterImpl> create(
      Provider<AuthSessionController> authSessionControllerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<UserLocationsController> userLocationsControllerProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new NearbyPresenterImpl_Factory(
        authSessionControllerProvider,
        locationControllerProvider,
        userLocationsControllerProvider,
        localeControllerProvider,
        trackerProvider,
        eventBusProvider,
        dataRepositoryProvider);
  }

  /** Proxies {@link NearbyPresenterImpl#NearbyPresenterImpl(AuthSessionController, LocationController, UserLocationsController, LocaleController, Tracker, EventBus, DataRepository)}. */
  public static NearbyPresenterImpl newNearbyPresenterImpl(
      AuthSessionController authSessionController,
      LocationController locationController,
      UserLocationsController userLocationsController,
      LocaleController localeController,
      Tracker tracker,
      EventBus eventBus,
      DataRepository dataRepository) {
    // Uses the values directly, with no provider lookup.
    return new NearbyPresenterImpl(
        authSessionController,
        locationController,
        userLocationsController,
        localeController,
        tracker,
        eventBus,
        dataRepository);
  }
}
