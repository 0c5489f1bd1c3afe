/*
 * Keeps the current FCM registration token in memory and in SharedPreferences under
 * gcm_registration_id. It loads the stored value at construction, so the token survives restarts.
 * A new non-null token is saved first and then announced with a NewFcmTokenEvent.
 */
package com.welvenor.android.disu.fcm;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.core.ui.base.BaseController;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.scopes.PerApplication;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerApplication
public class PushNotificationsController extends BaseController {
  private final StringPreference regIdPreference;
  private final EventBus eventBus;

  private String registrationId;

  @Inject public PushNotificationsController(SharedPreferences sharedPreferences,
      EventBus eventBus) {
    regIdPreference = new StringPreference(sharedPreferences, "gcm_registration_id", "");
    this.eventBus = eventBus;
    registrationId = regIdPreference.get();
  }

  @DebugLog
  public void onTokenRefreshed(String token) {
    // A null token is ignored: nothing is saved and no event is posted.
    if (token != null) {
      setRegistrationId(token);
      eventBus.post(new NewFcmTokenEvent(token));
    }
  }

  public String getRegistrationId() {
    return registrationId;
  }

  public boolean hasRegistrationId() {
    return !Strings.isBlank(registrationId);
  }

  private void setRegistrationId(String regId) {
    // The preference is written before the field, so both hold the same token by the time the
    // event is posted.
    regIdPreference.set(regId);
    registrationId = regId;
  }
}
