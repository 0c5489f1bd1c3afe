/*
 * Drives a social sign-in screen: it builds a Google API client with the sign-in scopes and the
 * Plus API, gives the view a Facebook callback manager and callback, and reacts to login outcomes
 * delivered as event bus events. Google sign-in runs as a loop. A click or a permission grant
 * checks account permission and connects the client if needed, and onConnected re-enters the same
 * path to ask the user controller to log in. A failed connection hands the view a resolution flow,
 * and when its result returns with SIGN_IN and OK, the client connects again. init must run before
 * any other call, since every later path uses the view and client it sets.
 */
package com.welvenor.android.disu.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.login.LoginEvent;
import com.welvenor.android.disu.services.ApiHelper;
import com.welvenor.android.disu.user.UserController;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"PMD.ExcessiveImports", "PMD.SingularField"})
class SocialConnectPresenterImpl implements SocialConnectPresenter,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

  // Request code handed to the view for unresolvable connection errors; it differs from SIGN_IN,
  // so its results never pass the SIGN_IN check in onActivityResult.
  private static final int PLAY_ERROR_RESOLUTION_REQUEST_CODE = 12;
  // Request code for the resolution flow; onActivityResult reconnects only when a result with this
  // code arrives as RESULT_OK.
  private static final int SIGN_IN = 11;
  private SocialConnectView view;
  // Created once per presenter and given both to the Facebook login button and to
  // onActivityResult, so the SDK receives results for the login it started.
  private CallbackManager fbCallbackManager;
  // Null until init runs; onStop, onActivityResult and every sign-in path dereference it.
  private GoogleApiClient googleApiClient;

  private final UserController userController;
  private final EventBus eventBus;

  @Inject SocialConnectPresenterImpl(UserController userController, EventBus eventBus) {
    this.fbCallbackManager = CallbackManager.Factory.create();
    this.userController = userController;
    this.eventBus = eventBus;
  }

  @Override public void init(SocialConnectView view) {
    this.view = view;

    GoogleApiClient.Builder builder = new GoogleApiClient.Builder(App.get());
    // Every scope from ApiHelper is added before build; an empty list adds none, leaving only
    // Plus.API.
    for (Scope scope : ApiHelper.getGoogleSignInScopes()) {
      builder.addScope(scope);
    }
    // Registers this presenter for both outcomes, so each connect() below reports back through
    // onConnected or onConnectionFailed.
    googleApiClient = builder.addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .addApi(Plus.API)
        .build();
  }

  @Override public void onCreate() {
  }

  @Override public void onStart() {
  }

  @Override public void onResume() {
    // The guard lets onResume run repeatedly, because EventBus throws when the same subscriber
    // registers twice.
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }
  }

  @Override public void onStop() {
    // Events posted between onStop and the next onResume are not delivered here; the disconnect
    // also makes the next sign-in start with connect().
    if (eventBus.isRegistered(this)) {
      eventBus.unregister(this);
    }
    googleApiClient.disconnect();
  }

  @Override public void onPause() {
  }

  @Override public void onDestroy() {

  }

  // Every result reaches both handlers: the Facebook manager picks out its own request codes, and
  // Google continues only for SIGN_IN with RESULT_OK.
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Facebook SDK callback
    fbCallbackManager.onActivityResult(requestCode, resultCode, data);

    // Google Play Services callback
    if (requestCode == SIGN_IN && resultCode == Activity.RESULT_OK) {
      view.showProgressView();
      googleApiClient.connect();
    }
  }

  // Shared by click, permission grant and onConnected. For example, a first click on a
  // disconnected client shows progress and calls connect(); onConnected comes back here, finds the
  // client connected and calls loginWithGoogle.
  private void handleGoogleSignIn() {
    if (view.hasAccountPermission()) {
      view.showProgressView();
      if (!googleApiClient.isConnected()) {
        googleApiClient.connect();
      } else {
        userController.loginWithGoogle(App.get(), googleApiClient);
      }
    } else {
      view.requestAccountPermission();
    }
  }

  @Override public void onGoogleSignInClicked() {
    handleGoogleSignIn();
  }

  // Retries the connection directly, without the permission check that handleGoogleSignIn makes.
  @Override public void onFailedConnectionResult() {
    view.showProgressView();
    googleApiClient.connect();
  }

  @Override public void onPermissionsGranted() {
    handleGoogleSignIn();
  }

  @Override public void onPermissionsDenied() {
    view.showPermissionsDisabledInfo();
  }

  @Override public void onSetupSocialConnectButtonsCalled() {
    view.setupGoogleSignInButton();

    FacebookCallback<LoginResult> facebookCallback =
        userController.getFacebookStatusCallback();
    view.setupFacebookLoginButton(fbCallbackManager, facebookCallback);
  }

  @DebugLog @Override public void onConnected(Bundle bundle) {
    handleGoogleSignIn();
  }

  @DebugLog @Override public void onConnectionSuspended(int cause) {
  }

  @DebugLog @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    // Hidden first because every connect() path shows progress before connecting.
    view.hideProgressView();

    if (connectionResult.hasResolution()) {
      // Passing SIGN_IN means a successful resolution comes back through onActivityResult and
      // reconnects.
      view.startResolutionForResult(connectionResult, SIGN_IN);
    } else {
      // No resolution available; let the view handle the error code
      view.handleGoogleErrorResult(connectionResult.getErrorCode(),
          PLAY_ERROR_RESOLUTION_REQUEST_CODE);
    }
  }

  // Event bus
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(final SocialConnectFailedEvent event) {
    // Clears the default Google account so the next attempt does not reuse it, then hides the
    // progress view.
    view.showSocialConnectFailedAlert(event.getMessage());
    clearDefaultGoogleAccount();
    view.hideProgressView();
  }

  // Only shows progress; in this class it is hidden again by a LoginEvent, a
  // SocialConnectFailedEvent or a connection failure.
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(final FacebookConnectSuccessEvent e) {
    view.showProgressView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(final LoginEvent event) {
    view.hideProgressView();
    view.hideKeyboard();
    clearDefaultGoogleAccount();
    view.onHandlePostLoginRedirection();
  }

  // Plus.AccountApi needs a connected client, so nothing is cleared while disconnected, for
  // example after onStop.
  private void clearDefaultGoogleAccount() {
    if (googleApiClient.isConnected()) {
      Plus.AccountApi.clearDefaultAccount(googleApiClient);
    }
  }
}
