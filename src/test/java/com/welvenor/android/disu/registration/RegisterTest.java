/*
 * Walks e-mail registration from the Profile tab's teaser through three outcomes in one test.
 * Without accepted terms the form is refused. A taken e-mail offers a login that is prefilled with
 * that address. A new e-mail registers and logs the user in. The RegisterActivity stays the screen
 * being driven throughout, while the login screen is opened from its recorded intent only to check
 * the prefill. After returning to Home, a PromoCodeDialogFragment tagged "tag" must be present.
 */
package com.welvenor.android.disu.registration;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.login.LoginActivity;
import com.welvenor.android.disu.loyalty.promo.PromoCodeDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Register with e-mail from the Profile tab's teaser. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  @Test public void tosCheckTakenEmailThenNewUserLandsLoggedInWithThePromoCodePrompt() throws Exception {
    HomeActivity home = startApp();
    home.openTab(HomeTab.PROFILE);
    idle();
    click(home.findViewById(R.id.btn_register));
    RegisterActivity register = follow(home, RegisterActivity.class);

    type(register, R.id.et_email, "anna.huber@example.at");
    type(register, R.id.et_password, "Fruehling");
    click(register.findViewById(R.id.btn_register));
    // Checked right away without waitUntil, so the terms error must appear synchronously on the
    // click.
    assertTrue(shows(register, register.getString(R.string.register_activity_accept_tos_error_message)));

    click(register.findViewById(R.id.cb_accept_tos));
    click(register.findViewById(R.id.btn_register));
    waitUntil("e-mail taken", () -> shows(register, register.getString(R.string.registration_status_email_taken)));
    // The taken e-mail's snackbar carries a login action; shown finds that button by its localized
    // label inside the snackbar layout.
    click(shown(find(register.getWindow().getDecorView(), Snackbar.SnackbarLayout.class),
        register.getString(R.string.auth_button_login_lbl)));
    Intent toLogin = shadowOf(register).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
    // Built from the recorded intent only to read its prefilled e-mail; the register screen
    // remains the one driven next.
    LoginActivity login = open(LoginActivity.class, toLogin);
    assertEquals("anna.huber@example.at", ((FloatingTextInputWidget) login.findViewById(R.id.et_email)).getText());

    // Only the e-mail changes; the password and the checked terms box carry over from the earlier
    // attempts.
    type(register, R.id.et_email, "lena.gruber@example.at");
    click(register.findViewById(R.id.btn_register));
    waitUntil("registered", register::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
    assertTrue(App.get().component().userController().isLoggedIn());

    // After Home is resumed, the promo-code prompt is looked up by its fragment tag.
    comeBack(home);
    Fragment prompt = home.getSupportFragmentManager().findFragmentByTag("tag");
    assertTrue(prompt instanceof PromoCodeDialogFragment);
  }
}
