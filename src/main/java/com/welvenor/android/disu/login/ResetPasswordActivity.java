/*
 * Shows the reset-password form and hands the user's input, together with the request token from
 * the launching intent, to ResetPasswordPresenter. The presenter drives the screen back through
 * the ResetPasswordView methods. onCreate sets up the views, then initialises and binds the
 * presenter, then reports whether the intent's data carries a request_token query parameter. The
 * presenter responds with field errors, progress, a general error message, navigation home, or
 * closing the screen.
 */
package com.welvenor.android.disu.login;

import android.content.Context;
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
import com.welvenor.android.disu.home.HomeTab;

import javax.inject.Inject;

public class ResetPasswordActivity extends DialogActivity implements ResetPasswordView {

    private static final String QUERY_PARAM_REQUEST_TOKEN = "request_token";

    @Inject ResetPasswordPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.et_password) FloatingTextInputWidget passwordField;
    @BindView(R.id.et_confirm_password) FloatingTextInputWidget passwordConfirmField;
    @BindView(R.id.btn_reset_password) Button btnResetPassword;
    @BindView(R.id.rl_content_container) RelativeLayout contentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up each @BindView id in it
        // and fails if one is missing.
        setLayout(R.layout.reset_password_activity);

        ButterKnife.bind(this);

        setInfoMessageContainer(contentContainer);
        btnResetPassword.setTypeface(FontUtils.getRobotoBold());

        // Tablets get a transparent, untitled toolbar without a shadow, while phones show the
        // dialog-mode title.
        if (getDeviceType().isTablet()) {
            toolbar.setBackgroundResource(R.color.transparent);
            setupToolbar(null, true);
            hideToolbarShadow();
        } else {
            setupToolbar(R.string.reset_password_activity_dialog_mode_title, true);
        }

        passwordField.setListener(text -> presenter.onPasswordChanged());
        passwordConfirmField.setListener(text -> presenter.onConfirmPasswordChanged());

        // The presenter receives this view before the token is passed, so its token handling can
        // already update the screen.
        presenter.init(this);
        bindPresenter(presenter);

        // Example: data ending in ?request_token=abc calls onHasRequestToken("abc"), while an
        // intent without data, or with data lacking that parameter, calls onMissingRequestToken.
        if (getIntent().getData() != null && getIntent().getData().getQueryParameter(QUERY_PARAM_REQUEST_TOKEN) != null) {
            presenter.onHasRequestToken(getIntent().getData().getQueryParameter(QUERY_PARAM_REQUEST_TOKEN));
        } else {
            presenter.onMissingRequestToken();
        }
    }

    /**
     * Sends the raw text of both fields; emptiness and matching are checked by the presenter.
     */
    @OnClick(R.id.btn_reset_password)
    public void onResetPasswordPressed() {
        presenter.onResetPasswordPressed(passwordField.getText(), passwordConfirmField.getText());
    }

    /**
     * Clears the error messages on both password fields together.
     */
    @Override
    public void clearInfoMessages() {
        passwordField.removeErrorMessage();
        passwordConfirmField.removeErrorMessage();
    }

    @Override
    public void showErrorMessagePasswordEmpty() {
        passwordField.showErrorMessage(getString(R.string.reset_password_activity_message_password_empty));
    }

    @Override
    public void showErrorMessagePasswordsDontMatch() {
        passwordConfirmField.showErrorMessage(getString(R.string.reset_password_activity_message_passwords_dont_match));
    }

    @Override
    public void showErrorMessage(final String message) {
        super.showErrorMessage(message);
    }

    @Override
    protected void injectDependencies() {
        DaggerLoginComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the bar's layout space, so the form does not shift when progress is
        // toggled.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void navigateToHomeScreen() {
        navigateHomeScreen(HomeTab.NEARBY, 0, getString(R.string.reset_password_activity_message_reset_successful));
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
