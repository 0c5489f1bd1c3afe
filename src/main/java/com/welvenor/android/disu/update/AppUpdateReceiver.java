package com.welvenor.android.disu.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Executes logic after the app is updated. A restart of all registered geofences is per i.e.
 * required every time the app is updated.
 * See {@link com.welvenor.android.disu.geofencing.GeofenceController#setShouldReRegisterGeofences()}
 */
public class AppUpdateReceiver extends BroadcastReceiver {

    /**
     * Only starts AppUpdateService; the actual work runs there, on the service's worker thread
     * rather than in the receiver.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        final Intent updateServiceIntent = new Intent(context, AppUpdateService.class);
        context.startService(updateServiceIntent);
    }
}
