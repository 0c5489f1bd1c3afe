/*
 * Per-activity Dagger component that builds the shopping-centre screen's graph from
 * ShoppingCenterModule plus objects exposed by AppComponent.
 */
package com.welvenor.android.disu.shoppingcenters;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@Component(
  modules = ShoppingCenterModule.class,
  dependencies = AppComponent.class
)
@PerActivity
interface ShoppingCenterComponent {

  void inject(ShoppingCenterActivity activity);
}
