/*
 * Declares the per-activity component that takes UserController and EventBus from AppComponent,
 * binds the presenter through ProfileModule, and fills ProfileFragment's injected fields.
 */
package com.welvenor.android.disu.profile;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = ProfileModule.class
)
interface ProfileComponent {
    @SuppressWarnings("UnusedDeclaration") void inject(ProfileFragment fragment);
}
