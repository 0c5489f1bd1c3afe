/*
 * Connects LoginActivity to its layout. The constructor finds each required view by id and stores
 * it in the activity, wires the login button and the forgot-password link to the activity's
 * handlers, and loads four validation messages from resources. unbind() undoes the view and
 * listener part. The parent binding runs first in both directions, so the social-connect views are
 * handled there.
 */
package com.welvenor.android.disu.login;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.social.SocialConnectActivity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends SocialConnectActivity_ViewBinding<T> {
  /**
   * Kept only so unbind() can detach the click listeners; the forgot-password view has no field on
   * the activity, so this is its sole reference.
   */
  private View btnLoginView;
  private View tvForgotPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailInput'", FloatingTextInputWidget.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordInput'", FloatingTextInputWidget.class);
    target.tvTopMessage = Utils.findRequiredViewAsType(source, R.id.tv_top_message, "field 'tvTopMessage'", TextView.class);
    // If an id is missing from the layout, the findRequired calls throw, and the description
    // string names the affected field and method in that error.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginPressed'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // quick double tap calls onLoginPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPressed();
      }
    });
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onForgotPasswordPressed'");
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordPressed();
      }
    });

    Resources res = source.getResources();
    target.emptyEmailAndPassword = res.getString(R.string.login_status_email_and_password_empty);
    target.invalidEmail = res.getString(R.string.login_status_email_invalid);
    target.emptyPassword = res.getString(R.string.registration_status_password_empty);
    target.emptyEmail = res.getString(R.string.login_status_email_empty);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the activity's fields can still be
    // cleared after the parent has run.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.progressBar = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.tvTopMessage = null;
    target.btnLogin = null;
    target.contentContainer = null;

    // Removing the listeners stops the views from holding the activity. This code expects the
    // views stored by the constructor, so unbind must run only once per binding.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
  }
}
