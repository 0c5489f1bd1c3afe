/*
 * Binds each notification presenter interface to its implementation class, so the component can
 * inject the interfaces. With @PerActivity, one instance of each is kept per component and shared
 * by everything injected from it.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class NotificationModule {

    /* Presenters */

    @PerActivity
    @Provides
    NotificationCenterPresenter notificationCenterPresenter(NotificationCenterPresenterImpl implementation) {
        return implementation;
    }

    @PerActivity
    @Provides
    NotificationSettingsPresenter notificationSettingsPresenter(NotificationSettingsPresenterImpl implementation) {
        return implementation;
    }

    @PerActivity
    @Provides
    NotificationResolvingPresenter notificationResolvingPresenter(NotificationResolvingPresenterImpl implementation) {
        return implementation;
    }
}
