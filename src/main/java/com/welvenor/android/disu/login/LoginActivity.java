/*
 * Runs the email-and-password login screen on top of the social-connect activity. onCreate
 * inflates and binds the layout, sets up the toolbar by device type, forwards text edits to
 * LoginPresenter and hooks keyboard events, then calls init with any email from the starting
 * intent. Button clicks pass the current field text to the presenter, which calls back through the
 * LoginView methods here to show progress, errors and the forgot-password screen. While the
 * keyboard is open, the social buttons and the top message are hidden.
 */
package com.welvenor.android.disu.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.FontUtils;
import com.welvenor.android.disu.core.ui.KeyboardListener;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.social.SocialConnectActivity;

import javax.inject.Inject;

/**
 * Activity for logging in with email and password or with social networks
 */
public class LoginActivity extends SocialConnectActivity implements LoginView, KeyboardListener {
    /**
     * Intent key for a prefilled email; getIntent writes it and onCreate reads it.
     */
    private static final String EXTRA_EMAIL = "extra_email";

    @Inject LoginPresenter presenter;

    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.fl_content_container) FrameLayout contentContainer;
    @BindView(R.id.et_email) FloatingTextInputWidget emailInput;
    @BindView(R.id.et_password) FloatingTextInputWidget passwordInput;
    @BindView(R.id.btn_login) Button btnLogin;
    @BindView(R.id.tv_top_message) TextView tvTopMessage;
    @BindString(R.string.login_status_email_invalid) String invalidEmail;
    @BindString(R.string.login_status_email_empty) String emptyEmail;
    @BindString(R.string.registration_status_password_empty) String emptyPassword;
    @BindString(R.string.login_status_email_and_password_empty) String emptyEmailAndPassword;

    /**
     * A null email still adds the key, so onCreate takes the prefilled branch and passes null to
     * init.
     */
    public static Intent getIntent(Context context, String email) {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which resolves the annotated views
        // above; the content container is then registered to show info messages.
        setLayout(R.layout.login_activity);
        ButterKnife.bind(this);
        setInfoMessageContainer(contentContainer);

        // On tablets the toolbar is transparent, has no shadow and gets no title; on phones it
        // shows the dialog-mode title.
        if (getDeviceType().isTablet()) {
            toolbar.setBackgroundResource(R.color.transparent);
            hideToolbarShadow();
            setupToolbar(null, true);
        } else {
            setupToolbar(R.string.login_activity_dialog_mode_title, true);
        }

        btnLogin.setTypeface(FontUtils.getRobotoBold());

        emailInput.setListener(new FloatingTextInputWidget.Listener() {
            @Override
            public void onTextChanged(String s) {
                presenter.onEmailChanged();
            }
        });
        passwordInput.setListener(new FloatingTextInputWidget.Listener() {
            @Override
            public void onTextChanged(String s) {
                presenter.onPasswordChanged();
            }
        });

        setupSocialConnectButtons();

        AndroidUtils.setKeyboardOpenCloseListener(this, this);

        // init runs last, after the listeners and buttons are set up, and the email overload is
        // used only when the launch intent carries the extra key.
        if (getIntent().hasExtra(EXTRA_EMAIL)) {
            presenter.init(this, getIntent().getStringExtra(EXTRA_EMAIL));
        } else {
            presenter.init(this);
        }
    }

    @Override
    protected boolean nonLoggedOnly() {
        return true;
    }

    @Override protected void injectDependencies() {
        DaggerLoginComponent.builder()
            .appComponent(component())
            .build()
            .inject(this);
    }

    @OnClick(R.id.tv_forgot_password)
    public void onForgotPasswordPressed() {
        // Passes the email field's current text to the presenter.
        presenter.onForgotPasswordPressed(emailInput.getText());
    }

    @OnClick(R.id.btn_login)
    public void onLoginPressed() {
        // The presenter takes the password first and the email second.
        presenter.onLoginPressed(passwordInput.getText(), emailInput.getText());
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the content does not
        // shift when it toggles.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void openForgotPasswordActivity(String email) {
        // The intent carries the text in the email field at the moment this runs.
        startActivity(ForgotPasswordActivity.getIntent(this, emailInput.getText()));
    }

    @Override
    public void showEmptyEmailAndPasswordError() {
        showErrorMessage(emptyEmailAndPassword);
    }

    @Override
    public void showInvalidEmailError() {
        emailInput.showErrorMessage(invalidEmail);
    }

    @Override
    public void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    @Override
    public void showInvalidPasswordError() {
        passwordInput.showErrorMessage("");
    }

    @Override
    public void showEmptyPasswordMessage() {
        passwordInput.showErrorMessage(emptyPassword);
    }

    @Override
    public void showEmptyEmailError() {
        emailInput.showErrorMessage(emptyEmail);
    }

    @Override
    public void clearEmailError() {
        emailInput.removeErrorMessage();
    }

    @Override
    public void clearPasswordError() {
        passwordInput.removeErrorMessage();
    }

    @Override
    public void setEmail(String email) {
        emailInput.setText(email);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onKeyboardOpened() {
        // The top message is set to GONE, so its space is released while the keyboard is up;
        // onKeyboardClosed restores it and the social buttons.
        hideSocialConnectButtons();
        tvTopMessage.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardClosed() {
        showSocialConnectButtons();
        tvTopMessage.setVisibility(View.VISIBLE);
    }
}
