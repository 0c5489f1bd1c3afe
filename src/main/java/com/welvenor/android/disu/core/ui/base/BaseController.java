package com.welvenor.android.disu.core.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import timber.log.Timber;

/**
 * Base of the app's controllers: a start hook for the application start and, on request, a
 * receiver that reports connectivity changes.
 */
public class BaseController {

    /**
     * Called once when the application starts (AppController). Does nothing by default.
     */
    public void onApplicationCreated() {
    }

    /**
     * Registers a receiver on the application context that calls
     * {@link #onConnectivityChanged(boolean)} on every later connectivity change.
     */
    @SuppressWarnings("deprecation")
    protected void setupConnectivityBroadcastReceiver(Context context) {
        final Context applicationContext = context.getApplicationContext();
        applicationContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                if (!isInitialStickyBroadcast()) {
                    onConnectivityChanged(isConnected(applicationContext));
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void onConnectivityChanged(boolean connected) {
        Timber.d("Connectivity changed, connected: %b", connected);
    }

    @SuppressWarnings("deprecation")
    private static boolean isConnected(Context context) {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
