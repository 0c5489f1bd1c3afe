/*
 * Lists what the search screen presenter can ask of its screen: filling the three tabs or
 * appending further pages to them, switching between loading, content, empty and error states,
 * controlling the search input and keyboard, the subscription controls and their tutorial, showing
 * suggestions, and navigating to detail screens.
 */
package com.welvenor.android.disu.search;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Suggestion;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;

interface SearchView extends BaseView {
  void navigateToHomeScreen();

  /**
   * Each tab has a setup call that replaces its content and an addMore call that appends a page;
   * hasMore tells the tab whether pagination should continue.
   */
  void setupSearchTabAll(List<Content> content, boolean hasMore);

  void setupSearchTabOffers(List<Content> offer, boolean hasMore);

  void setupSearchTabCatalogues(List<Content> catalogue, boolean hasMore);

  void showEmptyView(boolean visible);

  void displaySubscriptionElement(boolean visible);

  void refreshSubcriptionStatus(boolean isSubscribed);

  void removeFocusFromSearchInputAndCloseKeyboard();

  void setFocusToSearchInputAndShowKeyboard();

  String getSearchQuery();

  void addMoreAll(List<Content> content, boolean hasMore);

  void addMoreOffers(List<Content> content, boolean hasMore);

  void addMoreCatalogues(List<Content> content, boolean hasMore);

  void navigateToStoreScreen(long storeId);

  void navigateToCatalogueScreen(Catalogue catalogue);

  void navigateToShoppingCenterScreen(long scId);

  void navigateToOfferScreen(Offer offer);

  void close();

  void showContent();

  void showLoadingView();

  /**
   * Sets the query text without firing the text-change callback, so a text change made from code
   * is not reported as a user edit.
   */
  void updateTextWithoutNotifyingListener(String query);

  void updateSubscriptionUI(boolean isActive);

  void showUnsubscribeInfoDialog();

  void hideSubscriptionContainer();

  void resetViewForSearch();

  void showGeneralError();

  void showSearchSuggestions(List<Suggestion> searchSuggestions);

  void showSubscriptionTutorial(int step);

  void showSubscriptionLimitMessageAndDisableView();

  /**
   * Takes a SearchTab so the screen can scroll one specific tab page.
   */
  void scrollToTop(SearchTab tab);

  void navigateToTopicScreen(long topicId);
}
