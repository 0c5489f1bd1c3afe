/*
 * Per-activity Dagger component that injects PromotionActivity, taking shared bindings from
 * AppComponent and the presenter binding from PromotionModule.
 */
package com.welvenor.android.disu.promotions;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity @Component(
    dependencies = AppComponent.class,
    modules = { PromotionModule.class }
)
interface PromotionComponent {
  void inject(PromotionActivity promotionActivity);
}
