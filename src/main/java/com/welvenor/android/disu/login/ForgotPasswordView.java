/*
 * Operations the forgot-password presenter drives on its screen: switching between start and
 * success states, toggling progress, showing or clearing messages, and filling in the email.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.core.mvp.BaseView;

interface ForgotPasswordView extends BaseView {

    void displayInitialView();

    void displaySuccessView();

    void showProgressBar();

    void hideProgressBar();

    void showSuccessMessage();

    void showErrorMessageApi();

    void showErrorMessageNotRegistered();

    void showErrorMessageInvalidEmail();

    void clearInfoMessages();

    void close();

    void setEmailText(String email);
}
