/*
 * Builds the AuthApiService. It derives an OkHttp client from NetworkModule's base client, then
 * appends a logging interceptor and a BaseRequestInterceptor, both built from Config. That client
 * is bound to a Retrofit instance on the Config's auth base URL, using Gson conversion and RxJava
 * call adaptation. Each call builds a fresh client and Retrofit, and replaces the static Retrofit
 * field.
 */
package com.welvenor.android.kerber;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class AuthModule {

    /**
     * Null until provideAuthApiService first runs; afterwards it holds the most recently built
     * instance.
     */
    static Retrofit retrofit;

    static AuthApiService provideAuthApiService(Context appContext, Config config) {
        OkHttpClient okHttpClient = NetworkModule.provideOkHttpClient(appContext);
        List<Interceptor> interceptors = provideInterceptors(config);
        OkHttpClient authClient = provideAuthClient(okHttpClient, interceptors);
        // HttpUrl.parse yields null for an unparseable string, and Retrofit.Builder.baseUrl throws
        // on null or on a URL whose path does not end in "/", so a malformed auth URL fails here.
        HttpUrl baseAuthUrl = HttpUrl.parse(config.getBaseAuthUrl());
        return provideAuthRetrofit(authClient, baseAuthUrl).create(AuthApiService.class);
    }

    private static Retrofit provideAuthRetrofit(OkHttpClient authClient, HttpUrl baseUrl) {
        retrofit = new Retrofit.Builder()
                .client(authClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }

    private static OkHttpClient provideAuthClient(OkHttpClient okHttpClient, List<Interceptor> interceptors) {
        // newBuilder starts from the base client's settings, so the auth client keeps the
        // 60-second timeouts and disk cache while adding its own interceptors.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        // Application interceptors run in list order with the first outermost, so logging sees
        // each request before BaseRequestInterceptor handles it and sees the response after.
        for (Interceptor interceptor : interceptors) {
            builder.interceptors().add(interceptor);
        }
        return builder.build();
    }

    private static List<Interceptor> provideInterceptors(Config config) {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(NetworkModule.provideHttpLoggingInterceptor(config.isLoggingEnabled()));
        BaseRequestInterceptor requestInterceptor = new BaseRequestInterceptor(config);
        interceptors.add(requestInterceptor);
        return interceptors;
    }
}
