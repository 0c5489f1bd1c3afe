/*
 * Operations the login presenter calls on the screen: navigation, progress display, prefilling the
 * email, and showing or clearing field errors.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.core.mvp.BaseView;

interface LoginView extends BaseView {

    void openForgotPasswordActivity(String email);

    void showProgressBar();

    void hideProgressBar();

    void showEmptyEmailError();

    void showInvalidEmailError();

    void setEmail(String email);

    void clearEmailError();

    void showError(String errorMsg);

    void showInvalidPasswordError();

    void showEmptyPasswordMessage();

    void clearPasswordError();

    void showEmptyEmailAndPasswordError();
}
