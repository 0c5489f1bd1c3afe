/*
 * Dagger factory for CacheProvider. Its get method builds a new instance from the Cache supplied
 * by the provider, create wraps a provider in this factory, and the static helper builds one from
 * a given Cache.
 */
package com.welvenor.android.disu.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheProvider_Factory implements Factory<CacheProvider> {
  private final Provider<Cache> cacheProvider;

  public CacheProvider_Factory(Provider<Cache> cacheProvider) {
    // This check runs only when assertions are enabled.
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheProvider get() {
    return new CacheProvider(cacheProvider.get());
  }

  public static Factory<CacheProvider> create(Provider<Cache> cacheProvider) {
    return new CacheProvider_Factory(cacheProvider);
  }

  /** Proxies {@link CacheProvider#CacheProvider(Cache)}. */
  public static CacheProvider newCacheProvider(Cache cache) {
    return new CacheProvider(cache);
  }
}
