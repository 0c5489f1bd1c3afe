/*
 * Declares what the loyalty overview screen offers its presenter: the reward list, the points
 * total as text, progress and error states, the points-expiry notice and its removal, and
 * scrolling to the top. It also covers navigation to a reward detail screen with a request code,
 * to an external browser, or to an in-app web view that carries an XITIChapter and chapter names
 * passed as varargs.
 */
package com.welvenor.android.disu.loyalty;

import com.welvenor.android.disu.core.model.LoyaltyReward;
import com.welvenor.android.disu.tracking.xiti.XITIChapter;

import java.util.List;

interface LoyaltyView {
    void showLoyaltyRewardsList(final List<LoyaltyReward> loyaltyRewardList);

    void refreshLoyaltyPoints(final String loyaltyPoints);

    void showProgress();

    void showError();

    void openLoyaltyRewardDetailScreen(final LoyaltyReward reward,
                                       final int requestCode);

    void openLinkInBrowser(final String url);

    void showExpirationInfo(final String expirationDate,
                            final int points);

    void hideExpirationInfo();

    void scrollToTop();

    void navigateToWebViewWithTracking(final String url,
                                       final XITIChapter xitiChapter,
                                       final String ...chapter);
}
