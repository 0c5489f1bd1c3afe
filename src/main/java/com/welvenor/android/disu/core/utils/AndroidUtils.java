/*
 * Groups static helpers that keep no state between calls; the one exception is the layout listener
 * that setKeyboardOpenCloseListener installs, which remembers whether the keyboard was last seen
 * open. Most helpers take a Context or Activity and query a system service or the package manager.
 * The rest build intents, read an asset into a string, or drive the keyboard.
 */
package com.welvenor.android.disu.core.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.welvenor.android.disu.core.ui.KeyboardListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers around the Android framework: intents, system services, keyboard, assets.
 */
public final class AndroidUtils {

    /**
     * Share of the screen height that the visible frame must lose for the keyboard to count as
     * open.
     */
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    private AndroidUtils() {
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        // Null means no installed activity resolves the intent, so callers can check this before
        // startActivity.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static Intent createApplicationSettingsIntent(Context context) {
        // The package URI points the app details screen at this app; NEW_TASK lets a context that
        // is not an activity start it.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Opens a "geo:" URI in a map app.
     */
    public static Intent createMapIntentForLocation(Uri locationUri) {
        return new Intent(Intent.ACTION_VIEW, locationUri);
    }

    public static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide against, so nothing happens.
        final View focus = activity.getCurrentFocus();
        if (focus != null) {
            final InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isBluetoothAvailable() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            // A device without Bluetooth has no default adapter, and a SecurityException, for
            // example without the Bluetooth permission, also counts as unavailable.
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean isGPSEnabled(Context context) {
        final LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null location service counts as disabled instead of throwing.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True when the device can place phone calls.
     */
    public static boolean isPhoneAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean isWifiEnabled(Context context) {
        final WifiManager wifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        final ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. Matching uses the full class name, so
        // two classes with the same simple name are not confused.
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static String loadJsonFileFromAssets(Context context, String fileName) throws IOException {
        // Try-with-resources closes the asset stream even when a read throws; the IOException
        // still reaches the caller.
        try (InputStream input = context.getAssets().open(fileName)) {
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            int read;
            // Each read returns at most 4096 bytes until it returns -1; a 10,000-byte file needs
            // at least three reads, such as 4096, 4096 and 1808 bytes.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Always decodes as UTF-8, whatever the platform default is.
            return output.toString("UTF-8");
        }
    }

    /**
     * Reports to the listener each time the soft keyboard opens or closes in the activity, judged
     * by how much of the screen the window's visible frame loses.
     */
    public static void setKeyboardOpenCloseListener(Activity activity, final KeyboardListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a keyboard that is already open at the first layout pass is
            // reported as opened.
            private boolean open;

            @Override
            public void onGlobalLayout() {
                final Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                final int screenHeight = root.getRootView().getHeight();
                // On a 2000-pixel screen the threshold is 300 pixels. A visible bottom at 1200
                // hides 800 pixels and counts as open; a bottom at 1900 hides 100 and counts as
                // closed.
                final boolean nowOpen = screenHeight - visible.bottom > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO;
                // Only changes of state are reported, so the many layout passes while the keyboard
                // stays put do not reach the listener.
                if (nowOpen != open) {
                    open = nowOpen;
                    if (open) {
                        listener.onKeyboardOpened();
                    } else {
                        listener.onKeyboardClosed();
                    }
                }
            }
        });
    }

    public static void showKeyboardInWindow(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Sends a tap (down, then up) to the view, so it gets focus and opens the keyboard like on a
     * real touch.
     */
    public static void simulateTouchOnView(View view) {
        final long time = SystemClock.uptimeMillis();
        // Both events share one timestamp and the point (0, 0) in the view's own coordinates, so
        // the tap lands at its top-left corner.
        final MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0);
        final MotionEvent up = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, 0, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Obtained events come from a shared pool, so they go back once dispatched and must not be
        // used after this.
        down.recycle();
        up.recycle();
    }
}
