/*
 * A Dagger component, scoped PerActivity, that takes shared objects from AppComponent and
 * presenters from LocationModule to inject the locations fragment and the edit activity.
 */
package com.welvenor.android.disu.location;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = LocationModule.class)
interface LocationComponent {
  void inject(LocationsFragment locationsFragment);
  void inject(LocationEditActivity locationEditActivity);
}
