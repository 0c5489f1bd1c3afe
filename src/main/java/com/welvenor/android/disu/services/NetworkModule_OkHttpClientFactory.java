/*
 * Supplies an OkHttpClient by handing the Cache from its provider to NetworkModule.okHttpClient.
 */
package com.welvenor.android.disu.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider) {
    // Assertions run only when enabled, so a null module or provider otherwise surfaces at get().
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null client from the module throws NullPointerException with this message;
    // proxyOkHttpClient skips the check.
    return Preconditions.checkNotNull(
        module.okHttpClient(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<Cache> cacheProvider) {
    return new NetworkModule_OkHttpClientFactory(module, cacheProvider);
  }

  /** Proxies {@link NetworkModule#okHttpClient(Cache)}. */
  public static OkHttpClient proxyOkHttpClient(NetworkModule instance, Cache cache) {
    return instance.okHttpClient(cache);
  }
}
