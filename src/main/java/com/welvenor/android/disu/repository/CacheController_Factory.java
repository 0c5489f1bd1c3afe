/*
 * Supplies CacheController instances to Dagger by taking a CacheProvider and an Executor from
 * their providers on each get call. The static create method builds the factory, and a static
 * helper constructs the controller directly.
 */
package com.welvenor.android.disu.repository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CacheController_Factory implements Factory<CacheController> {
  private final Provider<CacheProvider> cacheProvider;

  private final Provider<Executor> executorProvider;

  public CacheController_Factory(
      Provider<CacheProvider> cacheProvider, Provider<Executor> executorProvider) {
    // These null checks run only when assertions are enabled.
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public CacheController get() {
    // Every call builds a new controller from the values the providers return at that moment.
    return new CacheController(cacheProvider.get(), executorProvider.get());
  }

  public static Factory<CacheController> create(
      Provider<CacheProvider> cacheProvider, Provider<Executor> executorProvider) {
    return new CacheController_Factory(cacheProvider, executorProvider);
  }

  /** Proxies {@link CacheController#CacheController(CacheProvider, Executor)}. */
  public static CacheController newCacheController(
      Object cacheProvider, Executor executor) {
    // The untyped argument is cast, so anything other than a CacheProvider fails with
    // ClassCastException.
    return new CacheController((CacheProvider) cacheProvider, executor);
  }
}
