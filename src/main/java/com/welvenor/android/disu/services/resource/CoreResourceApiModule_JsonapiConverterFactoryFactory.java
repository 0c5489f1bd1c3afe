/*
 * Dagger factory that produces the JSON:API converter factory. On each get it takes a
 * ResourceConverter from its provider and hands it to
 * CoreResourceApiModule.jsonapiConverterFactory. This class caches nothing itself, so reuse
 * depends on how the component wraps it.
 */
package com.welvenor.android.disu.services.resource;

import com.github.jasminb.jsonapi.ResourceConverter;
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CoreResourceApiModule_JsonapiConverterFactoryFactory implements Factory<JSONAPIConverterFactory> {
  private final CoreResourceApiModule module;
  private final Provider<ResourceConverter> resourceConverterProvider;

  public CoreResourceApiModule_JsonapiConverterFactoryFactory(CoreResourceApiModule module, Provider<ResourceConverter> resourceConverterProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails later, inside get.
    assert module != null;
    this.module = module;
    assert resourceConverterProvider != null;
    this.resourceConverterProvider = resourceConverterProvider;
  }

  @Override
  public JSONAPIConverterFactory get() {

    // The provider is called first. A null result from the module method becomes a
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.jsonapiConverterFactory(resourceConverterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JSONAPIConverterFactory> create(CoreResourceApiModule module, Provider<ResourceConverter> resourceConverterProvider) {
    return new CoreResourceApiModule_JsonapiConverterFactoryFactory(module, resourceConverterProvider);
  }

  /** Proxies {@link CoreResourceApiModule#jsonapiConverterFactory(ResourceConverter)}. */
  public static JSONAPIConverterFactory proxyJsonapiConverterFactory(CoreResourceApiModule instance, ResourceConverter resourceConverter) {
    // Calls the module directly, with no provider lookup and no null check.
    return instance.jsonapiConverterFactory(resourceConverter);
  }
}
