/*
 * Writes messages to the Crashlytics log. The e variants also record a non-fatal exception, built
 * from the message when no throwable is given.
 */
package com.welvenor.android.disu.core.utils;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsLogger {

  public void i(String message, Object... args) {
    Crashlytics.getInstance().core.log(message);
  }

  public void i(Throwable t, String message, Object... args) {
    // t must not be null, since its message is read directly; a null message becomes an empty
    // string after the space.
    Crashlytics.getInstance().core.log(message + " " + ((t.getMessage() != null) ? t.getMessage() : ""));
  }

  public void e(String message, Object... args) {
    Crashlytics.getInstance().core.log(message);
    Crashlytics.getInstance().core.logException(new Throwable((message)));
  }

  public void e(Throwable t, String message, Object... args) {
    Crashlytics.getInstance().core.log(message + " " + ((t.getMessage() != null) ? t.getMessage() : ""));
    Crashlytics.getInstance().core.logException(t);
  }
}
