/*
 * Implements Dagger's Factory for FacilityPresentableMapper. The constructor keeps a provider for
 * each of its four dependencies. get() asks each provider for a value and passes the values in
 * constructor order to build a new mapper. create offers a static way to build the factory from
 * the same four providers.
 */
package com.welvenor.android.disu.facilities;

import android.content.Context;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.location.LocationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityPresentableMapper_Factory implements Factory<FacilityPresentableMapper> {
  private final Provider<Context> contextProvider;
  private final Provider<LocaleController> localeControllerProvider;
  private final Provider<LocationController> locationControllerProvider;
  private final Provider<LocationUtils> locationUtilsProvider;

  public FacilityPresentableMapper_Factory(
      Provider<Context> contextProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<LocationUtils> locationUtilsProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert locationUtilsProvider != null;
    this.locationUtilsProvider = locationUtilsProvider;
  }

  @Override
  public FacilityPresentableMapper get() {
    return new FacilityPresentableMapper(
        contextProvider.get(),
        localeControllerProvider.get(),
        locationControllerProvider.get(),
        locationUtilsProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface.
   */
  public static Factory<FacilityPresentableMapper> create(
      Provider<Context> contextProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<LocationUtils> locationUtilsProvider) {
    return new FacilityPresentableMapper_Factory(
        contextProvider, localeControllerProvider, locationControllerProvider, locationUtilsProvider);
  }
}
