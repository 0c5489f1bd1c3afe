/*
 * Provides the auth API's Retrofit, built on the @AuthApi client and base URL with a Gson
 * converter. It also stores that Retrofit in a public static field, so code outside the graph can
 * reach it.
 */
package com.welvenor.android.disu.services.auth;

import com.google.gson.Gson;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.services.ApiCommonModule;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(includes = ApiCommonModule.class)
public class CoreAuthApiModule {
    // The last built auth Retrofit; AuthErrorInterceptor reads OAuth errors with its converter.
    public static Retrofit retrofit;

    @Provides
    @AuthApi
    @PerApplication
    public Retrofit retrofit(@AuthApi OkHttpClient client, @AuthApi HttpUrl baseUrl, Gson gson) {
        // The static field stays null until this method first runs. Anything that reads it depends
        // on the graph having provided this Retrofit first.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit;
    }
}
