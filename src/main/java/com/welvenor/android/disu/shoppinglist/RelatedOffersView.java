/*
 * Callbacks the presenter uses to drive the related-offers screen: loading, first page, retry, no
 * results, closing with or without an offer, and appending pages. addMoreItems assumes
 * showRelatedOffersList has already run.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;

import java.util.List;
import java.util.Locale;

interface RelatedOffersView {

  void showProgress();

  void showRelatedOffersList(List<ShoppingListItem> relatedOffersList, boolean hasMore, Locale locale);

  void showRetryButton();

  void showNoResultsLayout();

  void closeWithResult(ShoppingListItemOffer offer);

  void close();

  void addMoreItems(List<ShoppingListItem> items, boolean hasMore);

}
