/*
 * Same shape as the daily switch runnable, but for the manual notifications switch: run passes the
 * tracker and the boolean fixed at create time to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

final class OnNotificationSettingsManualNotificationsSwitchChangedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final boolean enabled;

    private OnNotificationSettingsManualNotificationsSwitchChangedRunnable(
            AggregateTracker tracker,
            boolean enabled
    ) {
        this.tracker = tracker;
        this.enabled = enabled;
    }

    public static Runnable create(AggregateTracker tracker, boolean enabled) {
        return new OnNotificationSettingsManualNotificationsSwitchChangedRunnable(tracker, enabled);
    }

    /**
     * True and false both go to the same method, and nothing branches here.
     */
    @Override public void run() {
        AggregateTracker._lambda$onNotificationSettingsManualNotificationsSwitchChanged$108(tracker, enabled);
    }
}
