/*
 * Keeps a tracking session identifier in SharedPreferences, together with the time the app was
 * last marked active, and decides when that session has lapsed. setLastActiveTimestamp records the
 * current clock, and isSessionExpired compares that stored value with the clock against a
 * thirty-minute window. generateAndStoreNewSession writes a new timestamp-plus-random identifier,
 * refreshes the activity time and tells the PaidTracker that the session changed. Both values
 * persist in SharedPreferences, so they survive process restarts.
 */
package com.welvenor.android.disu.tracking;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.tracking.paid.PaidTracker;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

@PerApplication
public class TrackingSessionController {

  /**
   * 30 * 60 * 1000 = 1,800,000 ms, i.e. 30 minutes of inactivity before a session counts as
   * expired.
   */
  private static final long TRACKING_SESSION_DURATION = 30 * 60 * 1000;

  private final StringPreference trackingSessionPreference;
  private final LongPreference lastActiveTimestampPreference;
  private final PaidTracker paidTracker;
  private final LocaleController localeController;

  @Inject
  public TrackingSessionController(
      final SharedPreferences sharedPreferences,
      final PaidTracker paidTracker,
      final LocaleController localeController
  ) {
    this.paidTracker = paidTracker;
    // getSession() returns the default given here until generateAndStoreNewSession has stored a
    // value.
    this.trackingSessionPreference = new StringPreference(
        sharedPreferences,
        "session_value",
        ""
    );
    // The default 0L means no activity has been recorded, and isSessionExpired treats that value
    // specially.
    lastActiveTimestampPreference = new LongPreference(
        sharedPreferences,
        "app_left_time",
        0L
    );
    this.localeController = localeController;
  }

  public String getSession() {
    return trackingSessionPreference.get();
  }

  public void setLastActiveTimestamp() {
    final long timestamp = System.currentTimeMillis();
    Timber.i("Last active timestamp: %d", timestamp);
    lastActiveTimestampPreference.set(timestamp);
  }

  public boolean isSessionExpired() {
    final long currentTime = System.currentTimeMillis();
    final long lastActiveTime = lastActiveTimestampPreference.get();
    final long timeElapsed = currentTime - lastActiveTime;
    boolean isSessionExpired = true;

    // A stored 0 means no activity was ever recorded, so the session is treated as live. Example:
    // last active at 1,000,000 ms and now 2,900,000 ms gives 1,900,000 elapsed, which is not below
    // 1,800,000, so the session is expired. A clock set backwards gives a negative elapsed time,
    // which also counts as not expired.
    if (timeElapsed < TRACKING_SESSION_DURATION || lastActiveTime == 0) {
      Timber.v("Session NOT expired yet. time elapsed is: %s", timeElapsed);
      isSessionExpired = false;
    } else {
      Timber.v("Session expired, time elapsed is: %s", timeElapsed);
    }

    return isSessionExpired;
  }

  public void generateAndStoreNewSession() {
    // The 17-character yyyyMMddHHmmssSSS timestamp, then "_", then 8 random characters, gives a
    // 26-character session value.
    final String currentTimestamp = getTimestampAsString(new Date());
    final String randomCharacters = generateRandomStringWithLength(8);
    // Both timestamp and characters are separated by _
    final String trackingSession = String.format("%s_%s", currentTimestamp, randomCharacters);
    trackingSessionPreference.set(trackingSession);

    // Refreshing the activity time right after storing the session restarts the 30-minute window
    // from creation. paidTracker is told only after the new value is stored, so getSession()
    // already returns it.
    setLastActiveTimestamp();
    paidTracker.sessionChanged();

    Timber.i("New session created and stored: %s", trackingSession);
  }

  private String generateRandomStringWithLength(final int length) {
    final String allowedString = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
    final int charactersLength = allowedString.length();
    StringBuilder sb = new StringBuilder();

    for (int i = 0; i < length; i++) {
      // Math.random() lies in [0, 1), so index lies in [0, 62) and the cast truncates it to 0..61,
      // always inside the 62-character alphabet. For example, 0.5 gives 31.0, which picks 'F'.
      final double index = Math.random() * charactersLength;
      sb.append(allowedString.charAt((int) index));
    }

    return sb.toString();
  }

  private String getTimestampAsString(final Date date) {
    // A new SimpleDateFormat is built on each call, using the locale from LocaleController, so no
    // formatter instance is shared across calls.
    return new SimpleDateFormat("yyyyMMddHHmmssSSS", localeController.getLocale())
        .format(date);
  }
}
