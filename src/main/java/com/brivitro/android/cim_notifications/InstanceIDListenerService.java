package com.brivitro.android.cim_notifications;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Service for receiving refreshed tokens and enqueueing their registration.
 */
public class InstanceIDListenerService extends FirebaseInstanceIdService {
    /**
     * Called when the instance ID token changes; registration is handed to
     * RegistrationIntentService, not done here.
     */
    @Override
    public void onTokenRefresh() {

        Intent intent = new Intent(this, RegistrationIntentService.class);
        RegistrationIntentService.enqueueWork(this, intent);
    }
}
