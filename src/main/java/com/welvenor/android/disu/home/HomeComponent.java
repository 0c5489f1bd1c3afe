/*
 * Activity-scoped injector for HomeActivity that combines the HomeModule bindings with the objects
 * AppComponent exposes.
 */
package com.welvenor.android.disu.home;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {HomeModule.class}, dependencies = AppComponent.class)
interface HomeComponent {
  void inject(HomeActivity target);
}
