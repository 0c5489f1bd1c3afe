/*
 * Presenter that checks the two password entries and starts a reset through UserController. The
 * outcome comes back asynchronously as bus events. init must be called first, since every handler
 * uses the view. The token from onHasRequestToken is kept and sent with the reset. Bus
 * registration happens in onResume and is removed only in onDestroy.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.user.UserController;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

class ResetPasswordPresenterImpl implements ResetPasswordPresenter {
    private ResetPasswordView view;

    private final EventBus eventBus;
    private final UserController userController;
    /**
     * Stays null if onHasRequestToken was never called, and is then passed as null to
     * resetPassword.
     */
    private String requestToken;

    @Inject
    ResetPasswordPresenterImpl(EventBus eventBus, UserController userController) {
        this.eventBus = eventBus;
        this.userController = userController;
    }

    @Override
    public void init(ResetPasswordView view) {
        this.view = view;
    }

    @Override
    public void onHasRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    @Override
    public void onMissingRequestToken() {
        view.close();
    }

    @Override
    public void onPasswordChanged() {
        view.clearInfoMessages();
    }

    @Override
    public void onConfirmPasswordChanged() {
        view.clearInfoMessages();
    }

    @Override
    public void onResetPasswordPressed(String passwordText, String passwordConfirmText) {
        view.clearInfoMessages();
        // The blank check comes first, so an empty password with an empty confirmation gets the
        // empty-password error, not a mismatch. Compare "abc" with "abd": the first branch fails,
        // equals returns false, and the mismatch error is shown.
        if (Strings.isBlank(passwordText)) {
            view.showErrorMessagePasswordEmpty();
        } else if (!passwordText.equals(passwordConfirmText)) {
            view.showErrorMessagePasswordsDontMatch();
        } else {
            view.showProgressBar();
            // The progress bar stays visible until a ResetPasswordFailEvent hides it, or until
            // LoginEvent leaves the screen.
            userController.resetPassword(requestToken, passwordText);
        }
    }

    @Override
    public void onCreate() {
        // nothing
    }

    @Override
    public void onStart() {
        // nothing
    }

    @Override
    public void onResume() {
        // The guard matters because onResume repeats on every return to the screen, and EventBus
        // throws when the same subscriber registers twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onStop() {
        // nothing
    }

    @Override
    public void onPause() {
        // nothing
    }

    @Override
    public void onDestroy() {
        // Unregistering only here means events are still delivered while the screen is paused or
        // stopped.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(LoginEvent event) {
        // A successful reset arrives as a LoginEvent, which leads straight to the home screen.
        view.navigateToHomeScreen();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ResetPasswordFailEvent event) {
        view.hideProgressBar();
        view.showErrorMessage(event.getMessage());
    }
}
