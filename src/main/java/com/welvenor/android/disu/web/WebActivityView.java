/*
 * Declares what a web-content screen must offer its presenter: setup for static HTML or a live
 * URL, load progress and loading layouts, a loading check, going back, closing, and opening other
 * screens or apps.
 */
package com.welvenor.android.disu.web;

import com.welvenor.android.disu.core.mvp.BaseView;

interface WebActivityView extends BaseView {

    void setupViewForStaticPages(String url);

    void setupViewForWeb(String url);

    void setLoadingProgress(String progress);

    boolean isLoading();

    void navigateToHomeScreen();

    void openSearchActivity();

    void openActivityForUrl(String url);

    void openExternalBrowser(String url);

    void showRetryButton();

    void showLoadingLayoutStatic();

    void showLoadingLayoutWeb();

    void hideLoadingLayoutWeb();

    void hideLoadingLayoutStatic();

    void goBack();

    void close();
}
