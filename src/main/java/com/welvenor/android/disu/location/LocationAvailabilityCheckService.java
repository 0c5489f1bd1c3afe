package com.welvenor.android.disu.location;

import android.app.IntentService;
import android.content.Intent;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.tracking.Tracker;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Started by the periodic availability alarm (LocationAvailabilityCheckReceiver); reports the
 * state of the location services to the tracker.
 */
public class LocationAvailabilityCheckService extends IntentService {

  @Inject Tracker tracker;

  public LocationAvailabilityCheckService() {
    super("LocationAvailabilityCheckService");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    App.from(this).component().inject(this);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    Timber.d("onHandleIntent()");
    tracker.onLocationUpdateTaskPerformed();
  }
}
