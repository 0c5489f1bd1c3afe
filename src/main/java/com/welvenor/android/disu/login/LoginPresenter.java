/*
 * Login screen actions that the activity forwards; init with an email prefills that field, and
 * onLoginPressed takes the password before the email.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.core.mvp.BasePresenter;

interface LoginPresenter extends BasePresenter<LoginView> {
  void init(LoginView view, String email);

  void onForgotPasswordPressed(String email);

  void onLoginPressed(String password, String email);

  void onEmailChanged();

  void onPasswordChanged();
}
