/*
 * Builds LocationEditPresenterImpl objects for Dagger. It holds one Provider per constructor
 * dependency and asks each Provider for a value at construction time. The static create method
 * wraps the providers in a factory, and newLocationEditPresenterImpl calls the constructor
 * directly with ready-made instances.
 */
package com.welvenor.android.disu.location;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserLocationsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationEditPresenterImpl_Factory implements Factory<LocationEditPresenterImpl> {
  private final Provider<UserLocationsController> userLocationsControllerProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LocaleController> localeControllerProvider;

  public LocationEditPresenterImpl_Factory(
      Provider<UserLocationsController> userLocationsControllerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocaleController> localeControllerProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, in get.
    assert userLocationsControllerProvider != null;
    this.userLocationsControllerProvider = userLocationsControllerProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  @Override
  public LocationEditPresenterImpl get() {
    // Each call builds a new presenter, pulling every dependency from its provider at that moment,
    // in constructor order.
    return new LocationEditPresenterImpl(
        userLocationsControllerProvider.get(),
        locationControllerProvider.get(),
        trackerProvider.get(),
        localeControllerProvider.get());
  }

  public static Factory<LocationEditPresenterImpl> create(
      Provider<UserLocationsController> userLocationsControllerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocaleController> localeControllerProvider) {
    return new LocationEditPresenterImpl_Factory(
        userLocationsControllerProvider,
        locationControllerProvider,
        trackerProvider,
        localeControllerProvider);
  }

  /** Proxies {@link LocationEditPresenterImpl#LocationEditPresenterImpl} */
  public static LocationEditPresenterImpl newLocationEditPresenterImpl(
      UserLocationsController userLocationsController,
      LocationController locationController,
      Tracker tracker,
      LocaleController localeController) {
    // No providers are involved here; the caller supplies the four instances directly.
    return new LocationEditPresenterImpl(
        userLocationsController, locationController, tracker, localeController);
  }
}
