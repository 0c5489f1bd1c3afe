/*
 * Binds the PromotionPresenter interface to its injectable implementation, one instance per
 * activity scope.
 */
package com.welvenor.android.disu.promotions;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module final class PromotionModule {
  @PerActivity @Provides PromotionPresenter promotionPresenter(PromotionPresenterImpl impl) {
    return impl;
  }
}
