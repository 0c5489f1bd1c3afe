/*
 * Builds LoginPresenterImpl objects, taking the UserController from its provider each time get()
 * is called.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final Provider<UserController> userControllerProvider;

  public LoginPresenterImpl_Factory(Provider<UserController> userControllerProvider) {
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    // Nothing is cached here, so each call returns a new presenter.
    return new LoginPresenterImpl(userControllerProvider.get());
  }

  public static Factory<LoginPresenterImpl> create(
      Provider<UserController> userControllerProvider) {
    return new LoginPresenterImpl_Factory(userControllerProvider);
  }

  /** Proxies {@link LoginPresenterImpl#LoginPresenterImpl(UserController)}. */
  public static LoginPresenterImpl newLoginPresenterImpl(UserController userController) {
    // Constructs a presenter directly from a given controller, with no provider involved.
    return new LoginPresenterImpl(userController);
  }
}
