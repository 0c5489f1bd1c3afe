/*
 * Supplies AuthApiService by taking the Retrofit from its provider and passing it to
 * AuthApiModule.authApiService, which creates the interface's implementation.
 */
package com.welvenor.android.disu.services.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AuthApiModule_AuthApiServiceFactory implements Factory<AuthApiService> {
  private final AuthApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthApiModule_AuthApiServiceFactory(AuthApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiService get() {
    // Every call fetches the Retrofit and creates a fresh service object, so reuse relies on the
    // scoping applied around this factory; a null result throws NullPointerException, whereas
    // proxyAuthApiService does not check.
    return Preconditions.checkNotNull(
        module.authApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthApiService> create(AuthApiModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthApiModule_AuthApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link AuthApiModule#authApiService(Retrofit)}. */
  public static AuthApiService proxyAuthApiService(AuthApiModule instance, Retrofit retrofit) {
    return instance.authApiService(retrofit);
  }
}
