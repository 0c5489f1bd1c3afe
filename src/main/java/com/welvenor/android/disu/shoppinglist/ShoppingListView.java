/*
 * Declares the display operations the shopping list screen must offer, so that the logic driving
 * the screen can call them without touching Android widgets. The calls cover wait dialogs and
 * progress indicators, seller filtering, changes to individual items, search results delivered in
 * pages, the tutorial, and navigation to editing, sharing, offers and the users' list. Most return
 * nothing. addShoppingListItem returns an int, and isTutorialActive returns a boolean.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Intent;

import com.welvenor.android.disu.core.model.Seller;
import com.welvenor.android.disu.core.model.SellerFilter;
import com.welvenor.android.disu.core.model.ShoppingListItem;

import java.util.List;
import java.util.Locale;

interface ShoppingListView {

  void showPleaseWaitDialog();

  void hidePleaseWaitDialog();

  void hideCurrentFilterView();

  void setCurrentFilterViewToDefault();

  /**
   * Item changes take an int list position, while scrollTo and openOfferActivity take a long item
   * id, so callers must pass the matching kind of value.
   */
  void setShoppingListItemChecked(int shoppingListItemPos);

  void setShoppingListItemReactivated(int shoppingListItemPos);

  void removeShoppingListItem(int shoppingListItemPos);

  void navigateEditShoppingListItem(ShoppingListItem shoppingListItem, int position);

  int addShoppingListItem(ShoppingListItem shoppingListItem);

  void showUsersShoppingListView();

  void showSearchView();

  void shareShoppingList(List<ShoppingListItem> shoppingListItemList);

  void showErrorMessage(String message);

  void setupLoggedView(Locale locale);

  void showLoggedView();

  void showNonLoggedView();

  void showFiltersOverlay(List<SellerFilter> sellerFilterList);

  void hideFiltersOverlay();

  void filterShoppingListBySeller(Seller seller);

  /**
   * Overload of the no-argument showUsersShoppingListView that also passes the items and the id of
   * the user who performed the change.
   */
  void showUsersShoppingListView(List<ShoppingListItem> shoppingListItemList, long performedByUserId);

  void updateItemAmountAndUnit(ShoppingListItem shoppingListItem);

  void closeTutorial();

  void showTutorial();

  void showProgress();

  void hideProgress();

  void openOfferActivity(long shoppingListItemId);

  void notifyAuthFragmentForActivityResult(int requestCode, int resultCode, Intent data);

  void showSearchInProgress();

  void showNoSearchResultsLayout();

  /**
   * Search results reach the view in two calls: showSearchResults for a new result set and
   * addLoadedSearchItems for further loaded items. Each call carries isLastPage to tell whether
   * more can follow.
   */
  void showSearchResults(List<ShoppingListItem> items, boolean isLastPage);

  void addLoadedSearchItems(List<ShoppingListItem> items, boolean isLastPage);

  void updateGenericSearchResult(String query, boolean isSearchInProgress);

  void disableShoppingListFiltering();

  void updateCurrentFilterView(SellerFilter sellerFilter);

  void showCurrentFilterView();

  void openRelatedOffers(String searchWord, int offerLimit);

  void showDefaultErrorMessage();

  boolean isTutorialActive();

  void showItemAddedSuccessMessage();

  void scrollTo(long itemId);

  void showError();

  void scrollToTop();

  void resetSearch();

  void hideKeyboard();
}
