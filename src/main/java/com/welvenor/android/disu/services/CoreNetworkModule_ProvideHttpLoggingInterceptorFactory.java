/*
 * Factory for the HttpLoggingInterceptor. Each get() takes the level from its provider, passes it
 * to CoreNetworkModule.provideHttpLoggingInterceptor, and throws if the result is null. With the
 * level NetworkModule provides, the interceptor logs nothing.
 */
package com.welvenor.android.disu.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class CoreNetworkModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final CoreNetworkModule module;
  private final Provider<HttpLoggingInterceptor.Level> logLevelProvider;

  public CoreNetworkModule_ProvideHttpLoggingInterceptorFactory(CoreNetworkModule module, Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    // Both constructor checks are asserts, so they are skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert logLevelProvider != null;
    this.logLevelProvider = logLevelProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The level is resolved on every call before the module builds the interceptor. A null
    // interceptor is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHttpLoggingInterceptor(logLevelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(CoreNetworkModule module, Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    return new CoreNetworkModule_ProvideHttpLoggingInterceptorFactory(module, logLevelProvider);
  }

  /** Proxies {@link CoreNetworkModule#provideHttpLoggingInterceptor(HttpLoggingInterceptor.Level)}. */
  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(CoreNetworkModule instance, HttpLoggingInterceptor.Level logLevel) {
    // Passes the level straight to the module, with no provider and no null check.
    return instance.provideHttpLoggingInterceptor(logLevel);
  }
}
