/*
 * Supplies the Gson instance from CoreNetworkModule.provideGson, which takes no inputs, so the
 * factory holds only the module.
 */
package com.welvenor.android.disu.services;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreNetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final CoreNetworkModule module;

  public CoreNetworkModule_ProvideGsonFactory(CoreNetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    // Each call goes back to the module; a null result throws NullPointerException, unlike the
    // unchecked proxyProvideGson.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(CoreNetworkModule module) {
    return new CoreNetworkModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link CoreNetworkModule#provideGson()}. */
  public static Gson proxyProvideGson(CoreNetworkModule instance) {
    return instance.provideGson();
  }
}
