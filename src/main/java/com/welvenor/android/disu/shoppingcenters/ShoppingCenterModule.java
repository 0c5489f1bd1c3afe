/*
 * Dagger module that binds the ShoppingCenterPresenter interface to ShoppingCenterPresenterImpl,
 * one instance per activity scope.
 */
package com.welvenor.android.disu.shoppingcenters;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Provides;

@dagger.Module
final class ShoppingCenterModule {
  @PerActivity
  @Provides
  ShoppingCenterPresenter shoppingCenterPresenter(ShoppingCenterPresenterImpl presenterImpl) {
    return presenterImpl;
  }
}
