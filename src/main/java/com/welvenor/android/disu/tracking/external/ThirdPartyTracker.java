/*
 * Sends a fire-and-forget HTTP GET to the tracking URL carried by a store, offer or catalogue
 * whenever a matching screen callback from DefaultTracker arrives. Each override picks one URL and
 * hands it to trackViaThirdPartyURL. That method skips blank values, builds a request and enqueues
 * it asynchronously on the tracker's own OkHttp client. Outcomes are only logged.
 */
package com.welvenor.android.disu.tracking.external;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.tracking.DefaultTracker;

import java.io.IOException;
import java.util.List;

import javax.inject.Singleton;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

@Singleton
public class ThirdPartyTracker extends DefaultTracker {

  private final OkHttpClient okHttpClient;

  public ThirdPartyTracker(OkHttpClient okHttpClient) {
    // newBuilder().build() makes a separate client instance from the injected client's settings.
    this.okHttpClient = okHttpClient.newBuilder().build();
  }

  @Override
  public void onStoreDetailsShown(Store store) {
    trackViaThirdPartyURL(store.getTrackingUrl());
  }

  @Override
  public void onStoreDetailsFilterScreenShown(Store store) {
    trackViaThirdPartyURL(store.getTrackingUrl());
  }

  @Override
  public void onCompanyStoreListInitialized(List<Store> stores) {
    // Only the first store's URL is sent, so the list must be non-empty; an empty list throws
    // IndexOutOfBoundsException.
    trackViaThirdPartyURL(stores.get(0).getTrackingUrl());
  }

  @Override
  public void onOfferScreenShown(Offer offer, Facility facility) {
    trackViaThirdPartyURL(offer.getTrackingUrl());
  }

  @Override
  public void onCatalogueScreenPageDisplayed(boolean isLastPage,
                                             Catalogue catalogue,
                                             Facility facility) {
    trackViaThirdPartyURL(catalogue.getPageTrackingUrl());
  }

  @Override
  public void onCatalogueScreenDisplayed(boolean isLastPage,
                                         Catalogue catalogue,
                                         Facility facility) {
    // A null catalogue sends nothing, and the catalogue URL always goes out before the page URL.
    if (catalogue != null) {
      trackViaThirdPartyURL(catalogue.getTrackingUrl());
      trackViaThirdPartyURL(catalogue.getPageTrackingUrl());
    }
  }

  public void trackViaThirdPartyURL(final String trackingUrl) {
    if (!Strings.isBlank(trackingUrl)) {
      Request request;
      try {
        // For a malformed URL, HttpUrl.parse returns null and the builder rejects it with an
        // exception; the catch turns that into a log line and an early return.
        request = new Request.Builder().url(HttpUrl.parse(trackingUrl)).build();
      } catch (Exception e) {
        Timber.e("Error while creating request for third party tracking: %s", e.getMessage());
        return;
      }

      okHttpClient.newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          Timber.e("Tracking for URL: %1$s failed. %2$s", trackingUrl, e.toString());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
          Timber.d("Tracking for URL: %s was successful.", trackingUrl);
          // The body is never read; closing the response releases its connection.
          response.close();
        }
      });
    }
  }
}
