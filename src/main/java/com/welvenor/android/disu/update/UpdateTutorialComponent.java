/*
 * Activity-scoped Dagger component that takes bindings from AppComponent and UpdateTutorialModule
 * and injects an UpdateTutorialActivity.
 */
package com.welvenor.android.disu.update;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = UpdateTutorialModule.class
)
interface UpdateTutorialComponent {

  void inject(UpdateTutorialActivity updateTutorialActivity);
}
