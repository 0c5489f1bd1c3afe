/*
 * Declares what the search screen's presenter must handle. This covers setup from a deep-link
 * query and screen, tab and page changes, search text edits, button presses, and taps on content
 * and suggestions. It also covers subscription actions and paged loading of the all, catalogues
 * and offers lists. Each list has matching isLoading and hasLoaded queries that callers can check
 * before requesting more.
 */
package com.welvenor.android.disu.search;

import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Suggestion;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

interface SearchPresenter extends LifecyclePresenter<SearchView> {

  void init(SearchView searchView, String deeplinkQuery, String deeplinkScreen);

  void onTabReselected(SearchTab tab);

  void onPageSelected(int position, SearchTab page);

  void onBackPressed();

  void onClearPressed();

  void onClosePressed();

  void onSearchPressed();

  void onContentPressed(int position, Content content);

  void onSuggestionPressed(Suggestion suggestion);

  void onSearchTextAdded();

  void onSearchTextChanged(String newText);

  void onSearchTextDeleted();

  void onSubscriptionPressed(String query);

  void onUnsubscribeInfoConfirmPressed(boolean dontShowAgain);

  void onSubscriptionLabelPressed();

  void onContentViewCreated(Content content, SearchTab page, SearchTab activeSearchTab);

  void onLoadMoreAllRequested();

  void onLoadMoreCataloguesRequested();

  void onLoadMoreOffersRequested();

  boolean isLoadingAll();

  boolean isLoadingOffers();

  boolean isLoadingCatalogues();

  boolean hasLoadedAll();

  boolean hasLoadedOffers();

  boolean hasLoadedCatalogues();
}
