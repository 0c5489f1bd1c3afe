/*
 * Sets a StoreHeaderWidget's picasso and deviceType fields from two Dagger providers, either both
 * at once through injectMembers or one at a time through the static helpers.
 */
package com.welvenor.android.disu.stores;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.ui.DeviceType;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreHeaderWidget_MembersInjector implements MembersInjector<StoreHeaderWidget> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  public StoreHeaderWidget_MembersInjector(
      Provider<Picasso> picassoProvider, Provider<DeviceType> deviceTypeProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails at its
    // first get().
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert deviceTypeProvider != null;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  public static MembersInjector<StoreHeaderWidget> create(
      Provider<Picasso> picassoProvider, Provider<DeviceType> deviceTypeProvider) {
    return new StoreHeaderWidget_MembersInjector(picassoProvider, deviceTypeProvider);
  }

  @Override
  public void injectMembers(StoreHeaderWidget instance) {
    // A null target is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.deviceType = deviceTypeProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do not check the instance, so a null instance fails
   * with a NullPointerException on the field write.
   */
  public static void injectPicasso(StoreHeaderWidget instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectDeviceType(StoreHeaderWidget instance, Provider<DeviceType> deviceTypeProvider) {
    instance.deviceType = deviceTypeProvider.get();
  }
}
