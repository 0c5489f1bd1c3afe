/*
 * Dagger MembersInjector that sets LoyaltyRewardItem's picasso field from one Provider. The field
 * has no access modifier, so it is assigned directly from this package.
 */
package com.welvenor.android.disu.loyalty;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyRewardItem_MembersInjector implements MembersInjector<LoyaltyRewardItem> {
  private final Provider<Picasso> picassoProvider;

  public LoyaltyRewardItem_MembersInjector(Provider<Picasso> picassoProvider) {  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<LoyaltyRewardItem> create(Provider<Picasso> picassoProvider) {  
    return new LoyaltyRewardItem_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(LoyaltyRewardItem instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every call, so re-injecting a view replaces its Picasso with whatever the
    // provider returns then.
    instance.picasso = picassoProvider.get();
  }

  /**
   * Static variant with no null check on instance.
   */
  public static void injectPicasso(LoyaltyRewardItem instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
