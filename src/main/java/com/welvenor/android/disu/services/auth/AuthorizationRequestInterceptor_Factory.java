/*
 * Dagger factory for AuthorizationRequestInterceptor. Each get() asks the stored provider for an
 * AuthSessionController and wraps it in a new interceptor; nothing is cached here.
 */
package com.welvenor.android.disu.services.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthorizationRequestInterceptor_Factory implements Factory<AuthorizationRequestInterceptor> {
  private final Provider<AuthSessionController> authSessionControllerProvider;

  public AuthorizationRequestInterceptor_Factory(Provider<AuthSessionController> authSessionControllerProvider) {
    // The assert fires only when assertions are enabled. Otherwise a null provider fails later,
    // with a NullPointerException in get().
    assert authSessionControllerProvider != null;
    this.authSessionControllerProvider = authSessionControllerProvider;
  }

  @Override
  public AuthorizationRequestInterceptor get() {
    return new AuthorizationRequestInterceptor(authSessionControllerProvider.get());
  }

  public static Factory<AuthorizationRequestInterceptor> create(Provider<AuthSessionController> authSessionControllerProvider) {
    return new AuthorizationRequestInterceptor_Factory(authSessionControllerProvider);
  }

  /** Proxies {@link AuthorizationRequestInterceptor#AuthorizationRequestInterceptor(AuthSessionController)}. */
  public static AuthorizationRequestInterceptor newAuthorizationRequestInterceptor(AuthSessionController authSessionController) {
    // Builds the interceptor the same way get() does, but takes the controller from the caller
    // instead of the provider.
    return new AuthorizationRequestInterceptor(authSessionController);
  }
}
