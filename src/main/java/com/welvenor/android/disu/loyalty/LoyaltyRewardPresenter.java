/*
 * Declares the actions that the reward order screen forwards to its presenter: an init that hands
 * over the view and the reward, the order submission with the address fields the user typed,
 * cancel and back, and the two outcomes of the order confirmation dialog. The lifecycle callbacks
 * come from LifecyclePresenter.
 */
package com.welvenor.android.disu.loyalty;

import com.welvenor.android.disu.core.model.LoyaltyReward;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

interface LoyaltyRewardPresenter extends LifecyclePresenter<LoyaltyRewardView> {

    void init(LoyaltyRewardView view, LoyaltyReward loyaltyReward);

    void onOrderNowPressed(final String firstName,
                           final String lastName,
                           final String address,
                           final String addressNumber,
                           final String zipCode,
                           final String city);

    void onCancelPressed();

    void onOrderDialogConfirmed();

    void onOrderDialogDeclined();

    void onBackPressed();
}
