/*
 * Contract the notification center presenter uses to drive its screen: it sets up and updates the
 * list, switches between the loading, refreshing, empty, no-subscription and error states, and
 * opens the screens a tapped notification leads to.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.core.model.Content;

import java.util.List;
import java.util.Locale;

interface NotificationCenterView {
    /**
     * After appending a page, the presenter calls notifyNotificationListChange rather than calling
     * this method again.
     */
    void setupNotificationList(List<Content> content, boolean hasMore, Locale currentLocale);

    void notifyNotificationListChange();

    boolean isFragmentVisible();

    void showLoadingView();

    void showNoDataView();

    void showRequestErrorView();

    void hideLoadingView();

    void openSearchActivityWithQuery(String query, String via);

    void openStoreActivity(int tab, long storeId);

    void openCatalogueActivity(long catalogueId);

    void openPromotionActivity(long promotionId);

    void openTopicActivity(long topicId);

    void setHasMoreDataToLoad(boolean hasMore);

    void showRefreshingView();

    void hideRefreshingView();

    void openOfferActivity(long offerId);

    void openShoppingCenterActivity(long shoppingCenterId);

    void showNoSubscriptionView();

    void openStoreFilterActivity(long storeId, long categoryId);

    void scrollToTop();
}
