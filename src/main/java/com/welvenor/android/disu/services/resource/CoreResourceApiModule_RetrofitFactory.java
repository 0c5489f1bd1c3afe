/*
 * Dagger factory for the resource-API Retrofit. On each get it pulls the client, the base URL and
 * the converter factory from its three providers and passes them, in that order, to
 * CoreResourceApiModule.retrofit. That method also writes the static
 * CoreResourceApiModule.retrofit field, so every get replaces that field's value.
 */
package com.welvenor.android.disu.services.resource;

import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class CoreResourceApiModule_RetrofitFactory implements Factory<Retrofit> {
  private final CoreResourceApiModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<HttpUrl> baseUrlProvider;
  private final Provider<JSONAPIConverterFactory> jsonapiConverterFactoryProvider;

  public CoreResourceApiModule_RetrofitFactory(
      CoreResourceApiModule module, 
      Provider<OkHttpClient> clientProvider, 
      Provider<HttpUrl> baseUrlProvider, 
      Provider<JSONAPIConverterFactory> jsonapiConverterFactoryProvider) {  
    // These checks take effect only when Java assertions are enabled; otherwise a null provider
    // fails later, in get.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert jsonapiConverterFactoryProvider != null;
    this.jsonapiConverterFactoryProvider = jsonapiConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {

    // The providers are invoked from left to right before the module call. A null Retrofit becomes
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.retrofit(clientProvider.get(), baseUrlProvider.get(), jsonapiConverterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      CoreResourceApiModule module, 
      Provider<OkHttpClient> clientProvider, 
      Provider<HttpUrl> baseUrlProvider, 
      Provider<JSONAPIConverterFactory> jsonapiConverterFactoryProvider) {  
    return new CoreResourceApiModule_RetrofitFactory(module, clientProvider, baseUrlProvider, jsonapiConverterFactoryProvider);
  }
}
