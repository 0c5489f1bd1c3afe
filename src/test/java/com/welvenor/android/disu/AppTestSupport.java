package com.welvenor.android.disu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.login.LoginCallback;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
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

  private static final Map<Activity, ActivityController<?>> controllers = new IdentityHashMap<>();

  private AppTestSupport() {
  }

  /** Starts the stand-in server once and points the app (API and install tracking) at it; call from @BeforeClass. */
  public static synchronized String server() throws Exception {
    if (root == null) {
      root = StubServer.start(0);
    }
    System.setProperty("wgw.server", root);
    System.setProperty("wgw.install.tracking", root + "SP2J");
    return root;
  }

  public static JsonObject serverState() {
    return StubServer.state(root);
  }

  /** Adds or changes a resource of the server's data; the JSON may be lenient (unquoted names, single quotes). */
  public static void update(String type, String id, String json) {
    StubServer.update(root, type, id, new JsonParser().parse(json).getAsJsonObject());
  }

  /** What the server holds for this app's device (the id its requests send), or null before the first request. */
  public static JsonObject device() {
    String id = App.get().getSharedPreferences(App.get().getPackageName(), Context.MODE_PRIVATE)
        .getString("device_id", null);
    return id == null ? null : serverState().getAsJsonObject("devices").getAsJsonObject(id);
  }

  /** The app's start on a device with Play services: the launcher HomeActivity, with ButterKnife's click debounce reset. */
  public static HomeActivity startApp() throws Exception {
    Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
        .getDeclaredField("enabled");
    enabled.setAccessible(true);
    enabled.setBoolean(null, true);
    // The Facebook SDK asks Play services' advertising-id service, which this host lacks.
    shadowOf(RuntimeEnvironment.getApplication())
        .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    PackageInfo playServices = new PackageInfo();
    playServices.packageName = "com.google.android.gms";
    playServices.applicationInfo = new ApplicationInfo();
    playServices.applicationInfo.packageName = playServices.packageName;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    // EventBus outlives a test; one that ended with a main-thread event queued leaves the poster
    // marked active while Robolectric dropped its message, so later events would wait for ever.
    Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
    posterField.setAccessible(true);
    Handler poster = (Handler) posterField.get(EventBus.getDefault());
    Field active = poster.getClass().getDeclaredField("handlerActive");
    active.setAccessible(true);
    active.setBoolean(poster, false);
    poster.sendMessage(poster.obtainMessage());
    // The design library's SnackbarManager is static too: a snackbar of an earlier test whose timeout
    // Robolectric dropped stays current, and every later snackbar waits behind it.
    Field snackbars = Class.forName("android.support.design.widget.SnackbarManager")
        .getDeclaredField("sSnackbarManager");
    snackbars.setAccessible(true);
    snackbars.set(null, null);
    return open(HomeActivity.class, null);
  }

  public static <T extends Activity> T open(Class<T> type, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    controllers.put(controller.get(), controller);
    idle();
    return controller.get();
  }

  /** The user comes back to an activity that another screen covered: Android pauses and resumes it. */
  public static void comeBack(Activity activity) {
    controllers.get(activity).pause().resume();
    idle();
  }

  /** The user leaves a screen for good (back, or the system ends it): Android pauses, stops and destroys it. */
  public static void close(Activity activity) {
    controllers.remove(activity).pause().stop().destroy();
    idle();
  }

  /** Holds back the requests that the app starts from now on, until answer(). */
  public static List<Runnable> holdRequests() {
    List<Runnable> held = new ArrayList<>();
    RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(held::add));
    return held;
  }

  /** Lets the held requests run and their answers arrive. */
  public static void answer(List<Runnable> held) {
    while (!held.isEmpty()) {
      held.remove(0).run();
    }
    RxJavaHooks.setOnIOScheduler(null);
    idle();
  }

  /** Opens the screen that the given activity started last, which must be of the given type. */
  public static <T extends Activity> T follow(Activity from, Class<T> type) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no screen started", intent);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return open(type, intent);
  }

  /**
   * Waits until the activity has started a screen of the given type and returns its intent; other
   * screens and intents without a component (e.g. a browser) started meanwhile are passed over.
   */
  public static Intent started(Activity from, Class<? extends Activity> type) throws InterruptedException {
    Intent[] found = new Intent[1];
    waitUntil(type.getSimpleName() + " started", () -> {
      for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null;
          i = shadowOf(from).getNextStartedActivity()) {
        found[0] = i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()) ? i : null;
      }
      return found[0] != null;
    });
    return found[0];
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds: the app's requests run on io threads. */
  public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 60000;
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

  /** Whether a view of the activity that is shown (a message, a field error, a label) holds the text. */
  public static boolean shows(Activity activity, String text) {
    return shown(activity.getWindow().getDecorView(), text) != null;
  }

  /** The first shown text view under the root whose text holds the given text, or null. */
  public static TextView shown(View view, String text) {
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = shown(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Taps the card of that title in the Nearby tab's carousel (super content) of the app's start. */
  public static void tapCarouselCard(HomeActivity home, String title) throws InterruptedException {
    // the Nearby tab's view may come a few frames after the start
    waitUntil("carousel", () -> home.findViewById(R.id.rv_super_content) != null);
    android.support.v7.widget.RecyclerView carousel =
        (android.support.v7.widget.RecyclerView) home.findViewById(R.id.rv_super_content);
    waitUntil("carousel", () -> carousel.getAdapter() != null && carousel.getChildCount() > 0);
    for (int position = 0; position < carousel.getAdapter().getItemCount(); position++) {
      carousel.scrollToPosition(position);
      idle();
      View card = carousel.getLayoutManager().findViewByPosition(position);
      if (title.contentEquals(((TextView) card.findViewById(R.id.tv_title)).getText())) {
        click(card);
        return;
      }
    }
    throw new AssertionError("no card " + title);
  }

  /** Types the text into the activity's input field of that id. */
  public static void type(Activity activity, int id, String text) {
    type(activity.getWindow().getDecorView(), id, text);
  }

  /** Types the text into the input field of that id under the root. */
  public static void type(View root, int id, String text) {
    ((FloatingTextInputWidget) root.findViewById(id)).setText(text);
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
