/*
 * Sets ProfileFragment's presenter from a provider, either through injectMembers, which rejects a
 * null fragment first, or through injectPresenter with a provider given at the call.
 */
package com.welvenor.android.disu.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the field directly, so ProfileFragment's injected field must stay non-private.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider fails later,
    // at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilePresenter> presenterProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ProfileFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
