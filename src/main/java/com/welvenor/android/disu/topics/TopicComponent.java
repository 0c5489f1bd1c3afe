/*
 * Dagger component for the topic screen, scoped per activity: it draws shared objects from
 * AppComponent, adds TopicModule and injects TopicActivity.
 */
package com.welvenor.android.disu.topics;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = { TopicModule.class }
)
interface TopicComponent {

    void inject(TopicActivity activity);
}
