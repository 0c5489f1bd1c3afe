/*
 * Actions the about screen forwards to its presenter; init comes from BasePresenter.
 */
package com.welvenor.android.disu.about;

import com.welvenor.android.disu.core.mvp.BasePresenter;

interface AboutPresenter extends BasePresenter<AboutView> {
    void onGooglePlayInfoPressed();
    void onWelvenorInfoPressed();
    void onClosePressed();
    void onBackPressed();
}
