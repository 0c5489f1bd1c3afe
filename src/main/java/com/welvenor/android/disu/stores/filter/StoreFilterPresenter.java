/*
 * Contract between the store filter screen and its presenter. The view is attached through one of
 * two init variants, selecting by filter id or by StoreCategory. The remaining methods take user
 * actions (taps, subscription choices, back, retry). Paging runs through onLoadMore,
 * hasLoadedAllItems and isLoading.
 */
package com.welvenor.android.disu.stores.filter;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

interface StoreFilterPresenter extends LifecyclePresenter<StoreFilterView> {
  void init(StoreFilterView view, long storeId, long filterId);

  void init(StoreFilterView view, long storeId, StoreCategory category);

  void onFilterCancelPressed();

  boolean hasLoadedAllItems();

  void onStoreInfoPressed();

  void onOfferItemPressed(int storeFilterItemPosition, Offer offer);

  void onCataloguePressed(int storeFilterItemPosition, Catalogue catalogue);

  void onSubscriptionLabelPressed();

  void onUnsubscribeConfirmed(boolean confirmed);

  void onSubscriptionPressed();

  void onLoadMore();

  boolean isLoading();

  void onBackPressed();

  void onRetryButtonPressed();

  void onActionBarPressed();
}
