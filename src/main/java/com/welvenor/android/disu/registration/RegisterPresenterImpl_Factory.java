/*
 * Creates RegisterPresenterImpl instances for the dependency graph. get takes a UserController and
 * a base URL string from the stored providers and builds a new presenter on every call; any reuse
 * of an instance comes from whatever wraps this factory. newRegisterPresenterImpl builds one
 * directly from values that are already available, with no providers involved.
 */
package com.welvenor.android.disu.registration;

import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterImpl_Factory implements Factory<RegisterPresenterImpl> {
  private final Provider<UserController> userControllerProvider;

  private final Provider<String> baseUrlProvider;

  public RegisterPresenterImpl_Factory(
      Provider<UserController> userControllerProvider, 
      Provider<String> baseUrlProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider fails when get
    // is called.
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public RegisterPresenterImpl get() {
    return new RegisterPresenterImpl(userControllerProvider.get(), baseUrlProvider.get());
  }

  public static Factory<RegisterPresenterImpl> create(
      Provider<UserController> userControllerProvider, 
      Provider<String> baseUrlProvider) {
    return new RegisterPresenterImpl_Factory(userControllerProvider, baseUrlProvider);
  }

  /**
   * Proxies {@link RegisterPresenterImpl#RegisterPresenterImpl}.
   */
  public static RegisterPresenterImpl newRegisterPresenterImpl(UserController userController, String baseUrl) {
    return new RegisterPresenterImpl(userController, baseUrl);
  }
}
