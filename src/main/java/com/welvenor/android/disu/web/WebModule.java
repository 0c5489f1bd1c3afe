/*
 * Exposes WebViewPresenterImpl as the WebViewPresenter interface, with one instance per
 * activity-scoped component.
 */
package com.welvenor.android.disu.web;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class WebModule {

    @Provides
    @PerActivity
    WebViewPresenter webViewPresenter(WebViewPresenterImpl impl) {
        return impl;
    }
}
