/*
 * Validates the registration form and drives a RegisterView through the result. init must be
 * called first, because every handler uses the stored view. Editing any input clears the info
 * messages. Pressing register checks terms acceptance, then email format, then a non-blank
 * password, and reports only the first failure. If all pass, it shows progress and sends the email
 * and password to UserController. Errors from that request hide the progress bar and choose a
 * message by RegistrationStatus.
 */
package com.welvenor.android.disu.registration;

import com.welvenor.android.disu.core.model.RegistrationStatus;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.qualifiers.WebBaseUrl;
import com.welvenor.android.disu.repository.model.RegistrationBodyStandard;
import com.welvenor.android.disu.user.UserController;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

class RegisterPresenterImpl implements RegisterPresenter {
  private final UserController userController;
  private final String baseUrl;
  /**
   * Appended to baseUrl by plain concatenation, with no separator added.
   */
  private static final String AGB_URL_PATH = "inhalte/agb#datenschutz";
  private RegisterView view;

  @Inject RegisterPresenterImpl(UserController userController,
      @WebBaseUrl String baseUrl) {
    this.userController = userController;
    this.baseUrl = baseUrl;
  }

  @Override public void init(RegisterView view) {
    this.view = view;
  }

  @Override public void onEmailChanged() {
    view.clearInfoMessages();
  }

  @Override public void onPasswordChanged() {
    view.clearInfoMessages();
  }

  @Override public void onAcceptTosCheckChanged() {
    view.clearInfoMessages();
  }

  @Override public void onRegisterPressed(boolean isTosChecked, String email, String password) {
    view.clearInfoMessages();

    // Checks stop at the first failure: an unchecked box together with a malformed email shows
    // only the terms error.
    if (!isTosChecked) {
      view.showErrorTosNotAccepted();
    } else if (!Strings.isEmailValid(email)) {
      view.setEmailInvalid();
    } else if (Strings.isBlank(password)) {
      view.setPasswordInvalid();
    } else {
      view.showProgressBar();
      final RegistrationBodyStandard body =
          new RegistrationBodyStandard(email, password);

      userController.register(body, new RegistrationCallback() {
        // Success does nothing here, so the progress bar stays visible and the view is left as it
        // is.
        @Override public void onSuccess() {
        }

        @DebugLog @Override
        public void onError(String errorMessage, RegistrationStatus status) {
          view.hideProgressBar();
          switch (status) {
            case ERROR_EMAIL_TAKEN:
              view.showErrorEmailTaken(errorMessage);
              break;
            case ERROR_USER_REGISTERED_FACEBOOK:
              view.showErrorFacebookUserRegistered(errorMessage);
              break;
            case ERROR_USER_REGISTERED_GOOGLE:
              view.showErrorGoogleUserRegistered(errorMessage);
              break;
            // Any other status, including one not listed above, shows errorMessage as a general
            // error.
            default:
              view.showErrorGeneralMessage(errorMessage);
          }
        }
      });
    }
  }

  @Override public void onOpenLoginScreenPressed(String email) {
    view.openLoginScreen(email);
  }

  @Override public void onTosInfoPressed() {
    view.openBrowser(baseUrl + AGB_URL_PATH);
  }
}
