/*
 * Dagger component for the store list screen, scoped per activity and built on AppComponent plus
 * StoreListModule; it injects both the activity and its fragment.
 */
package com.welvenor.android.disu.stores.list;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = StoreListModule.class
)
interface StoreListComponent {

  void inject(StoreListActivity activity);
  void inject(StoreListFragment fragment);

}
