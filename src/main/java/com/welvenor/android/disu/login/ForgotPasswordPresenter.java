/*
 * Presenter contract for the forgot-password screen: restore requests, email edits and a prefilled
 * email.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.core.mvp.BasePresenter;

interface ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    void onRestorePressed(String email);

    void onEmailChanged();

    void onHasExtraEmail(String email);
}
