/*
 * Dagger factory for LoginPresenter: get obtains a LoginPresenterImpl from the provider, hands it
 * to the module's loginPresenter method and returns that result, with no caching here, so each
 * call goes through the provider again.
 */
package com.welvenor.android.disu.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a LoginPresenter by passing the implementation through
 * LoginCoreModule.loginPresenter.
 */
public final class LoginCoreModule_LoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginCoreModule module;

  private final Provider<LoginPresenterImpl> presenterProvider;

  public LoginCoreModule_LoginPresenterFactory(
      LoginCoreModule module, Provider<LoginPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginPresenter get() {
    // Null results are refused with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.loginPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(
      LoginCoreModule module, Provider<LoginPresenterImpl> presenterProvider) {
    return new LoginCoreModule_LoginPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link LoginCoreModule#loginPresenter(LoginPresenterImpl)}. */
  public static LoginPresenter proxyLoginPresenter(LoginCoreModule instance, Object presenter) {
    // The Object argument is cast, so anything other than a LoginPresenterImpl throws
    // ClassCastException.
    return instance.loginPresenter((LoginPresenterImpl) presenter);
  }
}
