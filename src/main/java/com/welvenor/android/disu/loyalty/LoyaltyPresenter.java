/*
 * Contract between the loyalty screen and its presenter. On top of the BaseFragmentPresenter
 * lifecycle, it receives the screen's taps, activity results, and scroll and retry requests.
 */
package com.welvenor.android.disu.loyalty;

import android.content.Intent;

import com.welvenor.android.disu.core.model.LoyaltyReward;
import com.welvenor.android.disu.core.mvp.BaseFragmentPresenter;

interface LoyaltyPresenter extends BaseFragmentPresenter<LoyaltyView> {
  void onLoyaltyRewardItemPressed(LoyaltyReward loyaltyReward);

  void onLoyaltyHowToPressed();

  void onLoyaltyFAQPressed();

  void onLoyaltyExpirationPressed();

  void onActivityResult(int requestCode, int resultCode, Intent data);

  void onScrollToTopRequested();

  void onRetryPressed();
}
