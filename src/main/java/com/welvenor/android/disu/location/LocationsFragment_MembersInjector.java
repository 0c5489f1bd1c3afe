/*
 * Sets LocationsFragment.presenter from a Provider. The instance method rejects a null fragment,
 * while the static injectPresenter performs no null check.
 */
package com.welvenor.android.disu.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationsFragment_MembersInjector implements MembersInjector<LocationsFragment> {
  private final Provider<LocationsPresenter> presenterProvider;

  public LocationsFragment_MembersInjector(Provider<LocationsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationsFragment> create(Provider<LocationsPresenter> presenterProvider) {
    return new LocationsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LocationsFragment instance, Provider<LocationsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
