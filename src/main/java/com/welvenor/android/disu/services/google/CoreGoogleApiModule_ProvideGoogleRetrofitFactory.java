/*
 * Dagger factory for the unqualified Retrofit. get() reads an OkHttpClient, the interceptor list
 * and a Gson from its providers, hands them to CoreGoogleApiModule.provideGoogleRetrofit and fails
 * on a null result. Nothing is cached, so each get() builds a new client and Retrofit; any reuse
 * depends on the provider that wraps this factory.
 */
package com.welvenor.android.disu.services.google;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class CoreGoogleApiModule_ProvideGoogleRetrofitFactory implements Factory<Retrofit> {
  private final CoreGoogleApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<List<Interceptor>> interceptorsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Each assert fires only when assertions are enabled. Otherwise a null provider shows up as a
   * NullPointerException on the first get().
   */
  public CoreGoogleApiModule_ProvideGoogleRetrofitFactory(CoreGoogleApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<List<Interceptor>> interceptorsProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert interceptorsProvider != null;
    this.interceptorsProvider = interceptorsProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideGoogleRetrofit(okHttpClientProvider.get(), interceptorsProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(CoreGoogleApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<List<Interceptor>> interceptorsProvider, Provider<Gson> gsonProvider) {
    return new CoreGoogleApiModule_ProvideGoogleRetrofitFactory(module, okHttpClientProvider, interceptorsProvider, gsonProvider);
  }

  /** Proxies {@link CoreGoogleApiModule#provideGoogleRetrofit(OkHttpClient, List, Gson)}. */
  public static Retrofit proxyProvideGoogleRetrofit(CoreGoogleApiModule instance, OkHttpClient okHttpClient, List<Interceptor> interceptors, Gson gson) {
    // Bypasses both the providers and the null check; the caller supplies all three values.
    return instance.provideGoogleRetrofit(okHttpClient, interceptors, gson);
  }
}
