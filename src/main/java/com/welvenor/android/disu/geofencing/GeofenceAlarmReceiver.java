/*
 * Receives the repeating alarm that GeofenceController schedules and hands the work to
 * GeofencePeriodicUpdateService, which forces a geofence re-registration and sync.
 */
package com.welvenor.android.disu.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

public class GeofenceAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("onReceive()");
        Intent service = new Intent( context, GeofencePeriodicUpdateService.class );
        context.startService( service );
    }
}
