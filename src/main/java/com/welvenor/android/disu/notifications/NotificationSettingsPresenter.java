/*
 * Declares the callbacks NotificationSettingsActivity forwards to its presenter (subscription row
 * toggles and presses, and the daily and manual switch changes) on top of a LifecyclePresenter for
 * NotificationSettingsView.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

interface NotificationSettingsPresenter extends LifecyclePresenter<NotificationSettingsView> {
    void onNotificationItemSwitchChanged(final SubscriptionInfo item, final boolean isChecked);
    void onSubscriptionItemPressed(final SubscriptionInfo item);
    void onDailyNotificationsSwitchChanged(final boolean newValue);
    void onManualNotificationsSwitchChanged(final boolean newValue);
}
