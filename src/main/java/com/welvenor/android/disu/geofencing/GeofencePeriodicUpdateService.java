/*
 * Runs each time GeofenceAlarmReceiver fires the daily alarm: it sets the re-register flag and
 * asks the controller to sync. The fetch still happens only when the client is connected and
 * location services and permission are available.
 */
package com.welvenor.android.disu.geofencing;

import android.app.IntentService;
import android.content.Intent;

import com.welvenor.android.disu.App;

import javax.inject.Inject;

import timber.log.Timber;

public class GeofencePeriodicUpdateService extends IntentService {

    @Inject GeofenceController geofenceController;

    public GeofencePeriodicUpdateService() {
        super( "GeofencePeriodicUpdateService" );
        App.get().component().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("onHandleIntent()");
        geofenceController.setShouldReRegisterGeofences();
        geofenceController.syncGeofencesIfNeeded();
    }
}
