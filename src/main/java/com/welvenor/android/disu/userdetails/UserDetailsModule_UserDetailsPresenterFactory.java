/*
 * Dagger factory for UserDetailsPresenter. get asks the provider for a UserDetailsPresenterImpl,
 * passes it through the module method and rejects a null result.
 */
package com.welvenor.android.disu.userdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetailsModule_UserDetailsPresenterFactory
    implements Factory<UserDetailsPresenter> {
  private final UserDetailsModule module;

  private final Provider<UserDetailsPresenterImpl> presenterProvider;

  public UserDetailsModule_UserDetailsPresenterFactory(
      UserDetailsModule module, Provider<UserDetailsPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserDetailsPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        module.userDetailsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDetailsPresenter> create(
      UserDetailsModule module, Provider<UserDetailsPresenterImpl> presenterProvider) {
    return new UserDetailsModule_UserDetailsPresenterFactory(module, presenterProvider);
  }

  /**
   * Calls the module method directly, with neither the provider nor the null check.
   */
  public static UserDetailsPresenter proxyUserDetailsPresenter(
      UserDetailsModule instance, UserDetailsPresenterImpl presenter) {
    return instance.userDetailsPresenter(presenter);
  }
}
