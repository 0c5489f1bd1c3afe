/*
 * Declares the calls the registration screen makes into its presenter; the presenter is bound to a
 * RegisterView through BasePresenter, and onRegisterPressed receives the form values.
 */
package com.welvenor.android.disu.registration;

import com.welvenor.android.disu.core.mvp.BasePresenter;

interface RegisterPresenter extends BasePresenter<RegisterView> {
  void onAcceptTosCheckChanged();
  void onEmailChanged();
  void onPasswordChanged();
  void onRegisterPressed(boolean isAccepted, String email, String password);
  void onOpenLoginScreenPressed(String email);
  void onTosInfoPressed();
}
