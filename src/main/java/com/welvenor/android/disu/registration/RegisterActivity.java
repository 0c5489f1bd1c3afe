/*
 * Runs the registration screen. It binds the layout's views and strings, forwards input and widget
 * events to an injected RegisterPresenter, and implements RegisterView so the presenter can show
 * field errors, banners and progress and can navigate. The presenter comes from
 * DaggerRegistrationComponent through injectDependencies(). The presenter receives the view only
 * at the end of onCreate, after views and listeners are set. Keyboard callbacks hide the social
 * sign-in buttons and top message while the keyboard is open and restore them when it closes.
 */
package com.welvenor.android.disu.registration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.FontUtils;
import com.welvenor.android.disu.core.ui.InfoMessage;
import com.welvenor.android.disu.core.ui.KeyboardListener;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.login.LoginActivity;
import com.welvenor.android.disu.social.SocialConnectActivity;

import javax.inject.Inject;

public class RegisterActivity extends SocialConnectActivity
    implements RegisterView,
    KeyboardListener {

  @BindView(R.id.tv_top_message) TextView tvTopMessage;
  @BindView(R.id.cb_accept_tos) AppCompatCheckBox cbAcceptTos;
  @BindView(R.id.et_email) FloatingTextInputWidget emailInput;
  @BindView(R.id.et_password) FloatingTextInputWidget passwordInput;
  @BindView(R.id.btn_register) Button btnRegister;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.tv_tos_message) TextView tvTosMessage;
  @BindView(R.id.fl_content_container) FrameLayout contentContainer;
  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindString(R.string.login_status_email_and_password_empty) String emptyEmailAndPassword;
  @BindString(R.string.login_status_email_empty) String emptyEmail;
  @BindString(R.string.login_status_email_invalid) String invalidEmail;
  @BindString(R.string.register_activity_password_invalid) String invalidPassword;
  @BindString(R.string.registration_status_password_empty) String emptyPassword;
  @BindString(R.string.auth_button_login_lbl) String loginText;
  @BindString(R.string.google_login_btn_lbl) String socialLoginText;

  @Inject RegisterPresenter presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayout(R.layout.register_activity);
    // Binding must follow setLayout so the bound view IDs exist in the inflated hierarchy; binding
    // earlier would not find the required views.
    ButterKnife.bind(this);

    setInfoMessageContainer(contentContainer);

    // On tablets the toolbar gets a transparent background, no shadow and no title; phones get the
    // dialog-mode title string.
    if (getDeviceType().isTablet()) {
      toolbar.setBackgroundResource(R.color.transparent);
      hideToolbarShadow();
      setupToolbar(null, true);
    } else {
      setupToolbar(R.string.register_activity_dialog_mode_title, true);
    }

    cbAcceptTos.setTypeface(FontUtils.getRobotoRegular());
    btnRegister.setTypeface(FontUtils.getRobotoBold());

    // The listener discards the changed text and only signals to the presenter that the field
    // changed.
    emailInput.setListener(text -> presenter.onEmailChanged());
    passwordInput.setListener(text -> presenter.onPasswordChanged());
    // Html.fromHtml renders the markup inside the string resource. The whole TextView is a single
    // click target routed to the presenter.
    tvTosMessage.setText(Html.fromHtml(getString(R.string.register_activity_accept_tos_lbl)));
    tvTosMessage.setOnClickListener(v -> presenter.onTosInfoPressed());
    setupSocialConnectButtons();

    /**
     * Keyboard open/close callbacks are in {@link #onKeyboardClosed()} and
     * {@link #onKeyboardOpened()}.
     */
    AndroidUtils.setKeyboardOpenCloseListener(this, this);

    // This call comes last so that every view, listener and binding is ready before the presenter
    // can call back into RegisterView.
    presenter.init(this);
  }

  @Override protected boolean nonLoggedOnly() {
    return true;
  }

  @Override protected void injectDependencies() {
    // Each call builds a new component from the app-wide component, so this activity gets its own
    // cached presenters and default modules.
    DaggerRegistrationComponent.builder()
        .appComponent(component())
        .build()
        .inject(this);
  }

  @OnClick(R.id.btn_register)
  public void onRegisterPressed() {
    // The raw checkbox state and field text are passed on unchanged; checking them and choosing
    // which error to show is left to the presenter.
    presenter.onRegisterPressed(
        cbAcceptTos.isChecked(),
        emailInput.getText(),
        passwordInput.getText()
    );
  }

  @OnCheckedChanged(R.id.cb_accept_tos)
  public void onAcceptTosCheckChanged() {
    presenter.onAcceptTosCheckChanged();
  }

  //---------------
  // RegisterView
  //---------------

  @Override public void clearInfoMessages() {
    // Only the inline field errors are cleared here; banners shown through showMessage stay as
    // they are.
    emailInput.removeErrorMessage();
    passwordInput.removeErrorMessage();
  }

  @Override public void showErrorEmailTaken(final String message) {
    // The action reads emailInput at click time, so the login screen opens with whatever the user
    // has typed by then.
    showMessage(new InfoMessage.Builder(message)
        .setActionClickListener(v -> presenter.onOpenLoginScreenPressed(emailInput.getText()))
        .setActionText(loginText)
        .setImage(R.drawable.ic_error_notification)
        .build()
    );
    emailInput.showErrorMessage(message);
  }

  @Override public void showErrorFacebookUserRegistered(String message) {
    showMessage(new InfoMessage.Builder(message)
        .setActionClickListener(v -> performFacebookButtonClick())
        .setActionText(socialLoginText)
        .setImage(R.drawable.icon_facebook)
        .build()
    );
  }

  @Override public void showErrorGoogleUserRegistered(String message) {
    showMessage(new InfoMessage.Builder(message)
        .setActionText(socialLoginText)
        .setActionClickListener(v -> onGoogleSignInClicked())
        .setImage(R.drawable.ic_gplus)
        .build()
    );
  }

  @Override public void showErrorGeneralMessage(String message) {
    showErrorMessage(message);
  }

  @Override public void showErrorTosNotAccepted() {
    showErrorMessage(getResources().getString(R.string.register_activity_accept_tos_error_message));
  }

  @Override public void showProgressBar() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgressBar() {
    // INVISIBLE keeps the bar's layout space, so hiding it does not shift the surrounding views.
    progressBar.setVisibility(View.INVISIBLE);
  }

  @Override public void openLoginScreen(String email) {
    startActivity(LoginActivity.getIntent(this, email));
  }

  @Override public void setPasswordInvalid() {
    passwordInput.showErrorMessage(invalidPassword);
  }

  @Override public void setEmailInvalid() {
    emailInput.showErrorMessage(invalidEmail);
  }

  @Override public void openBrowser(String url) {
    // If no installed app handles ACTION_VIEW for this URL, startActivity throws
    // ActivityNotFoundException.
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  @Override public Context getContext() {
    return this;
  }

  @Override public void onKeyboardOpened() {
    hideSocialConnectButtons();
    // GONE takes the top message out of the layout entirely; onKeyboardClosed makes it visible
    // again.
    tvTopMessage.setVisibility(View.GONE);
  }

  @Override public void onKeyboardClosed() {
    showSocialConnectButtons();
    tvTopMessage.setVisibility(View.VISIBLE);
  }
}
