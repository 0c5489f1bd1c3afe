/*
 * Binds both presenter interfaces to their implementations, each created once per
 * StoreListComponent instance through the per-activity scope.
 */
package com.welvenor.android.disu.stores.list;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Provides;

@dagger.Module
final class StoreListModule {

  @PerActivity
  @Provides
  StoreListPresenter storeListPresenter(final StoreListPresenterImpl presenter) {
    return presenter;
  }

  @PerActivity
  @Provides
  StoreListFragmentPresenter storeListFragmentPresenter(final StoreListFragmentPresenterImpl presenter) {
    return presenter;
  }
}
