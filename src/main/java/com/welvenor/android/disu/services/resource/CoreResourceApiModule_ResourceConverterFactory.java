/*
 * Dagger factory that gets the ResourceConverter by calling
 * CoreResourceApiModule.resourceConverter on every get, with no caching of its own.
 */
package com.welvenor.android.disu.services.resource;

import com.github.jasminb.jsonapi.ResourceConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class CoreResourceApiModule_ResourceConverterFactory implements Factory<ResourceConverter> {
  private final CoreResourceApiModule module;

  public CoreResourceApiModule_ResourceConverterFactory(CoreResourceApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResourceConverter get() {

    // A null converter is rejected with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        module.resourceConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceConverter> create(CoreResourceApiModule module) {
    return new CoreResourceApiModule_ResourceConverterFactory(module);
  }

  /** Proxies {@link CoreResourceApiModule#resourceConverter()}. */
  public static ResourceConverter proxyResourceConverter(CoreResourceApiModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.resourceConverter();
  }
}
