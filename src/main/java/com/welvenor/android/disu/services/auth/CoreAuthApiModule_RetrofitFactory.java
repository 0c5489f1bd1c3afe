/*
 * Dagger factory for the @AuthApi Retrofit. get() pulls a client, a base URL and a Gson from its
 * three providers, passes them to CoreAuthApiModule.retrofit and rejects a null result. That
 * method also assigns CoreAuthApiModule.retrofit, so each get() call replaces the static instance.
 */
package com.welvenor.android.disu.services.auth;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class CoreAuthApiModule_RetrofitFactory implements Factory<Retrofit> {
  private final CoreAuthApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  public CoreAuthApiModule_RetrofitFactory(CoreAuthApiModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> baseUrlProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are read in argument order: client, base URL, then Gson. checkNotNull throws a
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.retrofit(clientProvider.get(), baseUrlProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(CoreAuthApiModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> baseUrlProvider, Provider<Gson> gsonProvider) {
    return new CoreAuthApiModule_RetrofitFactory(module, clientProvider, baseUrlProvider, gsonProvider);
  }

  /** Proxies {@link CoreAuthApiModule#retrofit(OkHttpClient, HttpUrl, Gson)}. */
  public static Retrofit proxyRetrofit(CoreAuthApiModule instance, OkHttpClient client, HttpUrl baseUrl, Gson gson) {
    // Calls the module directly, without the null check that get() applies.
    return instance.retrofit(client, baseUrl, gson);
  }
}
