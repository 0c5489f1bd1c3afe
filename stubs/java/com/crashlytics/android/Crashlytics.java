// Stand-in for Crashlytics, a crash-reporting service that can't be had here: started through
// Fabric.with, it hands what it gets to CrashlyticsCore, which writes it to the Android log.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
  public final CrashlyticsCore core = new CrashlyticsCore();

  public static Crashlytics getInstance() {
    Crashlytics instance = Fabric.getKit(Crashlytics.class);
    if (instance == null) {
      throw new IllegalStateException("Fabric.with(context, new Crashlytics()) was not called");
    }
    return instance;
  }

  public static void logException(Throwable throwable) {
    Crashlytics instance = Fabric.getKit(Crashlytics.class);
    if (instance == null) {
      Log.w("Crashlytics", "Crashlytics is not started; not logged", throwable);
    } else {
      instance.core.logException(throwable);
    }
  }
}
