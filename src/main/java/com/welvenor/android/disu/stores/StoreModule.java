/*
 * Dagger module that binds StorePresenterImpl as the StorePresenter, keeping one instance per
 * activity scope.
 */
package com.welvenor.android.disu.stores;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Provides;

@dagger.Module
final class StoreModule {
    @Provides
    @PerActivity
    StorePresenter storePresenter(final StorePresenterImpl storePresenter) {
        return storePresenter;
    }
}
