/*
 * Builds the Retrofit implementation of ResourceApiService. It copies the OkHttp client from
 * NetworkModule, adds a logging interceptor and a BaseRequestInterceptor, and sets up JSON:API
 * conversion for a fixed set of resource classes. The resulting Retrofit is kept in a static field
 * before the service proxy is created from it.
 */
package com.welvenor.android.kerber;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

class ResourceModule {
  /**
   * Holds the Retrofit built by the latest provideResourceApiService call and is replaced on every
   * call.
   */
  static Retrofit retrofit;

  static ResourceApiService provideResourceApiService(Context context, Config config) {
    List<Interceptor> interceptors = provideInterceptors(config);
    OkHttpClient client =
        provideResourceClient(NetworkModule.provideOkHttpClient(context), interceptors);

    JSONAPIConverterFactory jsonapiConverterFactory = provideJsonApiConverter();

    // HttpUrl.parse returns null for a malformed URL, which Retrofit's builder rejects, so the
    // configured base URL must be a valid http or https URL.
    return provideResourceRetrofit(client, HttpUrl.parse(config.getBaseResourceUrl()),
        jsonapiConverterFactory).create(ResourceApiService.class);
  }

  private static Retrofit provideResourceRetrofit(OkHttpClient httpClient,
      HttpUrl baseUrl,
      JSONAPIConverterFactory jsonapiConverterFactory) {

    retrofit = new Retrofit.Builder()
        .client(httpClient)
        .baseUrl(baseUrl)
        .addConverterFactory(jsonapiConverterFactory)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();

    return retrofit;
  }

  private static JSONAPIConverterFactory provideJsonApiConverter() {
    return new JSONAPIConverterFactory(provideResourceConverter());
  }

  /**
   * The converter maps only the classes registered here, so a resource type added to
   * ResourceApiService must also be listed.
   */
  static ResourceConverter provideResourceConverter() {
    return new ResourceConverter(
        new ObjectMapper(),
        BaseResource.class,
        DevicesResource.class,
        ResetPasswordResource.class,
        RegisterNativeResource.class,
        FacebookNotConnectedResource.class,
        RegisterFacebookResource.class,
        UserResource.class);
  }

  private static OkHttpClient provideResourceClient(OkHttpClient okHttpClient,
      List<Interceptor> interceptors) {
    // newBuilder keeps the base client's settings and connection pool and leaves that client
    // unchanged.
    OkHttpClient.Builder client = okHttpClient.newBuilder();

    for (Interceptor interceptor : interceptors) {
      client.interceptors().add(interceptor);
    }

    return client.build();
  }

  private static List<Interceptor> provideInterceptors(Config config) {
    List<Interceptor> interceptors = new ArrayList<>();

    // Application interceptors run in list order, so the logging interceptor sees each request
    // before BaseRequestInterceptor handles it.
    interceptors.add(NetworkModule.provideHttpLoggingInterceptor(config.isLoggingEnabled()));
    interceptors.add(new BaseRequestInterceptor(config));

    return interceptors;
  }
}
