/*
 * Supplies a ResetPasswordPresenter by building a ResetPasswordPresenterImpl from its provider and
 * passing it through LoginModule.passwordPresenter.
 */
package com.welvenor.android.disu.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_PasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
  private final LoginModule module;

  private final Provider<ResetPasswordPresenterImpl> presenterProvider;

  public LoginModule_PasswordPresenterFactory(
      LoginModule module, Provider<ResetPasswordPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    return Preconditions.checkNotNull(
        module.passwordPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordPresenter> create(
      LoginModule module, Provider<ResetPasswordPresenterImpl> presenterProvider) {
    return new LoginModule_PasswordPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link LoginModule#passwordPresenter(ResetPasswordPresenterImpl)}. */
  public static ResetPasswordPresenter proxyPasswordPresenter(
      LoginModule instance, Object presenter) {
    // The parameter is typed Object and cast, so any argument other than a
    // ResetPasswordPresenterImpl fails with a ClassCastException.
    return instance.passwordPresenter((ResetPasswordPresenterImpl) presenter);
  }
}
