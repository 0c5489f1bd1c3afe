/*
 * Creates an ApiAuthenticator around the AuthSessionController taken from its provider, with no
 * module involved since the class has an @Inject constructor.
 */
package com.welvenor.android.disu.services.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiAuthenticator_Factory implements Factory<ApiAuthenticator> {
  private final Provider<AuthSessionController> authSessionControllerProvider;

  public ApiAuthenticator_Factory(Provider<AuthSessionController> authSessionControllerProvider) {
    assert authSessionControllerProvider != null;
    this.authSessionControllerProvider = authSessionControllerProvider;
  }

  @Override
  public ApiAuthenticator get() {
    // A new authenticator is built on every call and nothing is cached here, so any single shared
    // instance must come from whatever holds the result.
    return new ApiAuthenticator(authSessionControllerProvider.get());
  }

  public static Factory<ApiAuthenticator> create(Provider<AuthSessionController> authSessionControllerProvider) {
    return new ApiAuthenticator_Factory(authSessionControllerProvider);
  }

  /** Proxies {@link ApiAuthenticator#ApiAuthenticator(AuthSessionController)}. */
  public static ApiAuthenticator newApiAuthenticator(AuthSessionController authSessionController) {
    return new ApiAuthenticator(authSessionController);
  }
}
