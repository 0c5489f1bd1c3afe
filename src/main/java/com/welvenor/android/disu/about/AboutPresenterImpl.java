/*
 * Keeps the AboutView given to init and answers each action by calling it back. It shows the
 * version name from BuildConfig, opens one of two fixed web addresses, or closes the screen.
 */
package com.welvenor.android.disu.about;

import com.welvenor.android.disu.BuildConfig;

import javax.inject.Inject;

class AboutPresenterImpl implements AboutPresenter {

    private AboutView view;

    @Inject AboutPresenterImpl() {
    }

    /**
     * Must run first: every other method calls view, which stays null until init sets it.
     */
    @Override public void init(AboutView view) {
        this.view = view;
        view.setupView(BuildConfig.VERSION_NAME);
    }

    @Override public void onWelvenorInfoPressed() {
        view.navigateToUrl("http://www.appmaker.example/en/");
    }

    @Override public void onGooglePlayInfoPressed() {
        view.navigateToUrl("https://play.google.com/store/apps/details?id=com.welvenor.android.wgw");
    }

    @Override public void onClosePressed() {
        view.close();
    }

    @Override public void onBackPressed() {
        view.close();
    }
}
