/*
 * Actions the related-offers screen forwards to its presenter, plus the two state queries that
 * Paginate polls through the activity.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.mvp.BasePresenter;

interface RelatedOffersPresenter extends BasePresenter<RelatedOffersView> {

  void init(RelatedOffersView view, String genericItemTitle);

  void onRelatedOfferAddPressed(ShoppingListItemOffer offer);

  void onCloseButtonPressed();

  void onRetryButtonPressed();

  void onLoadMore();

  boolean isLoadingMore();

  boolean hasLoadedAllItems();
}
