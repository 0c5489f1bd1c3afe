/*
 * Contract between the web screen and its presenter: lifecycle handling plus callbacks for loading
 * progress, navigation buttons, back presses and URL interception.
 */
package com.welvenor.android.disu.web;

import android.content.Intent;

import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

interface WebViewPresenter extends LifecyclePresenter<WebActivityView> {

    void init(WebActivityView view, Intent intent);

    void onProgressChanged(int progress);

    void onHomePressed();

    void onSearchPressed();

    void onBackPressed(boolean hasPages);

    boolean shouldOverrideUrlLoading(String url);
}
