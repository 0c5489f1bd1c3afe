/*
 * Dagger module that binds each of the two loyalty presenter interfaces to its implementation, one
 * instance per activity scope, and pulls in SocialModule's bindings.
 */
package com.welvenor.android.disu.loyalty;

import com.welvenor.android.disu.di.scopes.PerActivity;
import com.welvenor.android.disu.social.SocialModule;

import dagger.Module;
import dagger.Provides;

@Module(
  includes = SocialModule.class
)
final class LoyaltyModule {

  /**
   * Returns the injected implementation unchanged; only the type it is bound as changes.
   */
  @Provides
  @PerActivity
  LoyaltyPresenter loyaltyPresenter(LoyaltyPresenterImpl presenter) {
    return presenter;
  }

  @Provides
  @PerActivity
  LoyaltyRewardPresenter loyaltyRewardPresenter(LoyaltyRewardPresenterImpl presenter) {
    return presenter;
  }
}
