/*
 * Holds only a tracker; run passes it to the static AggregateTracker method for the notification
 * settings screen being shown, each time run is called.
 */
package com.welvenor.android.disu.tracking;

final class OnNotificationSettingsShownRunnable implements Runnable {

    private final AggregateTracker tracker;

    private OnNotificationSettingsShownRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new OnNotificationSettingsShownRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNotificationSettingsShown$110(tracker);
    }
}
