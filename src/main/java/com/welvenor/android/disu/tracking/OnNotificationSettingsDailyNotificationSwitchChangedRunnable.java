/*
 * Carries the new state of the daily notification switch for later use: create captures a tracker
 * and the boolean, and run passes them to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

final class OnNotificationSettingsDailyNotificationSwitchChangedRunnable implements Runnable {

    private final AggregateTracker tracker;
    /**
     * A primitive copy, so the value taken at create time is the one run passes on.
     */
    private final boolean enabled;

    private OnNotificationSettingsDailyNotificationSwitchChangedRunnable(
            AggregateTracker tracker,
            boolean enabled
    ) {
        this.tracker = tracker;
        this.enabled = enabled;
    }

    public static Runnable create(AggregateTracker tracker, boolean enabled) {
        return new OnNotificationSettingsDailyNotificationSwitchChangedRunnable(tracker, enabled);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNotificationSettingsDailyNotificationSwitchChanged$107(tracker, enabled);
    }
}
