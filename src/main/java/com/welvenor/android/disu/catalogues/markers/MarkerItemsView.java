/*
 * Declares the screen operations MarkerItemsPresenterImpl drives. These cover the progress,
 * content and error states of the item list, navigation to offers, external links, the shopping
 * list and the auth menu, feedback messages, a blocking progress overlay, and sharing.
 */
package com.welvenor.android.disu.catalogues.markers;

import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;

interface MarkerItemsView extends BaseView {
  void showProgressUI();

  void showMarkerItems(List<MarkerItemViewModel> markerItems);

  void showErrorUI();

  void close();

  void openOfferScreen(long offerId);

  void openExternalLink(String externalLinkUrl);

  void openShoppingListScreen();

  void openAuthMenuScreenWithShoppingListSlideSelected();

  void showShoppingListItemAddedSuccessMessage();

  void showShoppingListItemRemovedSuccessMessage();

  void showApiErrorMessage(String message);

  void showGeneralErrorMessage();

  void showProgressOverlay();

  void hideProgressOverlay();

  void shareOffer(String description, String url);
}
