/*
 * Callbacks that TeaserPresenterImpl drives: page selection, navigation, opening a static page by
 * id, and error display.
 */
package com.welvenor.android.disu.teaser;

interface TeaserView {

    void setTeaserPage(int pageIndex);

    void navigateToLoginScreen();

    void navigateToRegistrationScreen();

    void openWebView(String staticPageId);

    void showGeneralApiErrorMessage();
}
