/*
 * Creates TrackingSessionController by calling its @Inject constructor with a SharedPreferences, a
 * PaidTracker and a LocaleController resolved from providers. No module method is involved and a
 * constructor cannot return null, so get() has no null check. Each get() builds a new controller,
 * because this factory caches nothing itself.
 */
package com.welvenor.android.disu.tracking;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.tracking.paid.PaidTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingSessionController_Factory implements Factory<TrackingSessionController> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PaidTracker> paidTrackerProvider;

  private final Provider<LocaleController> localeControllerProvider;

  public TrackingSessionController_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PaidTracker> paidTrackerProvider,
      Provider<LocaleController> localeControllerProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider fails inside
    // get().
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert paidTrackerProvider != null;
    this.paidTrackerProvider = paidTrackerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  @Override
  public TrackingSessionController get() {
    // Providers resolve in the constructor's parameter order. The constructor then wraps the
    // SharedPreferences in its session and timestamp preferences.
    return new TrackingSessionController(
        sharedPreferencesProvider.get(),
        paidTrackerProvider.get(),
        localeControllerProvider.get()
    );
  }

  public static Factory<TrackingSessionController> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PaidTracker> paidTrackerProvider,
      Provider<LocaleController> localeControllerProvider) {
    return new TrackingSessionController_Factory(
        sharedPreferencesProvider,
        paidTrackerProvider,
        localeControllerProvider
    );
  }
}
