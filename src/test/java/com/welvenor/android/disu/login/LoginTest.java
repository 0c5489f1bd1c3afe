/*
 * Robolectric tests of e-mail login, password recovery and logout, driven from the Profile tab's
 * login teaser. openLogin opens that tab, taps the teaser and follows the LoginActivity started.
 * The test server decides which passwords are accepted, and its state holds the mails sent, from
 * which the reset token is read.
 */
package com.welvenor.android.disu.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.user.UserController;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Log in with e-mail, forgot and reset password, and the log-out of the Profile tab, from the Profile tab's teaser. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

  /**
   * A user known to the test server; "Sommer2024" is the password it accepts.
   */
  private static final String EMAIL = "anna.huber@example.at";

  /**
   * Named server, so within this class a bare server() would call itself; the qualified call
   * reaches AppTestSupport.
   */
  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  private static LoginActivity openLogin(HomeActivity home) {
    home.openTab(HomeTab.PROFILE);
    // The tab's views must be laid out before the teaser can be clicked.
    idle();
    click(home.findViewById(R.id.tv_login));
    return follow(home, LoginActivity.class);
  }

  @Test public void fieldChecksAndServerErrorThenLogInAndOutOnTheProfileTab() throws Exception {
    HomeActivity home = startApp();
    LoginActivity login = openLogin(home);
    UserController users = App.get().component().userController();

    click(login.findViewById(R.id.btn_login));
    // With both fields empty, the check runs before any request is sent.
    assertTrue(shows(login, login.getString(R.string.login_status_email_and_password_empty)));
    type(login, R.id.et_email, "anna.huber");
    type(login, R.id.et_password, "Winter");
    click(login.findViewById(R.id.btn_login));
    // "anna.huber" has no domain, so the e-mail check fails before the password matters.
    assertTrue(shows(login, login.getString(R.string.login_status_email_invalid)));

    type(login, R.id.et_email, EMAIL);
    click(login.findViewById(R.id.btn_login));
    // The address is valid now but "Winter" is wrong, so the message is the server's own German
    // text.
    waitUntil("the server's error", () -> shows(login, "E-Mail-Adresse oder Passwort ist falsch."));
    assertFalse(users.isLoggedIn());

    type(login, R.id.et_password, "Sommer2024");
    click(login.findViewById(R.id.btn_login));
    // A successful login finishes the login screen with RESULT_OK.
    waitUntil("login", login::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    assertTrue(users.isLoggedIn());
    // The Profile tab then shows the user's e-mail.
    waitUntil("the user's details", () -> shows(home, EMAIL));

    click(home.findViewById(R.id.btn_logout));
    // After logout the login teaser is visible again.
    waitUntil("logout", () -> !users.isLoggedIn() && home.findViewById(R.id.tv_login).isShown());
  }

  @Test public void forgotPasswordMailsALinkThatResetsThePasswordAndLogsIn() throws Exception {
    HomeActivity home = startApp();
    LoginActivity login = openLogin(home);
    type(login, R.id.et_email, EMAIL);
    click(login.findViewById(R.id.tv_forgot_password));
    ForgotPasswordActivity forgot = follow(login, ForgotPasswordActivity.class);
    // The e-mail typed on the login screen carries over, so the request is sent without typing
    // again.
    click(forgot.findViewById(R.id.btn_restore_password));
    waitUntil("mail sent", () -> shows(forgot, forgot.getString(R.string.forgot_password_activity_email_sent_successfully)));
    // The token comes from the first mail in the server's state.
    String token = serverState().getAsJsonArray("mails").get(0).getAsJsonObject().get("request_token").getAsString();

    // Opens the reset screen straight from the link the mail would hold, with the token as its
    // query parameter.
    ResetPasswordActivity reset = open(ResetPasswordActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("disu://password-reset?request_token=" + token)));
    type(reset, R.id.et_password, "Herbst2025");
    // The confirmation differs from the password, which must stop the reset on the screen itself.
    type(reset, R.id.et_confirm_password, "Herbst2026");
    click(reset.findViewById(R.id.btn_reset_password));
    assertTrue(shows(reset, reset.getString(R.string.reset_password_activity_message_passwords_dont_match)));
    type(reset, R.id.et_confirm_password, "Herbst2025");
    click(reset.findViewById(R.id.btn_reset_password));
    // A successful reset also logs the user in.
    waitUntil("logged in", () -> App.get().component().userController().isLoggedIn());
    Intent next = shadowOf(reset).getNextStartedActivity();
    // The next screen is the home screen, with the success message passed as the
    // "extra_display_message" extra.
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(reset.getString(R.string.reset_password_activity_message_reset_successful),
        next.getStringExtra("extra_display_message"));
  }
}
