/*
 * Builds the base OkHttp client used by the other modules. It sets 60-second connect and read
 * timeouts and a 20 MiB disk cache in "kerber-http" under the app's cache directory. It also makes
 * a logging interceptor whose level comes from a flag. Each provideOkHttpClient call creates a new
 * client and a new Cache on that same directory.
 */
package com.welvenor.android.kerber;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

class NetworkModule {
    private static final long CONNECTION_TIMEOUT_SECONDS = 60L;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes.
     */
    private static final int HTTP_DISK_CACHE_SIZE = 20 * 1024 * 1024;

    public static OkHttpClient provideOkHttpClient(Context appContext) {
        final Cache cache = provideCache(appContext);
        return createOkHttpClient(cache)
                .build();
    }

    public static HttpLoggingInterceptor provideHttpLoggingInterceptor(boolean enabled) {
        return new HttpLoggingInterceptor().setLevel(provideLogLevel(enabled));
    }

    private static HttpLoggingInterceptor.Level provideLogLevel(boolean enabled) {
        // BODY logs headers and full bodies, while NONE silences output without removing the
        // interceptor.
        return enabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }


    private static Cache provideCache(Context context) {
        return new Cache(provideCacheDir(context), HTTP_DISK_CACHE_SIZE);
    }

    private static File provideCacheDir(Context appContext) {
        return new File(appContext.getCacheDir(), "kerber-http");
    }

    private static OkHttpClient.Builder createOkHttpClient(Cache cache) {
        // A default client serves only as the source of a builder carrying OkHttp's defaults.
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClient.Builder builder = okHttpClient.newBuilder()
                .connectTimeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // If setting the cache throws, the error is logged and the builder is returned without a
        // cache rather than failing.
        try {
            builder.cache(cache);
        } catch (Exception e) {
            Timber.e(e, "Unable to install disk cache.");
        }
        return builder;
    }

}
