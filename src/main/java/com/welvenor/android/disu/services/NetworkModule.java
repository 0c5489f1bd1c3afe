/*
 * Dagger module, including AppModule and CoreNetworkModule, that builds the single OkHttpClient
 * with the shared 60 second timeouts and disk cache, and sets the HTTP logging level.
 */
package com.welvenor.android.disu.services;

import com.welvenor.android.disu.di.AppModule;
import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Provides;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@dagger.Module(includes = { AppModule.class, CoreNetworkModule.class })
public final class NetworkModule {

    @PerApplication @Provides
    public OkHttpClient okHttpClient(Cache cache) {
        // The builder already carries the timeouts and, if installing it succeeded, the cache.
        final OkHttpClient.Builder clientBuilder = CoreNetworkModule.createOkHttpClient(cache);
        return clientBuilder.build();
    }

    @PerApplication @Provides
    public HttpLoggingInterceptor.Level provideLogLevel() {
        // NONE makes an HttpLoggingInterceptor built with this level log nothing.
        return HttpLoggingInterceptor.Level.NONE;
    }


}
