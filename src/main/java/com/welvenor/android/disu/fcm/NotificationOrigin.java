/*
 * Maps the integer origin sent in push payloads to MANUAL (1) or DAILY (2).
 */
package com.welvenor.android.disu.fcm;

public enum NotificationOrigin {
  MANUAL(1), DAILY(2);
  public final int value;

  NotificationOrigin(int value) {
    this.value = value;
  }

  public static NotificationOrigin fromInteger(int index) {
    NotificationOrigin origin;
    // Only values above 2 throw. 1 gives MANUAL, 2 gives DAILY, and 0 or any negative falls
    // through to DAILY.
    if (index > values().length) {
      throw new IllegalArgumentException(
          "Invalid index: " + index + "Must be " + 0 + " - " + (values().length - 1) + ".");
    }
    switch (index) {
      case 1:
        origin = MANUAL;
        break;
      case 2:
        origin = DAILY;
        break;
      default:
        origin = DAILY;
    }
    return origin;
  }
}
