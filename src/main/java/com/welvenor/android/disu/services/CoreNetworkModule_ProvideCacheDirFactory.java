/*
 * Supplies the cache directory File by passing the application context from its provider to
 * CoreNetworkModule.provideCacheDir on each get().
 */
package com.welvenor.android.disu.services;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;
import javax.inject.Provider;

public final class CoreNetworkModule_ProvideCacheDirFactory implements Factory<File> {
  private final CoreNetworkModule module;

  private final Provider<Context> appContextProvider;

  public CoreNetworkModule_ProvideCacheDirFactory(CoreNetworkModule module, Provider<Context> appContextProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later at get().
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public File get() {
    // A null directory from the module throws NullPointerException here with this message, whereas
    // proxyProvideCacheDir returns it unchecked.
    return Preconditions.checkNotNull(
        module.provideCacheDir(appContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(CoreNetworkModule module, Provider<Context> appContextProvider) {
    return new CoreNetworkModule_ProvideCacheDirFactory(module, appContextProvider);
  }

  /** Proxies {@link CoreNetworkModule#provideCacheDir(Context)}. */
  public static File proxyProvideCacheDir(CoreNetworkModule instance, Context appContext) {
    return instance.provideCacheDir(appContext);
  }
}
