/*
 * Binds each presenter interface to its implementation, scoped per activity so each component
 * instance keeps one presenter of each kind.
 */
package com.welvenor.android.disu.stores.filter;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Provides;

@dagger.Module
final class StoreFilterModule {

  @PerActivity
  @Provides
  StoreFilterPresenter storeFilterPresenter(StoreFilterPresenterImpl impl) {
    return impl;
  }

  @PerActivity
  @Provides
  StoreFilterSubCategoriesPresenter storeFilterSubCategoriesPresenter(StoreFilterSubCategoriesPresenterImpl impl) {
    return impl;
  }
}
