/*
 * Presenter contract for SocialConnectView. It adds callbacks for activity results, a failed
 * connection resolution, Google sign-in taps, button setup and permission answers.
 */
package com.welvenor.android.disu.social;

import android.content.Intent;

import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

public interface SocialConnectPresenter extends LifecyclePresenter<SocialConnectView> {

  void onActivityResult(int requestCode, int resultCode, Intent data);

  void onFailedConnectionResult();

  void onGoogleSignInClicked();

  void onSetupSocialConnectButtonsCalled();

  void onPermissionsGranted();

  void onPermissionsDenied();
}
