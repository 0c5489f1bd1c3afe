/*
 * Declares a per-activity Dagger component built on AppComponent and TeaserModule that can inject
 * both the teaser activity and the teaser fragment.
 */
package com.welvenor.android.disu.teaser;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = TeaserModule.class
)
interface TeaserComponent {
    void inject(TeaserActivity activity);

    void inject(TeaserFragment fragment);
}
