/*
 * Supplies the token API's client by taking a base OkHttpClient and the interceptor list from
 * their providers. It passes both to AuthApiModule.okHttpClient, which returns a new client with
 * the list appended.
 */
package com.welvenor.android.disu.services.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class AuthApiModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<List<Interceptor>> interceptorsProvider;

  public AuthApiModule_OkHttpClientFactory(AuthApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<List<Interceptor>> interceptorsProvider) {
    // A null module or provider passes these asserts unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert interceptorsProvider != null;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The base client is fetched before the list, and each call builds a new client, so sharing
    // one relies on the scoping around this factory; a null result throws NullPointerException,
    // unlike proxyOkHttpClient.
    return Preconditions.checkNotNull(
        module.okHttpClient(okHttpClientProvider.get(), interceptorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AuthApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<List<Interceptor>> interceptorsProvider) {
    return new AuthApiModule_OkHttpClientFactory(module, okHttpClientProvider, interceptorsProvider);
  }

  /** Proxies {@link AuthApiModule#okHttpClient(OkHttpClient, List)}. */
  public static OkHttpClient proxyOkHttpClient(AuthApiModule instance, OkHttpClient okHttpClient, List<Interceptor> interceptors) {
    return instance.okHttpClient(okHttpClient, interceptors);
  }
}
