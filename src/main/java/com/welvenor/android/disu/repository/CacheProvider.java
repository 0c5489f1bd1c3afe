/*
 * Wraps the OkHttp Cache so callers can get an iterator over its stored request URLs; reading the
 * URLs may throw IOException.
 */
package com.welvenor.android.disu.repository;

import com.welvenor.android.disu.di.scopes.PerApplication;

import java.io.IOException;
import java.util.Iterator;

import javax.inject.Inject;

import okhttp3.Cache;

@PerApplication
class CacheProvider {

    private Cache cache;

    @Inject
    public CacheProvider(Cache cache) {
        this.cache = cache;
    }

    Iterator<String> provideCacheUrls() throws IOException {
        return cache.urls();
    }
}
