package com.welvenor.android.disu.catalogues.markers;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.mvp.BasePresenter;

/**
 * Lists the calls the marker dialog makes: init with its view, catalogue, brand and marker id,
 * then one method per user action or lifecycle event. DaggerMarkerComponent supplies it through
 * MarkerModule.
 */
interface MarkerItemsPresenter extends BasePresenter<MarkerItemsView> {

  void init(MarkerItemsView view, Catalogue catalogue, String brand, long markerId);

  void onRetryPressed();

  void onDestroyView();

  void onOfferLinkPressed(long offerId);

  void onClosePressed();

  void onExternalLinkPressed(String url);

  void onShoppingListLinkPressed();

  void onShoppingListAddPressed(long offerId);

  void onShoppingListRemovePressed(Long shoppingListItemId);

  void onShareOfferPressed(String offerTitle, String deeplink);
}
