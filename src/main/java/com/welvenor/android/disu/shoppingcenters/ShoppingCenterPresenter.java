/*
 * Contract between the shopping-centre screen and its presenter: the view reports lifecycle,
 * paging and user actions, and the presenter decides what to load and show. Content and stores are
 * paged separately, each with its own loading, all-loaded and load-more methods.
 */
package com.welvenor.android.disu.shoppingcenters;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

@SuppressWarnings("checkstyle:MethodCount")
interface ShoppingCenterPresenter extends LifecyclePresenter<ShoppingCenterView> {

  /**
   * Supplies the view and the id of the shopping centre to show; the other methods act on that
   * centre.
   */
  void init(ShoppingCenterView view, long shoppingCenterId);

  boolean isContentLoading();

  /**
   * Content paging state is kept apart from store paging, so finishing one list does not stop
   * paging of the other.
   */
  boolean hasLoadedAllContent();

  void onLoadMoreContentRequested();

  boolean isStoresLoading();

  boolean hasLoadedAllStores();

  void onLoadMoreStoresRequested();

  void onRetryPressed();

  void onStoreListItemPressed(Store store);

  void onSubscriptionPressed();

  void onSubscriptionLabelPressed();

  /**
   * Called after the user confirms unsubscribing; the flag selects a local-only unsubscribe.
   */
  void onUnsubscribeConfirmed(boolean onlyLocally);

  void onProductItemDisplayed(Product product);

  void onWebPressed();

  void onPhonePressed();

  void onViewOnMapPressed();

  void onWorkingHoursExpanded();

  void onGalleryPressed(Media media);

  void onSearchPressed();

  void onHomePressed();

  void onShowAllStoresPressed();

  void onBackPressed();

  /**
   * The item's list position is passed along with its data.
   */
  void onOfferItemPressed(Offer data, int position);

  void onCatalogueItemPressed(Catalogue data, int position);
}
