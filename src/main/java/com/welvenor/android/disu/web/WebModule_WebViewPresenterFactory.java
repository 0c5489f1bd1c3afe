/*
 * Each get() takes a WebViewPresenterImpl from presenterProvider, passes it through
 * WebModule.webViewPresenter, and throws a NullPointerException if the result is null. The factory
 * caches nothing, so DaggerWebComponent wraps it in DoubleCheck to reuse one presenter.
 */
package com.welvenor.android.disu.web;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebModule_WebViewPresenterFactory
        implements Factory<WebViewPresenter> {
  private final WebModule module;

  private final Provider<WebViewPresenterImpl> presenterProvider;

  public WebModule_WebViewPresenterFactory(
      WebModule module,
      Provider<WebViewPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewPresenter get() {
    return Preconditions.checkNotNull(
        module.webViewPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewPresenter> create(
      WebModule module,
      Provider<WebViewPresenterImpl> presenterProvider) {
    return new WebModule_WebViewPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link WebModule#webViewPresenter(WebViewPresenterImpl)}. */
  public static WebViewPresenter proxyWebViewPresenter(
      WebModule instance,
      Object presenter) {
    // The argument is typed Object and cast here, so anything other than a WebViewPresenterImpl
    // fails with a ClassCastException.
    return instance.webViewPresenter((WebViewPresenterImpl) presenter);
  }
}
