/*
 * Binds SocialConnectActivity's container, Facebook and Google buttons, Google click handler and
 * login label from a source view, after the parent binding runs. unbind clears those fields and
 * removes the click listener. unbind must run at most once, because it calls a method on
 * googleSignInView and then sets that field to null.
 */
package com.welvenor.android.disu.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.base.DialogActivity_ViewBinding;

public class SocialConnectActivity_ViewBinding<T extends SocialConnectActivity> extends DialogActivity_ViewBinding<T> {
  private View googleSignInView;

  @UiThread
  public SocialConnectActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.llSocialConnectButtonsContainer = Utils.findRequiredViewAsType(source, R.id.ll_social_connect_buttons_container, "field 'llSocialConnectButtonsContainer'", LinearLayout.class);
    target.btnFbConnect = Utils.findRequiredViewAsType(source, R.id.btn_fb_connect, "field 'btnFbConnect'", LoginButton.class);
    View view = Utils.findRequiredView(source, R.id.btn_google_sign_in, "field 'btnGoogleSignIn' and method 'onGoogleSignInClicked'");
    target.btnGoogleSignIn = Utils.castView(view, R.id.btn_google_sign_in, "field 'btnGoogleSignIn'", SignInButton.class);
    googleSignInView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding a tap to
    // onGoogleSignInClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleSignInClicked();
      }
    });
    // The label is read from the source view's resources, so it is available once binding
    // finishes.
    target.loginLbl = source.getResources().getString(R.string.auth_button_login_lbl);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.llSocialConnectButtonsContainer = null;
    target.btnFbConnect = null;
    target.btnGoogleSignIn = null;

    googleSignInView.setOnClickListener(null);
    googleSignInView = null;
  }
}
