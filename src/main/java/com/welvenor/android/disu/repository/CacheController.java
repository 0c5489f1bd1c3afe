/*
 * Evicts entries from the OkHttp response cache whose URL contains a fixed path fragment, so later
 * requests for those resources go back to the network. Each invalidate method picks a fragment and
 * passes it to one private routine. That routine queues the scan on the injected executor and
 * returns at once. The scan walks the URL iterator from CacheProvider and removes each match
 * through it.
 */
package com.welvenor.android.disu.repository;

import com.welvenor.android.disu.di.scopes.PerApplication;

import hugo.weaving.DebugLog;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import timber.log.Timber;

@PerApplication
public class CacheController {

    private final CacheProvider cacheProvider;
    private final Executor executor;

    @Inject
    CacheController(CacheProvider cacheProvider, Executor executor) {
        this.cacheProvider = cacheProvider;
        this.executor = executor;
    }

    void invalidateOffersCache() {
        removeCacheForUrlThatContains("offers/");
    }

    void invalidateOffersCache(long offerId) {
        // For offerId 42 the fragment is "offers/42", which also matches "offers/420" because
        // matching is by substring.
        String offerDetailsUrl = "offers/" + offerId;
        removeCacheForUrlThatContains(offerDetailsUrl);
    }

    void invalidateCataloguePageMarkerCache() {
        removeCacheForUrlThatContains("page-markers/");
    }

    void invalidateLoyaltyRewardsCache() {
        removeCacheForUrlThatContains("users/loyalties/rewards");
    }

    // Removes, on the executor, every cached response whose URL contains the given value.
    @DebugLog
    private void removeCacheForUrlThatContains(final String value) {
        executor.execute(() -> {
            Iterator<String> iterator = getUrlIterator();

            // A null iterator means reading the cache URLs threw an IOException, and the scan then
            // removes nothing.
            if (iterator != null) {
                while (iterator.hasNext()) {
                    String url = iterator.next();
                    if (url.contains(value)) {
                        Timber.d("Removing from cache: %s", url);
                        // Removing through the OkHttp URL iterator evicts the matching cache
                        // entry.
                        iterator.remove();
                    }
                }
            }
        });
    }

    private Iterator<String> getUrlIterator() {
        Iterator<String> iterator = null;
        try {
            iterator = cacheProvider.provideCacheUrls();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return iterator;
    }
}
