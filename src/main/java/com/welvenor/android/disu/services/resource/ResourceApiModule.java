/*
 * Sets up the HTTP stack for the resource API and exposes the Retrofit service. interceptors
 * builds an ordered list, and okHttpClient derives a client from the injected one with the
 * authenticator and that list. provideApiEndpoint builds the base URL from ApiConstants and the
 * version string. CoreResourceApiModule combines these into the @ResourceApi Retrofit, from which
 * resourceApiService creates ResourceApiService.
 */
package com.welvenor.android.disu.services.resource;

import com.welvenor.android.disu.di.qualifiers.ApiVersion;
import com.welvenor.android.disu.di.qualifiers.ResourceApi;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.services.ApiConstants;
import com.welvenor.android.disu.services.BaseRequestInterceptor;
import com.welvenor.android.disu.services.auth.ApiAuthenticator;
import com.welvenor.android.disu.services.auth.AuthorizationRequestInterceptor;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@Module(
    includes = {
        CoreResourceApiModule.class
    }
)
public class ResourceApiModule {

  public static Retrofit retrofit;

  @Provides
  @PerApplication
  public ResourceApiService resourceApiService(@ResourceApi Retrofit retrofit) {
    return retrofit.create(ResourceApiService.class);
  }

  @Provides
  @ResourceApi
  @PerApplication
  public OkHttpClient okHttpClient(OkHttpClient okHttpClient, ApiAuthenticator authenticator, @ResourceApi List<Interceptor> interceptors) {

    // newBuilder starts from the injected client's settings. Changes made to this builder leave
    // the injected client unchanged.
    OkHttpClient.Builder client = okHttpClient.newBuilder();

    client.authenticator(authenticator);

    // The interceptors are appended in list order, after any the base client already had.
    for (Interceptor interceptor : interceptors) {
      client.interceptors().add(interceptor);
    }

    return client.build();
  }

  @Provides
  @ResourceApi
  @PerApplication
  public List<Interceptor> interceptors(BaseRequestInterceptor baseRequestInterceptor, AuthorizationRequestInterceptor authRequestInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // OkHttp runs application interceptors in the order they were added. The logging interceptor
    // comes last, so it sees each request after the base and authorization interceptors have
    // changed it.
    List<Interceptor> interceptors = new ArrayList<>();
    interceptors.add(baseRequestInterceptor);
    interceptors.add(authRequestInterceptor);
    interceptors.add(httpLoggingInterceptor);

    return interceptors;
  }

  @Provides
  @ResourceApi
  @PerApplication
  public HttpUrl provideApiEndpoint(final ApiConstants apiConstants,
      @ApiVersion final String apiVersion) {
    // Plain string joining: if getBaseUrl returns "X/" and apiVersion is "v2", the URL is "X/v2/".
    // The trailing slash lets Retrofit resolve relative paths beneath the version segment.
    // HttpUrl.parse returns null for a string it cannot parse.
    return HttpUrl.parse(apiConstants.getBaseUrl() + apiVersion + "/");
  }
}
