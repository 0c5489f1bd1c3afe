/*
 * Shows a password-reset request screen that takes an email and reports the outcome, leaving every
 * decision to the injected ForgotPasswordPresenter. onCreate inflates and binds the views, styles
 * the toolbar by device type, and wires input changes and the restore button to the presenter. It
 * then calls init and forwards any email passed in the launch Intent. The presenter answers
 * through the view methods: switching between the initial and success layouts, toggling the
 * progress bar, and showing field or general messages.
 */
package com.welvenor.android.disu.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.FontUtils;
import com.welvenor.android.disu.core.ui.base.DialogActivity;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.core.ui.widget.FontTextView;

import javax.inject.Inject;

public class ForgotPasswordActivity extends DialogActivity implements ForgotPasswordView {

  /**
   * Filled by injectDependencies through DaggerLoginComponent and used from onCreate onward.
   */
  @SuppressWarnings("PMD.ImmutableField")
  @Inject
  ForgotPasswordPresenter presenter;
  /**
   * Key for the optional prefilled email, which is read only in onCreate.
   */
  private static final String EXTRA_EMAIL = "email_extra";
  @BindView(R.id.rl_content_container)
  RelativeLayout contentContainer;
  @BindView(R.id.et_email)
  FloatingTextInputWidget emailInput;
  @BindView(R.id.tv_request_password_initial_instructions)
  FontTextView tvRequestPasswordInitial;
  @BindView(R.id.tv_request_password_success_instructions)
  FontTextView tvRequestPasswordSuccess;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.btn_restore_password)
  Button btnRestorePassword;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  /**
   * A null email still adds the key, so onCreate sees hasExtra as true and forwards null to
   * onHasExtraEmail.
   */
  public static Intent getIntent(final Context context, final String email) {
    final Intent intent = getIntent(context);
    intent.putExtra(EXTRA_EMAIL, email);
    return intent;
  }

  public static Intent getIntent(final Context context) {
    final Intent intent = new Intent(context, ForgotPasswordActivity.class);
    return intent;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind so the bound view ids exist.
    setLayout(R.layout.forgot_password_activity);

    ButterKnife.bind(this);

    // contentContainer is only set after bind, so this call must follow it.
    super.setInfoMessageContainer(contentContainer);

    // Tablets get a transparent toolbar with no title and no shadow. Phones get the dialog-mode
    // title.
    if (getDeviceType().isTablet()) {
      toolbar.setBackgroundResource(R.color.transparent);
      setupToolbar(null, true);
      hideToolbarShadow();
    } else {
      setupToolbar(R.string.forgot_password_activity_dialog_mode_title, true);
    }
    btnRestorePassword.setTypeface(FontUtils.getRobotoBold());

    // Only the fact of a change reaches the presenter, not the text itself. The text is read again
    // when restore is pressed.
    emailInput.setListener(text -> presenter.onEmailChanged());

    // init attaches this view first, so the presenter can already update the UI when it reacts to
    // the extra email.
    presenter.init(this);
    if (getIntent().hasExtra(EXTRA_EMAIL)) {
      presenter.onHasExtraEmail(getIntent().getStringExtra(EXTRA_EMAIL));
    }
  }

  @Override
  protected void injectDependencies() {
    // Builds a new component on each call, so the cached presenter belongs to this activity
    // instance alone.
    DaggerLoginComponent.builder().appComponent(component()).build().inject(this);
  }

  @Override
  public void setEmailText(final String text) {
    emailInput.setText(text);
  }

  /**
   * One of two exclusive states: the input, button and instructions are visible and the success
   * text is hidden. displaySuccessView inverts every one of these.
   */
  @Override
  public void displayInitialView() {
    btnRestorePassword.setVisibility(View.VISIBLE);
    emailInput.setVisibility(View.VISIBLE);
    tvRequestPasswordInitial.setVisibility(View.VISIBLE);
    tvRequestPasswordSuccess.setVisibility(View.GONE);
  }

  @Override
  public void displaySuccessView() {
    btnRestorePassword.setVisibility(View.GONE);
    emailInput.setVisibility(View.GONE);
    tvRequestPasswordInitial.setVisibility(View.GONE);
    tvRequestPasswordSuccess.setVisibility(View.VISIBLE);
  }

  @Override
  public void showSuccessMessage() {
    super.showSuccessMessage(
        getString(R.string.forgot_password_activity_email_sent_successfully));
  }

  @Override
  public void showErrorMessageInvalidEmail() {
    // Field errors appear on the input widget. API errors go through the general message container
    // instead.
    emailInput.showErrorMessage(getString(R.string.forgot_password_activity_invalid_email));
  }

  @Override
  public void showErrorMessageNotRegistered() {
    emailInput.showErrorMessage(getString(R.string.forgot_password_activity_email_not_registered));
  }

  @Override
  public void showErrorMessageApi() {
    super.showErrorMessage(getString(R.string.general_api_error_message));
  }

  /**
   * Removes only the input widget's error, not messages in the content container.
   */
  @Override
  public void clearInfoMessages() {
    emailInput.removeErrorMessage();
  }

  @OnClick(R.id.btn_restore_password)
  public void onRestoreBtnPressed() {
    presenter.onRestorePressed(emailInput.getText());
  }

  @Override
  public void showProgressBar() {
    progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * INVISIBLE keeps the bar's layout space, so hiding it does not shift the surrounding views.
   */
  @Override
  public void hideProgressBar() {
    progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public void close() {
    finish();
  }

  @Override
  public Context getContext() {
    return this;
  }
}
