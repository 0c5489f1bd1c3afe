/*
 * Two notification preferences, daily and manual, each defaulting to true until a setter changes
 * it.
 */
package com.welvenor.android.disu.core.model;

public class UserSettings {
    private boolean dailyNotifications = true;
    private boolean manualNotifications = true;

    public boolean getDailyNotifications() {
        return dailyNotifications;
    }

    public void setDailyNotifications(boolean dailyNotifications) {
        this.dailyNotifications = dailyNotifications;
    }

    public boolean getManualNotifications() {
        return manualNotifications;
    }

    public void setManualNotifications(boolean manualNotifications) {
        this.manualNotifications = manualNotifications;
    }
}
