/*
 * Dagger factory for GoogleApiService. get() takes a Retrofit from its provider, asks
 * GoogleApiModule to create the service interface from it and rejects a null result.
 */
package com.welvenor.android.disu.services.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class GoogleApiModule_ProvideGoogleApiServiceFactory implements Factory<GoogleApiService> {
  private final GoogleApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GoogleApiModule_ProvideGoogleApiServiceFactory(GoogleApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleApiService get() {
    // Retrofit.create builds a dynamic proxy for the interface, so each get() call produces a new
    // proxy unless the provider is scoped.
    return Preconditions.checkNotNull(
        module.provideGoogleApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiService> create(GoogleApiModule module, Provider<Retrofit> retrofitProvider) {
    return new GoogleApiModule_ProvideGoogleApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link GoogleApiModule#provideGoogleApiService(Retrofit)}. */
  public static GoogleApiService proxyProvideGoogleApiService(GoogleApiModule instance, Retrofit retrofit) {
    // Skips the null check that get() performs.
    return instance.provideGoogleApiService(retrofit);
  }
}
