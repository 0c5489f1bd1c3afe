/*
 * Dagger factory that builds a WebViewPresenterImpl from a tracker provider and a data repository
 * provider.
 */
package com.welvenor.android.disu.web;

import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPresenterImpl_Factory implements Factory<WebViewPresenterImpl> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<DataRepository> dataRepositoryProvider;

  public WebViewPresenterImpl_Factory(
      Provider<Tracker> trackerProvider,
      Provider<DataRepository> dataRepositoryProvider) {  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  /**
   * Queries both providers and constructs a new presenter on every call, with no caching, so any
   * scoping has to come from whatever wraps this factory.
   */
  @Override
  public WebViewPresenterImpl get() {  
    return new WebViewPresenterImpl(trackerProvider.get(), dataRepositoryProvider.get());
  }

  public static Factory<WebViewPresenterImpl> create(
      Provider<Tracker> trackerProvider,
      Provider<DataRepository> dataRepositoryProvider) {  
    // Same as the constructor; the asserts there check for null providers only when assertions are
    // enabled.
    return new WebViewPresenterImpl_Factory(trackerProvider, dataRepositoryProvider);
  }

  /** Proxies {@link WebViewPresenterImpl#WebViewPresenterImpl} */
  public static WebViewPresenterImpl newWebViewPresenterImpl(Tracker tracker, DataRepository dataRepository) {
    return new WebViewPresenterImpl(tracker, dataRepository);
  }
}
