/*
 * Declares the per-activity scoped component that takes shared objects from AppComponent and its
 * presenter binding from PromoCodeModule, with fragment injection as its only entry point.
 */
package com.welvenor.android.disu.loyalty.promo;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = {PromoCodeModule.class}
)
interface PromoCodeComponent {
  void inject(PromoCodeDialogFragment promoCodeDialogFragment);
}
