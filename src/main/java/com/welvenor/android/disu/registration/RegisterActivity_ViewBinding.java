/*
 * Binds RegisterActivity's views, click and check listeners, and message strings from a root view,
 * on top of what SocialConnectActivity_ViewBinding binds, and reverses this in unbind. The
 * constructor finds each required view by id, casts it to the field's type, connects the terms
 * checkbox and the register button to activity callbacks, and reads seven strings from resources.
 * The two views that carry listeners are also kept in private fields, so unbind can detach their
 * listeners after the activity fields are cleared.
 */
package com.welvenor.android.disu.registration;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.social.SocialConnectActivity_ViewBinding;

public class RegisterActivity_ViewBinding<T extends RegisterActivity>
    extends SocialConnectActivity_ViewBinding<T> {
  private View cbAcceptTosView;

  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    // The superclass binding runs first, so its fields are set before this class's fields.
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailInput'", FloatingTextInputWidget.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordInput'", FloatingTextInputWidget.class);
    target.tvTopMessage = Utils.findRequiredViewAsType(source, R.id.tv_top_message, "field 'tvTopMessage'", TextView.class);
    View view;
    // The checkbox is looked up once and used for both the field and the listener, so the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.cb_accept_tos, "field 'cbAcceptTos' and method 'onAcceptTosCheckChanged'");
    target.cbAcceptTos = Utils.castView(view, R.id.cb_accept_tos, "field 'cbAcceptTos'", AppCompatCheckBox.class);
    cbAcceptTosView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            // Both arguments are dropped, so onAcceptTosCheckChanged gets no indication of the new
            // checked state.
            target.onAcceptTosCheckChanged();
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onRegisterPressed'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so rapid
    // taps reach onRegisterPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterPressed();
      }
    });
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    target.tvTosMessage = Utils.findRequiredViewAsType(source, R.id.tv_tos_message, "field 'tvTosMessage'", TextView.class);

    // Strings are read from the source view's resources, so they follow that view's configuration,
    // such as its locale.
    Resources res = source.getResources();
    target.emptyEmailAndPassword = res.getString(R.string.login_status_email_and_password_empty);
    target.invalidEmail = res.getString(R.string.login_status_email_invalid);
    target.invalidPassword = res.getString(R.string.register_activity_password_invalid);
    target.emptyPassword = res.getString(R.string.registration_status_password_empty);
    target.emptyEmail = res.getString(R.string.login_status_email_empty);
    target.loginText = res.getString(R.string.auth_button_login_lbl);
    target.socialLoginText = res.getString(R.string.google_login_btn_lbl);
  }

  @Override
  public void unbind() {
    // Held in a local variable so the field clears below still reach the activity after
    // super.unbind has run.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.progressBar = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.tvTopMessage = null;
    target.cbAcceptTos = null;
    target.btnRegister = null;
    target.contentContainer = null;
    target.tvTosMessage = null;

    ((CompoundButton) cbAcceptTosView).setOnCheckedChangeListener(null);
    cbAcceptTosView = null;
    // Removing the listeners stops these views from calling back into the activity after unbind.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
