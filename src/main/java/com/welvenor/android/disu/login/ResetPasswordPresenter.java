/*
 * Presenter contract for the reset-password screen: it receives token presence, field edits and
 * the reset button press from the view.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

interface ResetPasswordPresenter extends LifecyclePresenter<ResetPasswordView> {
    void onHasRequestToken(String requestToken);

    void onMissingRequestToken();

    void onPasswordChanged();

    void onConfirmPasswordChanged();

    void onResetPasswordPressed(String passwordText, String confirmPasswordText);
}
