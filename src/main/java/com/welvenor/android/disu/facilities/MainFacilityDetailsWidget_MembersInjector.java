/*
 * Fills MainFacilityDetailsWidget's picasso and deviceType fields from providers. injectMembers
 * sets both after a null check, and each static method sets one of them.
 */
package com.welvenor.android.disu.facilities;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.ui.DeviceType;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFacilityDetailsWidget_MembersInjector implements MembersInjector<MainFacilityDetailsWidget> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  public MainFacilityDetailsWidget_MembersInjector(Provider<Picasso> picassoProvider, Provider<DeviceType> deviceTypeProvider) {  
    // These checks run only when Java assertions are enabled.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;  
    assert deviceTypeProvider != null;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  public static MembersInjector<MainFacilityDetailsWidget> create(Provider<Picasso> picassoProvider, Provider<DeviceType> deviceTypeProvider) {  
      return new MainFacilityDetailsWidget_MembersInjector(picassoProvider, deviceTypeProvider);
  }

  @Override
  public void injectMembers(MainFacilityDetailsWidget instance) {  
    // A null widget fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.deviceType = deviceTypeProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectPicasso(MainFacilityDetailsWidget instance, Provider<Picasso> picassoProvider) {  
      instance.picasso = picassoProvider.get();
  }

  public static void injectDeviceType(MainFacilityDetailsWidget instance, Provider<DeviceType> deviceTypeProvider) {  
      instance.deviceType = deviceTypeProvider.get();
  }
}
