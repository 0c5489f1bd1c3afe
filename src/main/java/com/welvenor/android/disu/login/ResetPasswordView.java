/*
 * Screen operations the presenter drives: navigation, closing, clearing and showing errors, and
 * toggling the progress bar.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.core.mvp.BaseView;

interface ResetPasswordView extends BaseView {
    void navigateToHomeScreen();

    void close();

    void clearInfoMessages();

    void showErrorMessagePasswordEmpty();

    void showErrorMessagePasswordsDontMatch();

    void showProgressBar();

    void hideProgressBar();

    void showErrorMessage(String message);
}
