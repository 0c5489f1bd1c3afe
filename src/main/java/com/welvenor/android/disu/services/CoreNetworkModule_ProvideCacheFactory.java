/*
 * Supplies the OkHttp Cache by fetching the cache directory from its provider and handing it to
 * CoreNetworkModule.provideCache, rejecting a null result.
 */
package com.welvenor.android.disu.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;
import javax.inject.Provider;
import okhttp3.Cache;

public final class CoreNetworkModule_ProvideCacheFactory implements Factory<Cache> {
  private final CoreNetworkModule module;

  private final Provider<File> cacheDirProvider;

  public CoreNetworkModule_ProvideCacheFactory(CoreNetworkModule module, Provider<File> cacheDirProvider) {
    assert module != null;
    this.module = module;
    assert cacheDirProvider != null;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public Cache get() {
    // The directory is asked for anew on every call, so whether repeated get() calls share one
    // directory or one Cache depends on the providers and scoping around this factory.
    return Preconditions.checkNotNull(
        module.provideCache(cacheDirProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(CoreNetworkModule module, Provider<File> cacheDirProvider) {
    return new CoreNetworkModule_ProvideCacheFactory(module, cacheDirProvider);
  }

  /** Proxies {@link CoreNetworkModule#provideCache(File)}. */
  public static Cache proxyProvideCache(CoreNetworkModule instance, File cacheDir) {
    return instance.provideCache(cacheDir);
  }
}
