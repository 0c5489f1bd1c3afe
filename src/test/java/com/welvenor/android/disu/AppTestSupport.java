package com.welvenor.android.disu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.login.LoginCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in API server (started once, before the first App is made), the
 * app's start (HomeActivity), following the screen an activity started, waiting for the app's
 * background calls, and logging in through UserController.
 */
public final class AppTestSupport {

  private static String root;

  private AppTestSupport() {
  }

  /** Starts the stand-in server once and points the app at it; call from @BeforeClass. */
  public static synchronized String server() throws Exception {
    if (root == null) {
      root = StubServer.start(0);
    }
    System.setProperty("wgw.server", root);
    return root;
  }

  public static JsonObject serverState() {
    return StubServer.state(root);
  }

  /** The app's start: the launcher HomeActivity, with ButterKnife's click debounce reset. */
  public static HomeActivity startApp() throws Exception {
    Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
        .getDeclaredField("enabled");
    enabled.setAccessible(true);
    enabled.setBoolean(null, true);
    // The Facebook SDK asks Play services' advertising-id service, which this host lacks.
    shadowOf(RuntimeEnvironment.getApplication())
        .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    idle();
    return home;
  }

  public static <T extends Activity> T open(Class<T> type, Intent intent) {
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    idle();
    return activity;
  }

  /** Opens the screen that the given activity started last, which must be of the given type. */
  public static <T extends Activity> T follow(Activity from, Class<T> type) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no screen started", intent);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return open(type, intent);
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds: the app's requests run on io threads. */
  public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 15000;
    idle();
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting for " + what);
      }
      Thread.sleep(10);
      idle();
    }
  }

  public static void login(String email, String password) throws InterruptedException {
    final boolean[] done = new boolean[1];
    App.get().component().userController().login(email, password, new LoginCallback() {
      @Override public void onLoginSuccess() {
        done[0] = true;
      }

      @Override public void onLoginFail(Throwable throwable) {
        throw new AssertionError(throwable);
      }
    });
    waitUntil("login", () -> done[0]);
  }

  /** Clicks the view's click listener (views need no layout for that). */
  public static void click(View view) {
    view.performClick();
    idle();
  }

  /** The first child view (depth first) of the given class, or null. */
  public static <V extends View> V find(View root, Class<V> type) {
    if (type.isInstance(root)) {
      return type.cast(root);
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        V found = find(group.getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
