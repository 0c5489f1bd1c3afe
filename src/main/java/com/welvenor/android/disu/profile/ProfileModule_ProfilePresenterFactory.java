/*
 * Adapts ProfileModule.profilePresenter to a Dagger Factory: each get() takes a fresh
 * ProfilePresenterImpl from its provider, passes it through the module method and rejects a null
 * result.
 */
package com.welvenor.android.disu.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;

  private final Provider<ProfilePresenterImpl> presenterProvider;

  public ProfileModule_ProfilePresenterFactory(
      ProfileModule module, Provider<ProfilePresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, and the impl provider is asked once per call.
    return Preconditions.checkNotNull(
        module.profilePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePresenter> create(
      ProfileModule module, Provider<ProfilePresenterImpl> presenterProvider) {
    return new ProfileModule_ProfilePresenterFactory(module, presenterProvider);
  }

  /**
   * Calls the module method directly, without the null check that get() applies.
   */
  public static ProfilePresenter proxyProfilePresenter(
      ProfileModule instance, ProfilePresenterImpl presenter) {
    return instance.profilePresenter(presenter);
  }
}
