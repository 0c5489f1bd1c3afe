/*
 * Abstract dialog activity hosting Google and Facebook sign-in buttons. It forwards lifecycle
 * events, taps, activity results and permission answers to an injected SocialConnectPresenter, and
 * carries out the screen actions the presenter requests through SocialConnectView. presenter must
 * already be injected when onCreate runs, because init is called on it there. The GET_ACCOUNTS
 * permission is checked and requested here, and only answers under its own request code reach the
 * presenter. Subclasses use the protected helpers to set up, show or hide the button row, trigger
 * the Facebook button, and close with RESULT_OK after login.
 */
package com.welvenor.android.disu.social;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.FontUtils;
import com.welvenor.android.disu.core.ui.base.DialogActivity;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.services.ApiHelper;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class SocialConnectActivity extends DialogActivity implements SocialConnectView {

  /**
   * Request code sent with the GET_ACCOUNTS request and matched in both permission callbacks, so
   * answers to other requests are ignored here.
   */
  private static final int PERMISSION_GET_ACCOUNTS = 51;

  @BindString(R.string.auth_button_login_lbl)
  String loginLbl;

  @Inject
  SocialConnectPresenter presenter;

  @BindView(R.id.btn_google_sign_in)
  SignInButton btnGoogleSignIn;

  @BindView(R.id.btn_fb_connect)
  LoginButton btnFbConnect;

  @BindView(R.id.ll_social_connect_buttons_container)
  LinearLayout llSocialConnectButtonsContainer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter.init(this);
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // The superclass sees the result first. The presenter then receives results for every request
    // code, including the one passed to startResolutionForResult.
    super.onActivityResult(requestCode, resultCode, data);

    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onHandlePostLoginRedirection() {
    handlePostLoginRedirection();
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override
  public boolean hasAccountPermission() {
    return ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public void requestAccountPermission() {
    requestAppPermission(Manifest.permission.GET_ACCOUNTS, PERMISSION_GET_ACCOUNTS);
  }

  @Override
  protected void onPermissionGranted(int requestCode) {
    if (requestCode == PERMISSION_GET_ACCOUNTS) {
      presenter.onPermissionsGranted();
    }
  }

  @Override
  protected void onPermissionDenied(int requestCode) {
    if (requestCode == PERMISSION_GET_ACCOUNTS) {
      presenter.onPermissionsDenied();
    }
  }

  @Override
  public void showPermissionsDisabledInfo() {
    showPermissionDeniedInfo(R.string.account_permission_denied_info_message);
  }

  @Override
  protected void onStop() {
    super.onStop();
    presenter.onStop();
  }

  @OnClick(R.id.btn_google_sign_in)
  public void onGoogleSignInClicked() {
    presenter.onGoogleSignInClicked();
  }

  @Override
  public void showGeneralApiErrorMessage() {
    showErrorMessage(getString(R.string.general_api_error_message));
  }

  @Override
  public void showProgressView() {
    showProgressDialog();
  }

  @Override
  public void hideProgressView() {
    hideProgressDialog();
  }

  @Override
  public void showSocialConnectFailedAlert(String message) {
    showErrorMessage(message);
  }

  @Override
  public void hideKeyboard() {
    AndroidUtils.hideKeyboard(this);
  }

  @Override
  public void startResolutionForResult(ConnectionResult connectionResult, int requestCode) {
    try {
      // Launches the resolution that Google Play services offers; its outcome comes back through
      // onActivityResult under requestCode.
      connectionResult.startResolutionForResult(this, requestCode);
    } catch (IntentSender.SendIntentException e) {
      // If the resolution intent cannot be sent, no result will come back for it, so the failure
      // is logged and reported to the presenter instead.
      Timber.w(e, "Could not resolve ConnectionResult.");
      presenter.onFailedConnectionResult();
    }
  }

  @Override
  public void setupGoogleSignInButton() {
    // Restyle the text view inside the Google sign-in button
    for (int i = 0; i < btnGoogleSignIn.getChildCount(); i++) {
      View v = btnGoogleSignIn.getChildAt(i);
      if (v instanceof TextView) {
        TextView tv = (TextView) v;
        tv.setText(loginLbl);
        tv.setTypeface(FontUtils.getRobotoBold());
        return;
      }
    }
  }

  @Override
  public void setupFacebookLoginButton(final CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
    // Login results go to the given callback through the given CallbackManager, which must also
    // receive activity results for the callback to fire.
    btnFbConnect.registerCallback(callbackManager, callback);
    btnFbConnect.setTypeface(FontUtils.getRobotoBold());
    btnFbConnect.setReadPermissions(ApiHelper.getFacebookPermissions());
  }

  @Override
  public void close() {
    finish();
  }

  @Override
  public void handleGoogleErrorResult(int errorCode, int requestCode) {
    GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
    int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
    // A Play services dialog appears only when the services are unavailable and the user can
    // resolve the problem. In every other case the generic API error message is shown.
    if (resultCode != ConnectionResult.SUCCESS && apiAvailability.isUserResolvableError(resultCode)) {
      apiAvailability.getErrorDialog(this, resultCode, requestCode).show();
    } else {
      showGeneralApiErrorMessage();
    }
  }

  protected void performFacebookButtonClick() {
    // Simulates a tap, so subclasses can start the Facebook login without the user pressing the
    // button.
    btnFbConnect.performClick();
  }

  protected void setupSocialConnectButtons() {
    presenter.onSetupSocialConnectButtonsCalled();
  }

  protected void showSocialConnectButtons() {
    llSocialConnectButtonsContainer.setVisibility(View.VISIBLE);
  }

  protected void hideSocialConnectButtons() {
    llSocialConnectButtonsContainer.setVisibility(View.GONE);
  }

  protected void handlePostLoginRedirection() {
    // The three inherited flags are switched off before setResult and finish, so the activity
    // closes with them false and the caller receives RESULT_OK.
    showLoyaltyMessages = false;
    showLocalDataSyncDialog = false;
    showPromoCodeDialog = false;

    setResult(RESULT_OK);
    finish();
  }
}
