/*
 * Validates the login form and starts the login through UserController, reporting each outcome to
 * the view set by init.
 */
package com.welvenor.android.disu.login;

import static com.welvenor.android.disu.core.utils.Strings.isBlank;
import static com.welvenor.android.disu.core.utils.Strings.isEmailValid;

import com.welvenor.android.disu.user.UserController;

import javax.inject.Inject;

import timber.log.Timber;

class LoginPresenterImpl implements LoginPresenter {
  private final UserController userController;
  /**
   * Stays null until one of the init methods runs, and every other method calls into it, so
   * calling them earlier throws a NullPointerException.
   */
  private LoginView view;

  @Inject
  LoginPresenterImpl(UserController userController) {
    this.userController = userController;
  }

  @Override
  public void init(LoginView view) {
    this.view = view;
  }

  @Override
  public void init(LoginView view, String email) {
    this.view = view;
    view.setEmail(email);
  }

  @Override
  public void onForgotPasswordPressed(String email) {
    view.openForgotPasswordActivity(email);
  }

  @Override
  public void onLoginPressed(String password, String email) {
    if (isBlank(password) || isBlank(email)) {
      view.showEmptyEmailAndPasswordError();
      if (isBlank(password)) { view.showEmptyPasswordMessage(); }
      if (isBlank(email)) { view.showEmptyEmailError(); }
    } else if (!isEmailValid(email)) {
      view.showInvalidEmailError();
    } else {
      view.showProgressBar();
      // The progress bar shown above stays up until onLoginFail hides it; the success callback
      // does nothing in this class.
      userController.login(email, password, new LoginCallback() {
        @Override
        public void onLoginSuccess() {}

        @Override
        public void onLoginFail(Throwable throwable) {
          view.hideProgressBar();
          view.showError(throwable.getMessage());
          Timber.d("Login failed: %s", throwable.getMessage());
          view.showInvalidPasswordError();
        }
      });
    }
  }

  @Override
  public void onEmailChanged() {
    view.clearEmailError();
  }

  @Override
  public void onPasswordChanged() {
    view.clearPasswordError();
  }
}
