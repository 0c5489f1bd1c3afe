/*
 * Dagger module for shared networking objects: a logging interceptor at the injected level, a
 * Picasso that downloads through the injected OkHttpClient and logs failed loads, a default Gson,
 * and an HTTP disk cache in the http folder of the app cache directory. NetworkModule builds its
 * OkHttpClient by calling the static createOkHttpClient with that cache.
 */
package com.welvenor.android.disu.services;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

@dagger.Module
public class CoreNetworkModule {

    /**
     * Used for both the connect and the read timeout in createOkHttpClient.
     */
    private static final long CONNECTION_TIMEOUT_SECONDS = 60;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, the maximum size OkHttp's Cache keeps on disk.
     */
    private static final int HTTP_DISK_CACHE_SIZE = 20 * 1024 * 1024; // 20M Bytes

    @PerApplication @Provides
    HttpLoggingInterceptor provideHttpLoggingInterceptor(HttpLoggingInterceptor.Level logLevel) {
        return new HttpLoggingInterceptor().setLevel(logLevel);
    }

    @PerApplication @Provides
    Picasso providePicasso(@ApplicationContext Context context, OkHttpClient client) {
        return new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(client))
                .listener((picasso, uri, exception) -> {
                    final String format = "Failed to load image: %s";
                    final String message = String.format(format, uri);
                    Timber.e(exception, message);
                })
                .build();
    }

    @PerApplication @Provides
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @PerApplication @Provides
    Cache provideCache(File cacheDir) {
        return new Cache(cacheDir, HTTP_DISK_CACHE_SIZE);
    }

    @PerApplication @Provides
    File provideCacheDir(@ApplicationContext Context appContext) {
        // Resolves to a folder named http under the app cache directory, which provideCache uses.
        return new File(appContext.getCacheDir(), "http");
    }

    static OkHttpClient.Builder createOkHttpClient(Cache cache) {
        // A fresh client's newBuilder starts from OkHttp defaults. The caller can still change the
        // builder before build().
        final OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        clientBuilder.connectTimeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        clientBuilder.readTimeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // If installing the cache throws, the error is logged and the builder is returned without
        // a cache, so client setup carries on.
        try {
            clientBuilder.cache(cache);
        } catch (Exception e) {
            Timber.e(e, "Unable to install disk cache.");
        }
        return clientBuilder;
    }
}
