/*
 * On any broadcast it receives, it starts GeofenceRegisterService with its boot intent, which
 * flags geofences for re-registration and asks the controller to sync.
 */
package com.welvenor.android.disu.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(
            Context context,
            Intent intent
    ) {
        Timber.d("BootBroadcastReceiver onReceive called.");
        context.startService(GeofenceRegisterService.getBootIntent(context));
    }
}
