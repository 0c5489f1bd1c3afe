/*
 * Drives two social sign-ins through the app's own screens under Robolectric and checks each
 * result in two places: the app's user controller must report a login, and the server's users map
 * must hold a matching account. The Google case grants the account permission and adds a Google
 * account to the shadowed AccountManager before the button is tapped. The Facebook case catches
 * the activity the register screen starts for a result and answers it with a result built by
 * facebookResult.
 */
package com.welvenor.android.disu.social;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.login.LoginActivity;
import com.welvenor.android.disu.registration.RegisterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import static com.welvenor.android.disu.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Google (sign-in stand-in) on the login screen, Facebook (the SDK's login result) on the register screen. */
@RunWith(RobolectricTestRunner.class)
public class SocialConnectTest {

  /**
   * Runs once for the class, so both tests share one server and the users it has stored so far.
   */
  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  /**
   * Returns true for the first user whose email starts with the given text and whose providers
   * value equals the given number exactly. An empty users map gives false. The prefix match lets a
   * caller pass only the start of an address.
   */
  private static boolean serverHasUser(String email, int providers) {
    for (Map.Entry<String, JsonElement> user : serverState().getAsJsonObject("users").entrySet()) {
      JsonObject fields = user.getValue().getAsJsonObject();
      if (fields.get("email").getAsString().startsWith(email) && fields.get("providers").getAsInt() == providers) {
        return true;
      }
    }
    return false;
  }

  @Test public void googleSignInOnTheLoginScreenRegistersTheAccountAndLogsIn() throws Exception {
    HomeActivity home = startApp();
    // The permission and the account are in place before the login screen opens, so they exist
    // when the sign-in button is tapped.
    shadowOf(App.get()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
    shadowOf(AccountManager.get(App.get())).addAccount(new Account("lukas.berger@gmail.com", "com.google"));
    home.openTab(HomeTab.PROFILE);
    idle();
    click(home.findViewById(R.id.tv_login));
    LoginActivity login = follow(home, LoginActivity.class);

    click(login.findViewById(R.id.btn_google_sign_in));
    // The login screen finishing marks the sign-in as done; its result code is checked next.
    waitUntil("login", login::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    assertTrue(App.get().component().userController().isLoggedIn());
    assertTrue(serverHasUser("lukas.berger@gmail.com", 2));
  }

  @Test public void facebookLoginResultOnTheRegisterScreenRegistersAndLogsIn() throws Exception {
    HomeActivity home = startApp();
    home.openTab(HomeTab.PROFILE);
    idle();
    click(home.findViewById(R.id.btn_register));
    RegisterActivity register = follow(home, RegisterActivity.class);

    click(register.findViewById(R.id.btn_fb_connect));
    // Takes the intent the tap launched for a result; its component must be the Facebook SDK's own
    // activity.
    Intent facebook = shadowOf(register).getNextStartedActivityForResult().intent;
    assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
    // Reuses the launched intent so the answer matches the register screen's pending request.
    shadowOf(register).receiveResult(facebook, Activity.RESULT_OK, facebookResult("fb-token-marie"));
    waitUntil("login", register::isFinishing);
    assertTrue(App.get().component().userController().isLoggedIn());
    assertTrue(serverHasUser("facebook.", 1));
  }

  /** What the Facebook SDK's login screen hands back: a LoginClient.Result with the user's access token. */
  private static Intent facebookResult(String token) throws Exception {
    Set<String> permissions = Collections.singleton("email");
    // The SDK's request class isn't public, so its five-argument constructor is found by parameter
    // types and opened with setAccessible. A changed signature makes getDeclaredConstructor throw
    // NoSuchMethodException.
    Constructor<?> request = Class.forName("com.facebook.login.LoginClient$Request").getDeclaredConstructor(
        LoginBehavior.class, Set.class, DefaultAudience.class, String.class, String.class);
    request.setAccessible(true);
    Object loginRequest = request.newInstance(LoginBehavior.NATIVE_WITH_FALLBACK, permissions,
        DefaultAudience.FRIENDS, App.get().getString(R.string.facebook_app_id), "auth");
    // Issued now and expiring one hour later (3600000 ms), so the token is still valid when the
    // register screen reads it.
    AccessToken accessToken = new AccessToken(token, App.get().getString(R.string.facebook_app_id), "4711",
        permissions, null, AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3600000), new Date());
    // Looked up with the request's runtime class and invoked with a null target, as a static
    // method is.
    Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
        .getDeclaredMethod("createTokenResult", loginRequest.getClass(), AccessToken.class);
    tokenResult.setAccessible(true);
    return new Intent().putExtra("com.facebook.LoginFragment:Result",
        (Parcelable) tokenResult.invoke(null, loginRequest, accessToken));
  }
}
