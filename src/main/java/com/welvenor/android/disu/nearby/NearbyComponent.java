/*
 * Declares the component that injects the nearby fragment, drawing on the app component and the
 * nearby module.
 */
package com.welvenor.android.disu.nearby;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity @Component(dependencies = AppComponent.class, modules = NearbyModule.class)
interface NearbyComponent {
  void inject(NearbyFragment nearbyFragment);
}
