/*
 * Binds the PromoCodePresenter interface to PromoCodePresenterImpl, scoped so one component holds
 * a single presenter instance.
 */
package com.welvenor.android.disu.loyalty.promo;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class PromoCodeModule {

  @Provides
  @PerActivity
  PromoCodePresenter promoCodePresenter(PromoCodePresenterImpl promoCodePresenterImpl) {
    return promoCodePresenterImpl;
  }
}
