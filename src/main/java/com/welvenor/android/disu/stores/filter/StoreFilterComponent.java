/*
 * Per-activity Dagger component that uses AppComponent's bindings plus StoreFilterModule to inject
 * both store filter activities.
 */
package com.welvenor.android.disu.stores.filter;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = StoreFilterModule.class)
interface StoreFilterComponent {
  void inject(StoreFilterActivity activity);

  void inject(StoreFilterSubCategoriesActivity activity);
}
