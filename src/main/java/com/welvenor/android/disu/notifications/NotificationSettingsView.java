/*
 * Contract the presenter drives: it sets the two switch states and the list rows, opens the store,
 * store-filter, shopping-centre and search screens, and shows progress, the error view and the
 * search-limit message.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.stores.StoreTab;

import java.util.List;

interface NotificationSettingsView {

    void setupDailyNotificationsSwitch(boolean isOn);

    void setupManualNotificationsSwitch(boolean isOn);

    void setListData(List<SubscriptionInfo> listData);

    void refreshList();

    /**
     * storeTab chooses which tab the store screen opens on: CATALOGUE or OFFER.
     */
    void openStoreActivity(long storeId, StoreTab storeTab);

    void openStoreFilterActivity(long storeId, StoreCategory storeCategory);

    void openShoppingCenterActivity(long shoppingCenterId);

    void openSearchActivity(String searchTerm);

    void showErrorView();

    void hideProgressView();

    void showProgress();

    void showSearchSubscriptionLimitReachedMessage();
}
