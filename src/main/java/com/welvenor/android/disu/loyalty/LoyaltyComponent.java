/*
 * Declares the per-activity-scoped Dagger component that builds on AppComponent and LoyaltyModule
 * to inject the loyalty fragment and the reward activity.
 */
package com.welvenor.android.disu.loyalty;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    modules = LoyaltyModule.class,
    dependencies = AppComponent.class
)
interface LoyaltyComponent {
    void inject(LoyaltyFragment loyaltyFragment);
    void inject(LoyaltyRewardActivity loyaltyRewardActivity);
}
