/*
 * Lists what the presenter can make the registration screen do: show field and request errors,
 * clear messages, show or hide progress, and open the login screen or a browser URL.
 */
package com.welvenor.android.disu.registration;

import com.welvenor.android.disu.core.mvp.BaseView;

interface RegisterView extends BaseView {
  void showErrorTosNotAccepted();
  void setEmailInvalid();
  void setPasswordInvalid();
  void showErrorEmailTaken(String errorMessage);
  void showErrorFacebookUserRegistered(String errorMessage);
  void showErrorGoogleUserRegistered(String errorMessage);
  void showErrorGeneralMessage(String errorMessage);
  void clearInfoMessages();
  void openLoginScreen(String email);
  void showProgressBar();
  void hideProgressBar();
  void openBrowser(String url);
}
