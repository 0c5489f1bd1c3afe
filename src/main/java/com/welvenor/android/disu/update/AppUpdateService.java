package com.welvenor.android.disu.update;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.fcm.PushNotificationsController;
import com.welvenor.android.disu.geofencing.GeofenceController;

import javax.inject.Inject;

/**
 * Handles the logic after the app is updated:
 * 1. Restarts previously registered geofences
 * 2. Sends Firebase instance id
 */
public class AppUpdateService extends IntentService {
    /**
     * Constructor.
     *
     * @param name name of the worker thread
     */
    public AppUpdateService(final String name) {
        // The name is used only to label the worker thread.
        super(name);
    }

    /**
     * Default constructor.
     */
    public AppUpdateService() {
        // Android creates services through this no-argument constructor.
        this("AppUpdateService");
    }

    @Inject
    GeofenceController geofenceController;
    @Inject
    PushNotificationsController pushNotificationsController;

    
    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before onHandleIntent, which reads both injected fields.
        App.from(this)
           .component()
           .inject(this);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // The flag must be set before the sync, so that the sync re-registers all geofences.
        geofenceController.setShouldReRegisterGeofences();
        geofenceController.syncGeofencesIfNeeded();

        // The token is passed on as returned, with no null check.
        String token = FirebaseInstanceId.getInstance().getToken();
        pushNotificationsController.onTokenRefreshed(token);
    }
}
