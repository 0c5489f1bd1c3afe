/*
 * Declares what the social sign-in presenter needs from its screen: button setup,
 * account-permission checks and requests, Google error and resolution handling, progress and
 * alerts, and post-login navigation.
 */
package com.welvenor.android.disu.social;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.google.android.gms.common.ConnectionResult;

interface SocialConnectView {

  void setupGoogleSignInButton();

  void setupFacebookLoginButton(CallbackManager callbackManager,
      FacebookCallback<LoginResult> callback);

  boolean hasAccountPermission();

  void showPermissionsDisabledInfo();

  void requestAccountPermission();

  void handleGoogleErrorResult(int errorCode, int requestCode);

  /**
   * The presenter passes SIGN_IN as requestCode and reconnects when a RESULT_OK result with that
   * code reaches its onActivityResult.
   */
  void startResolutionForResult(ConnectionResult connectionResult, int requestCode);

  void showProgressView();

  void hideProgressView();

  void showGeneralApiErrorMessage();

  void showSocialConnectFailedAlert(String message);

  void close();

  void hideKeyboard();

  void onHandlePostLoginRedirection();
}
