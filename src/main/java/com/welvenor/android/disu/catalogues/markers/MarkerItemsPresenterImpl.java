/*
 * Presents the items attached to one marker of a catalogue and handles what the user does with
 * them. The four-argument init stores the view, catalogue, brand and marker id and starts the
 * first load; every other method uses those fields, so that init must run first. Loads go through
 * fetchMarkerItems, which fetches on an I/O thread, delivers on the main thread and turns the
 * result into view models. Shopping list adds and removes show an overlay, and on success they
 * refresh the shopping list and reload the items. onDestroyView cancels the held load and releases
 * the shopping list controller.
 */
package com.welvenor.android.disu.catalogues.markers;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.MarkerItem;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.model.ShoppingListItemBody;
import com.welvenor.android.disu.shoppinglist.ShoppingListController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class MarkerItemsPresenterImpl implements MarkerItemsPresenter {

  private final DataRepository dataRepository;
  private final Tracker tracker;
  private final UserController userController;
  private final ShoppingListController shoppingListController;

  private MarkerItemsView view;

  /**
   * Last list delivered by fetchMarkerItems, replaced on every successful load.
   */
  private List<MarkerItem> markerItems;

  private Catalogue catalogue;
  private String facilityBrand;
  private long markerId;
  /**
   * Subscription of the latest load, which onDestroyView cancels; each fetch overwrites it.
   */
  private Subscription markerItemsSubscription;

  @Inject
  MarkerItemsPresenterImpl(DataRepository dataRepository,
      Tracker tracker,
      UserController userController,
      ShoppingListController shoppingListController) {
    this.dataRepository = dataRepository;
    this.tracker = tracker;
    this.userController = userController;
    this.shoppingListController = shoppingListController;
  }

  @Override
  public void init(MarkerItemsView view) {
    // Use init() with params
  }

  @Override
  public void init(MarkerItemsView v,
      Catalogue catalogue,
      String facilityBrand,
      long markerId) {
    view = v;
    this.catalogue = catalogue;
    this.facilityBrand = facilityBrand;
    this.markerId = markerId;

    fetchMarkerItems();
  }

  @Override
  public void onClosePressed() {
    view.close();
  }

  @Override
  public void onOfferLinkPressed(long offerId) {
    tracker.onMarkerItemsScreenOfferLinkPressed(facilityBrand, catalogue);
    view.openOfferScreen(offerId);
  }

  @Override
  public void onExternalLinkPressed(String url) {
    tracker.onMarkerItemsScreenExternalLinkPressed(facilityBrand, catalogue);
    view.openExternalLink(url);
  }

  @Override
  public void onShoppingListLinkPressed() {
    // The shopping list screen is opened before this screen closes, so the user lands on the list.
    tracker.onMarkerItemsScreenShoppingListLinkPressed(facilityBrand, catalogue);
    view.openShoppingListScreen();
    view.close();
  }

  @Override
  public void onShoppingListAddPressed(final long offerId) {
    // A user who is not logged in is sent to the auth menu with the shopping list slide selected,
    // and no request is made.
    if (!userController.isLoggedIn()) {
      view.openAuthMenuScreenWithShoppingListSlideSelected();
    } else {
      view.showProgressOverlay();
      shoppingListController.addToShoppingList(new ShoppingListItemBody.Builder()
              .setType(ShoppingListItem.Type.OFFER)
              .setOfferId(offerId)
              .build(),
          new ShoppingListController.Listener() {
            @Override
            public void onSuccess(ShoppingListItem shoppingListItem) {
              view.hideProgressOverlay();
              view.showShoppingListItemAddedSuccessMessage();
              tracker.onMarkerItemsScreenShoppingListItemAdded(facilityBrand, catalogue, offerId);
              // Both the shared shopping list and this screen's items are reloaded, so the change
              // shows in each.
              shoppingListController.refreshShoppingList();
              fetchMarkerItems();
            }

            @Override
            public void onFailure(String message) {
              view.hideProgressOverlay();
              // Unlike a failed removal, which shows a general error, a failed add shows the
              // message the controller passed back.
              view.showApiErrorMessage(message);
            }
          });
    }
  }

  @Override
  public void onShoppingListRemovePressed(final Long shoppingListItemId) {
    view.showProgressOverlay();
    shoppingListController.removeFromShoppingList(shoppingListItemId,
        new ShoppingListController.Listener() {
          @Override
          public void onSuccess(ShoppingListItem shoppingListItem) {
            view.hideProgressOverlay();
            view.showShoppingListItemRemovedSuccessMessage();
            tracker.onMarkerItemsScreenShoppingListItemRemoved(facilityBrand, catalogue);
            shoppingListController.refreshShoppingList();
            fetchMarkerItems();
          }

          @Override
          public void onFailure(String message) {
            view.hideProgressOverlay();
            view.showGeneralErrorMessage();
          }
        });
  }

  @Override
  public void onShareOfferPressed(String offerTitle, String offerUrl) {
    view.shareOffer(offerTitle, offerUrl);
    tracker.onMarkerItemsScreenShareOfferPressed(facilityBrand, catalogue);
  }

  @Override
  public void onDestroyView() {
    if (markerItemsSubscription != null) {
      markerItemsSubscription.unsubscribe();
    }
    shoppingListController.onDestroy();
  }

  @Override
  public void onRetryPressed() {
    fetchMarkerItems();
  }

  private void fetchMarkerItems() {
    // The progress UI is shown before subscribing and is then replaced by either the items or the
    // error UI.
    view.showProgressUI();

    // The request runs on the I/O scheduler and results arrive on the Android main thread, so the
    // view calls below touch the UI only from that thread. This needs init to have set a non-null
    // catalogue.
    markerItemsSubscription = dataRepository.getMarkerItems(markerId, catalogue.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<MarkerItem>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          @DebugLog
          public void onError(Throwable e) {
            // A failed load shows the error UI, and onRetryPressed starts the same fetch again.
            view.showErrorUI();
          }

          @Override
          public void onNext(List<MarkerItem> data) {
            markerItems = data;
            view.showMarkerItems(getMarkerItemViewModels(markerItems));
          }
        });
  }

  private List<MarkerItemViewModel> getMarkerItemViewModels(List<MarkerItem> markerItems) {
    List<MarkerItemViewModel> markerItemViewModels = new ArrayList<>();

    for (MarkerItem markerItem : markerItems) {
      MarkerItemViewModel markerItemViewModel = new MarkerItemViewModel(markerItem);

      // Only a lone item starts expanded. With one item it is expanded, with three items none are,
      // and an empty list gives an empty result.
      if (markerItems.size() == 1) {
        markerItemViewModel.setInitiallyExpanded(true);
      }

      markerItemViewModels.add(markerItemViewModel);
    }

    return markerItemViewModels;
  }
}
