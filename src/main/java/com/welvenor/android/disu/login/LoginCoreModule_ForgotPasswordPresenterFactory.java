/*
 * Dagger factory: each get asks the provider for an implementation, passes it to the module's
 * forgotPasswordPresenter method and returns the result, rejecting null. The static create builds
 * the factory, and the proxy calls the module method directly.
 */
package com.welvenor.android.disu.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ForgotPasswordPresenter by passing the implementation through
 * LoginCoreModule.forgotPasswordPresenter.
 */
public final class LoginCoreModule_ForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final LoginCoreModule module;

  private final Provider<ForgotPasswordPresenterImpl> presenterProvider;

  public LoginCoreModule_ForgotPasswordPresenterFactory(
      LoginCoreModule module, Provider<ForgotPasswordPresenterImpl> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments surface
    // later, in get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // A null from the module method throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.forgotPasswordPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgotPasswordPresenter> create(
      LoginCoreModule module, Provider<ForgotPasswordPresenterImpl> presenterProvider) {
    return new LoginCoreModule_ForgotPasswordPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link LoginCoreModule#forgotPasswordPresenter(ForgotPasswordPresenterImpl)}. */
  public static ForgotPasswordPresenter proxyForgotPasswordPresenter(LoginCoreModule instance, Object presenter) {
    return instance.forgotPasswordPresenter((ForgotPasswordPresenterImpl) presenter);
  }
}
