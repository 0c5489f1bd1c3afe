/*
 * Per-activity Dagger component that takes bindings from AppComponent and StoreModule and uses
 * them to fill StoreActivity's injected fields through inject.
 */
package com.welvenor.android.disu.stores;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = StoreModule.class)
interface StoreComponent {

    void inject(StoreActivity storeActivity);
}
