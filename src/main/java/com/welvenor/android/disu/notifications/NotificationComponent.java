/*
 * Per-activity Dagger component that takes app-wide bindings from AppComponent and the presenter
 * bindings from NotificationModule, and fills the @Inject fields of a notifications fragment and
 * two activities.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {
                AppComponent.class
        },
        modules = NotificationModule.class
)
interface NotificationComponent {
    void inject(NotificationCenterFragment fragment);

    void inject(NotificationSettingsActivity activity);

    void inject(NotificationResolvingActivity activity);
}
