/*
 * Dagger factory that constructs BannerUIController from providers for its two dependencies. Each
 * get() call pulls values from both providers and creates a new controller, and create() wraps the
 * providers in a factory.
 */
package com.welvenor.android.disu.banners;

import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.location.LocationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerUIController_Factory implements Factory<BannerUIController> {
  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<LocationController> locationControllerProvider;

  public BannerUIController_Factory(
      Provider<DeviceType> deviceTypeProvider,
      Provider<LocationController> locationControllerProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert deviceTypeProvider != null;
    this.deviceTypeProvider = deviceTypeProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
  }

  @Override
  public BannerUIController get() {
    return new BannerUIController(deviceTypeProvider.get(), locationControllerProvider.get());
  }

  public static Factory<BannerUIController> create(
      Provider<DeviceType> deviceTypeProvider,
      Provider<LocationController> locationControllerProvider) {
    return new BannerUIController_Factory(deviceTypeProvider, locationControllerProvider);
  }
}
