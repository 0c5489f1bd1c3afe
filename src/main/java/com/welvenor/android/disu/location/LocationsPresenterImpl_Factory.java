/*
 * Builds LocationsPresenterImpl for Dagger from eight providers, one for each presenter
 * constructor argument. The constructor and create() only store the providers. Nothing is resolved
 * until get() is called, which asks each provider for its instance and passes the results to the
 * presenter constructor in a fixed order. newLocationsPresenterImpl builds the presenter the same
 * way for callers that already hold the eight dependencies.
 */
package com.welvenor.android.disu.location;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.services.google.GoogleApiService;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.user.UserController;
import com.welvenor.android.disu.user.UserLocationsController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields hold providers rather than instances, so each get() resolves the dependencies again;
 * whether that yields new or shared objects is up to each provider.
 */
public final class LocationsPresenterImpl_Factory implements Factory<LocationsPresenterImpl> {
  private final Provider<UserController> userControllerProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  private final Provider<GoogleApiService> googleApiServiceProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<UserLocationsController> userLocationsControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LocaleController> localeControllerProvider;

  public LocationsPresenterImpl_Factory(
      Provider<UserController> userControllerProvider,
      Provider<TutorialController> tutorialControllerProvider,
      Provider<GoogleApiService> googleApiServiceProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<UserLocationsController> userLocationsControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocaleController> localeControllerProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and the failure shows up as a NullPointerException on the first get().
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert tutorialControllerProvider != null;
    this.tutorialControllerProvider = tutorialControllerProvider;
    assert googleApiServiceProvider != null;
    this.googleApiServiceProvider = googleApiServiceProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert userLocationsControllerProvider != null;
    this.userLocationsControllerProvider = userLocationsControllerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  /**
   * Each call builds a new presenter. The providers are queried in argument order, user controller
   * first and locale controller last, so a provider that throws stops construction before the
   * later ones are touched.
   */
  @Override
  public LocationsPresenterImpl get() {
    return new LocationsPresenterImpl(
        userControllerProvider.get(),
        tutorialControllerProvider.get(),
        googleApiServiceProvider.get(),
        locationControllerProvider.get(),
        userLocationsControllerProvider.get(),
        eventBusProvider.get(),
        trackerProvider.get(),
        localeControllerProvider.get());
  }

  /**
   * Returns the Factory interface type but otherwise behaves exactly like the constructor,
   * including its assertion checks.
   */
  public static Factory<LocationsPresenterImpl> create(
      Provider<UserController> userControllerProvider,
      Provider<TutorialController> tutorialControllerProvider,
      Provider<GoogleApiService> googleApiServiceProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<UserLocationsController> userLocationsControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocaleController> localeControllerProvider) {
    return new LocationsPresenterImpl_Factory(
        userControllerProvider,
        tutorialControllerProvider,
        googleApiServiceProvider,
        locationControllerProvider,
        userLocationsControllerProvider,
        eventBusProvider,
        trackerProvider,
        localeControllerProvider);
  }

  /** Proxies {@link LocationsPresenterImpl#LocationsPresenterImpl(UserController, TutorialController, GoogleApiService, LocationController, UserLocationsController, EventBus, Tracker, LocaleController)}. */
  public static LocationsPresenterImpl newLocationsPresenterImpl(
      UserController userController,
      TutorialController tutorialController,
      GoogleApiService googleApiService,
      LocationController locationController,
      UserLocationsController userLocationsController,
      EventBus eventBus,
      Tracker tracker,
      LocaleController localeController) {
    // Unlike get(), this takes ready instances, so no provider lookup and no null assertion
    // happens here.
    return new LocationsPresenterImpl(
        userController,
        tutorialController,
        googleApiService,
        locationController,
        userLocationsController,
        eventBus,
        tracker,
        localeController);
  }
}
