/*
 * Dagger factory for the resource-API base URL. It reads ApiConstants and the @ApiVersion string
 * from its providers and calls ResourceApiModule.provideApiEndpoint.
 */
package com.welvenor.android.disu.services.resource;

import com.welvenor.android.disu.services.ApiConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

@SuppressWarnings("all")
public final class ResourceApiModule_ProvideApiEndpointFactory implements Factory<HttpUrl> {
  private final ResourceApiModule module;
  private final Provider<ApiConstants> apiConstantsProvider;
  private final Provider<String> apiVersionProvider;

  public ResourceApiModule_ProvideApiEndpointFactory(
      ResourceApiModule module, 
      Provider<ApiConstants> apiConstantsProvider, 
      Provider<String> apiVersionProvider) {  
    assert module != null;
    this.module = module;
    assert apiConstantsProvider != null;
    this.apiConstantsProvider = apiConstantsProvider;
    assert apiVersionProvider != null;
    this.apiVersionProvider = apiVersionProvider;
  }

  @Override
  public HttpUrl get() {

    // Because HttpUrl.parse returns null for input it cannot parse, a malformed base URL or
    // version shows up here as a NullPointerException with this message, not as a null endpoint.
    return Preconditions.checkNotNull(
        module.provideApiEndpoint(apiConstantsProvider.get(), apiVersionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(
      ResourceApiModule module, 
      Provider<ApiConstants> apiConstantsProvider, 
      Provider<String> apiVersionProvider) {  
    return new ResourceApiModule_ProvideApiEndpointFactory(module, apiConstantsProvider, apiVersionProvider);
  }
}
