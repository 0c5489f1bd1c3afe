/*
 * Dagger factory for the resource-API OkHttpClient. On each get it resolves the base client, the
 * ApiAuthenticator and the interceptor list, then calls ResourceApiModule.okHttpClient, which
 * returns a new client derived from the base one.
 */
package com.welvenor.android.disu.services.resource;

import com.welvenor.android.disu.services.auth.ApiAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public final class ResourceApiModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ResourceApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<ApiAuthenticator> authenticatorProvider;
  private final Provider<List<Interceptor>> interceptorsProvider;

  public ResourceApiModule_OkHttpClientFactory(
      ResourceApiModule module, 
      Provider<OkHttpClient> okHttpClientProvider, 
      Provider<ApiAuthenticator> authenticatorProvider, 
      Provider<List<Interceptor>> interceptorsProvider) {  
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert authenticatorProvider != null;
    this.authenticatorProvider = authenticatorProvider;
    assert interceptorsProvider != null;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {

    // Each call builds another client. The null check guards only the value returned by the module
    // method.
    return Preconditions.checkNotNull(
        module.okHttpClient(okHttpClientProvider.get(), authenticatorProvider.get(), interceptorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ResourceApiModule module, 
      Provider<OkHttpClient> okHttpClientProvider, 
      Provider<ApiAuthenticator> authenticatorProvider, 
      Provider<List<Interceptor>> interceptorsProvider) {  
    return new ResourceApiModule_OkHttpClientFactory(module, okHttpClientProvider, authenticatorProvider, interceptorsProvider);
  }
}
