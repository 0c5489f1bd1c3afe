/*
 * Declares the user events the notification center fragment forwards and the two pagination
 * queries Paginate needs answered, on top of the base fragment-presenter contract.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.core.mvp.BaseFragmentPresenter;

interface NotificationCenterPresenter extends BaseFragmentPresenter<NotificationCenterView> {

    void onRefreshRequested();

    void onListItemClicked(int position);

    void onScrollToTopRequested();

    void onLoadMore();

    boolean isLoading();

    boolean hasLoadedAllItems();

    void onRetryPressed();
}
