/*
 * Dagger factory for the place API's interceptor list. get() fetches the logging and API
 * interceptors from their providers and passes them to GoogleApiModule, which returns a new list
 * with the API interceptor first. This is the unqualified List<Interceptor> that
 * CoreGoogleApiModule adds to the places client.
 */
package com.welvenor.android.disu.services.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class GoogleApiModule_ProvideGoogleInterceptorsFactory implements Factory<List<Interceptor>> {
  private final GoogleApiModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<GoogleApiInterceptor> googleApiInterceptorProvider;

  public GoogleApiModule_ProvideGoogleInterceptorsFactory(GoogleApiModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<GoogleApiInterceptor> googleApiInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert httpLoggingInterceptorProvider != null;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    assert googleApiInterceptorProvider != null;
    this.googleApiInterceptorProvider = googleApiInterceptorProvider;
  }

  @Override
  public List<Interceptor> get() {
    // The providers are read in parameter order, logging first, even though the module puts the
    // API interceptor first in the list. An exception from either provider propagates out of
    // get().
    return Preconditions.checkNotNull(
        module.provideGoogleInterceptors(httpLoggingInterceptorProvider.get(), googleApiInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Interceptor>> create(GoogleApiModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<GoogleApiInterceptor> googleApiInterceptorProvider) {
    return new GoogleApiModule_ProvideGoogleInterceptorsFactory(module, httpLoggingInterceptorProvider, googleApiInterceptorProvider);
  }

  /** Proxies {@link GoogleApiModule#provideGoogleInterceptors(HttpLoggingInterceptor, GoogleApiInterceptor)}. */
  public static List<Interceptor> proxyProvideGoogleInterceptors(GoogleApiModule instance, HttpLoggingInterceptor httpLoggingInterceptor, GoogleApiInterceptor googleApiInterceptor) {
    // Runs the module method directly; the returned list is not null-checked here.
    return instance.provideGoogleInterceptors(httpLoggingInterceptor, googleApiInterceptor);
  }
}
