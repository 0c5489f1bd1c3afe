/*
 * Runs the search screen. Typed text is debounced into suggestion requests, and a full search runs
 * three repository queries (all, offers, catalogues) at once and fills one tab from each. The
 * presenter also pages more results into each tab, toggles notification subscriptions for the
 * current term, shows the subscription tutorial and sends impression and search tracking. One of
 * the two `init` methods must run first, because it builds the product map, the suggestion
 * pipeline and the first `latestSearchRequest`. `latestSearchRequest` is shared state: `init`,
 * suggestion presses and the debounce filter write it, and `performSearch` and
 * `shouldShowSuggestions` read it.
 */
package com.welvenor.android.disu.search;

import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.SubscribedSearchTermInfo;
import com.welvenor.android.disu.core.model.Suggestion;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.ContentListData;
import com.welvenor.android.disu.repository.scheme.ResultDataWithMeta;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;

import hugo.weaving.DebugLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;

import timber.log.Timber;

class SearchPresenterImpl implements SearchPresenter {

  /**
   * Quiet period before a suggestion request is sent. If "s", "sh" and "sho" are typed less than
   * 300 ms apart, only "sho" passes the debounce.
   */
  private static final int SEARCH_DELAY_MILLIS = 300;
  /**
   * Shorter or blank text resets the view instead of asking for suggestions, so "a" resets and
   * "ab" is queried.
   */
  private static final int SEARCH_QUERY_MIN_LENGTH = 2;
  /**
   * Tutorial delay used when a search result shows the tutorial automatically; the manual delay of
   * 0 is used when the label is pressed.
   */
  private static final int AUTOMATIC_SUBSCRIPTION_TUTORIAL_DELAY = 1000;
  private static final int MANUAL_SUBSCRIPTION_TUTORIAL_DELAY = 0;

  private final SubscriptionsController subscriptionsController;
  private final Tracker tracker;
  private final DataRepository dataRepository;
  private final TutorialController tutorialController;

  private SearchView view;

  /**
   * Each loading flag is set when its page request starts and cleared in `onNext` or `onError`, so
   * the view can avoid asking for the same page twice.
   */
  private boolean isLoadingAll;
  private boolean isLoadingOffers;
  private boolean isLoadingCatalogues;

  /**
   * Allows search-term tracking only once per result set. Each search that returns data sets it to
   * true, and `performSearchTracking` clears it.
   */
  private boolean shouldSearchForLastData = true;
  /**
   * Results of the latest completed search. It stays null until the first search emits, and the
   * load-more and `hasLoaded` methods dereference it.
   */
  private SearchDetailsData searchDetailsData;
  /**
   * Products whose views were created in a tab that was not selected. Their impressions are held
   * here until that tab is selected.
   */
  private Map<SearchTab, Set<Product>> createdProductsPerTabMap;

  /**
   * Source of the suggestion pipeline. `onSearchTextChanged` pushes requests into it, and
   * `setupSearch` recreates it.
   */
  private ReplaySubject<SearchRequest> searchQuerySubject;
  private SearchRequest latestSearchRequest;
  private Subscription searchSubscription;

  // Used to suppress repeated search tracking
  // while the user keeps deleting text
  private boolean shouldTrackForBackspace = true;

  @Inject
  SearchPresenterImpl(
      SubscriptionsController subscriptionsController,
      Tracker tracker,
      DataRepository dataRepository,
      TutorialController tutorialController
  ) {
    this.subscriptionsController = subscriptionsController;
    this.tracker = tracker;
    this.dataRepository = dataRepository;
    this.tutorialController = tutorialController;
  }

  /**
   * Plain entry, with no query yet: the keyboard is opened for typing. Both `init` variants
   * rebuild the product map and the suggestion pipeline.
   */
  @Override public void init(SearchView view) {
    this.view = view;

    view.setFocusToSearchInputAndShowKeyboard();
    setupProductLists();
    setupSearch();
  }

  /**
   * `setupSearch` resets `latestSearchRequest` to an empty request, so the given query must be
   * assigned after it and before the immediate `performSearch`.
   */
  @Override public void init(SearchView view, String searchQuery, String sortType) {
    this.view = view;

    setupProductLists();
    setupSearch();

    latestSearchRequest = new SearchRequest(searchQuery, sortType);
    performSearch();
  }

  @Override public void onCreate() {

  }

  @Override public void onStart() {

  }

  /**
   * Re-reads the subscription state for the text now in the input, since it may have changed while
   * the screen was hidden.
   */
  @Override public void onResume() {
    tracker.onSearchScreenShown();
    view.refreshSubcriptionStatus(subscriptionsController.isSubscriptionActivated(getSubscribedSearchTermInfo(view.getSearchQuery())));
  }

  @Override public void onStop() {

  }

  @Override public void onPause() {
    performSearchTracking();
  }

  /**
   * Ends only the debounced suggestion pipeline created in `setupSearch`.
   */
  @Override public void onDestroy() {
    searchSubscription.unsubscribe();
  }

  @Override public void onBackPressed() {
    onClosePressed();
  }

  @Override public void onClosePressed() {
    tracker.onSearchScreenBackPressed();
    view.close();
  }


  /**
   * `SHOPPING_CENTER` and `STORE` both arrive as `Facility`, and `onFacilityPressed` tells them
   * apart again by `isStore`.
   */
  @Override public void onContentPressed(int position, Content content) {
    switch (content.getType()) {
      case SHOPPING_CENTER:
      case STORE:
        onFacilityPressed(position, (Facility) content);
        break;
      case OFFER:
        onOfferPressed(position, (Offer) content);
        break;
      case CATALOGUE:
        onCataloguePressed(position, (Catalogue) content);
        break;
      default:
        Timber.e("Unknown content type: %s", content.getType().value);
        break;
    }
  }

  /**
   * The selected tab's products are tracked at once. Other tabs' products wait in their set until
   * `onPageSelected`, and the `HashSet` keeps one entry per equal product.
   */
  @Override public void onContentViewCreated(Content content, SearchTab tab, SearchTab selectedTab) {
    if (content instanceof Product) {
      Product product = (Product) content;
      if (tab == selectedTab) {
        tracker.onSearchScreenProductShown(product);
      } else {
        createdProductsPerTabMap.get(tab).add(product);
      }
    }
  }

  /**
   * Requests the page at the stored next URL, appends it to the cached list and stores the new
   * pagination, so the next call fetches the page after it.
   */
  @Override public void onLoadMoreAllRequested() {
    isLoadingAll = true;
    dataRepository.loadMoreContent(searchDetailsData.allData.getNextUrl())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ContentListData<Content>>() {
          @Override
          public void onCompleted() {
          }

          @DebugLog
          @Override
          public void onError(Throwable e) {
            isLoadingAll = false;
          }

          @Override
          public void onNext(ContentListData<Content> data) {
            searchDetailsData.allData.addData(data.getData());
            searchDetailsData.allData.setPagination(data.getPagination());
            view.addMoreAll(data.getData(), data.hasMore());
            isLoadingAll = false;
          }
        });
  }

  @Override public boolean isLoadingAll() {
    return isLoadingAll;
  }

  /**
   * Done once the cached pagination reports no further page.
   */
  @Override public boolean hasLoadedAll() {
    return !searchDetailsData.allData.hasMore();
  }

  /**
   * Same paging pattern as the all tab, applied to the offers list.
   */
  @Override public void onLoadMoreOffersRequested() {
    isLoadingOffers = true;
    dataRepository.loadMoreContent(searchDetailsData.offersData.getNextUrl())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ContentListData<Content>>() {
          @Override
          public void onCompleted() {
          }

          @DebugLog
          @Override
          public void onError(Throwable e) {
            isLoadingOffers = false;
          }

          @Override
          public void onNext(ContentListData<Content> data) {
            searchDetailsData.offersData.addData(data.getData());
            searchDetailsData.offersData.setPagination(data.getPagination());
            view.addMoreOffers(data.getData(), data.hasMore());
            isLoadingOffers = false;
          }
        });
  }

  @Override public boolean isLoadingOffers() {
    return isLoadingOffers;
  }

  @Override public boolean hasLoadedOffers() {
    return !searchDetailsData.offersData.hasMore();
  }

  /**
   * Same paging pattern as the all tab, applied to the catalogues list.
   */
  @Override public void onLoadMoreCataloguesRequested() {
    isLoadingCatalogues = true;
    dataRepository.loadMoreContent(searchDetailsData.cataloguesData.getNextUrl())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ContentListData<Content>>() {
          @Override
          public void onCompleted() {
          }

          @DebugLog
          @Override
          public void onError(Throwable e) {
            isLoadingCatalogues = false;
          }

          @Override
          public void onNext(ContentListData<Content> data) {
            searchDetailsData.cataloguesData.addData(data.getData());
            searchDetailsData.cataloguesData.setPagination(data.getPagination());
            view.addMoreCatalogues(data.getData(), data.hasMore());
            isLoadingCatalogues = false;
          }
        });
  }

  @Override public boolean isLoadingCatalogues() {
    return isLoadingCatalogues;
  }

  @Override public boolean hasLoadedCatalogues() {
    return !searchDetailsData.cataloguesData.hasMore();
  }

  @Override public void onTabReselected(SearchTab tab) {
    view.scrollToTop(tab);
  }

  /**
   * The label becomes the latest request, with no sort, before dispatch, so the default branch
   * searches for exactly that label.
   */
  @Override public void onSuggestionPressed(Suggestion suggestion) {
    view.removeFocusFromSearchInputAndCloseKeyboard();
    latestSearchRequest = new SearchRequest(suggestion.getLabel(), null);
    handleSuggestionPress(suggestion);
  }

  /**
   * Suggestion types 2, 3 and 4 navigate using the origin id instead of searching; any other type
   * runs a full search for the label.
   */
  private void handleSuggestionPress(Suggestion suggestion) {
    switch (suggestion.getSuggestionType()) {
      case 2:
        handleCompanyOrigin(suggestion.getOrigin().getId());
        break;
      case 3:
        view.navigateToShoppingCenterScreen(suggestion.getOrigin().getId());
        break;
      case 4:
        view.navigateToTopicScreen(suggestion.getOrigin().getId());
        break;
      default:
        performSearch();
    }
  }

  /**
   * Asks the repository for the store tied to the company id and opens its screen; a failure shows
   * the general error instead.
   */
  private void handleCompanyOrigin(long companyId) {
    dataRepository.getClosestStore(companyId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Store>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            view.showGeneralError();
          }

          @Override
          public void onNext(Store store) {
            view.navigateToStoreScreen(store.getId());
          }
        });
  }

  @Override public void onSearchPressed() {
    performSearch();
  }

  /**
   * The checkbox value is inverted, so a ticked "don't show again" stores false for showing the
   * dialog.
   */
  @Override public void onUnsubscribeInfoConfirmPressed(boolean dontShowDialogAnymore) {
    deactivateSubscription(getSubscribedSearchTermInfo(view.getSearchQuery()));
    subscriptionsController.setShouldShowUnsubscribeInfoDialog(!dontShowDialogAnymore);
  }

  /**
   * Tracks the current term before the input is cleared, while `searchDetailsData` still holds its
   * results.
   */
  @Override public void onClearPressed() {
    performSearchTracking();

    view.setFocusToSearchInputAndShowKeyboard();
  }

  @Override public void onPageSelected(int position, SearchTab selectedTab) {
    Timber.d("Current tab switched: %s", selectedTab.name());
    trackImpressionsForTab(selectedTab);
  }

  @Override public void onSubscriptionLabelPressed() {
    showSubscriptionTutorial(MANUAL_SUBSCRIPTION_TUTORIAL_DELAY);
  }

  /**
   * Toggles the subscription for the given text based on whether it is active now.
   */
  @Override public void onSubscriptionPressed(String searchText) {
    SubscribedSearchTermInfo subscribedSearchTermInfo = getSubscribedSearchTermInfo(searchText);
    boolean isCurrentlySubscribed = subscriptionsController.isSubscriptionActivated(subscribedSearchTermInfo);
    if (isCurrentlySubscribed) {
      handleUnsubscribe(subscribedSearchTermInfo);
    } else {
      handleSubscribe(subscribedSearchTermInfo);
    }
  }

  /**
   * While the info dialog is enabled, deactivation waits for the user to confirm in
   * `onUnsubscribeInfoConfirmPressed`.
   */
  private void handleUnsubscribe(SubscribedSearchTermInfo subscribedSearchTermInfo) {
    if (subscriptionsController.shouldShowUnsubscribeInfoDialog()) {
      view.showUnsubscribeInfoDialog();
    } else {
      deactivateSubscription(subscribedSearchTermInfo);
    }
  }

  private void deactivateSubscription(SubscribedSearchTermInfo subscribedSearchTermInfo) {
    subscriptionsController.deactivateSubscription(subscribedSearchTermInfo);
    view.updateSubscriptionUI(false);
  }

  /**
   * At the subscription limit, nothing is activated and the view shows the limit message.
   */
  private void handleSubscribe(SubscribedSearchTermInfo subscribedSearchTermInfo) {
    if (subscriptionsController.isSearchTermSubscriptionPossible()) {
      subscriptionsController.activateSubscription(subscribedSearchTermInfo);
      view.updateSubscriptionUI(true);
    } else {
      view.showSubscriptionLimitMessageAndDisableView();
    }
  }

  @NonNull private SubscribedSearchTermInfo getSubscribedSearchTermInfo(String searchText) {
    return new SubscribedSearchTermInfo(searchText);
  }

  /**
   * Every long-enough change is pushed to the subject. Debouncing happens downstream, so rapid
   * typing does not mean one request per key.
   */
  @Override public void onSearchTextChanged(String searchText) {
    if (Strings.isBlank(searchText) || searchText.length() < SEARCH_QUERY_MIN_LENGTH) {
      view.resetViewForSearch();
    } else {
      searchQuerySubject.onNext(new SearchRequest(searchText, null));
    }
  }

  /**
   * Re-arms deletion tracking. For example, typing "shoe" and deleting twice tracks once; typing
   * again lets the next deletion track again.
   */
  @Override public void onSearchTextAdded() {
    shouldTrackForBackspace = true;
  }

  @Override public void onSearchTextDeleted() {
    // Only the first deletion after text was added triggers search tracking
    if (shouldTrackForBackspace) {
      shouldTrackForBackspace = false;
      performSearchTracking();
    }
  }

  /**
   * One set per tab, so `get(tab)` in `onContentViewCreated` and `trackImpressionsForTab` never
   * returns null for these three tabs.
   */
  private void setupProductLists() {
    createdProductsPerTabMap = new HashMap<>();
    createdProductsPerTabMap.put(SearchTab.ALL, new HashSet<>());
    createdProductsPerTabMap.put(SearchTab.OFFERS, new HashSet<>());
    createdProductsPerTabMap.put(SearchTab.CATALOGUES, new HashSet<>());
  }

  /**
   * Pipeline: debounce, record the request, drop short text, fetch suggestions, then deliver them
   * on the main thread.
   */
  private void setupSearch() {
    latestSearchRequest = new SearchRequest();
    searchQuerySubject = ReplaySubject.create();
    searchSubscription =
        searchQuerySubject.debounce(SEARCH_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .filter(searchRequest -> {
              // Assigned before the length check, so even a debounced request that is filtered out
              // becomes the latest request that `performSearch` would use.
              latestSearchRequest = searchRequest;
              return !Strings.isBlank(searchRequest.getSearchQuery())
                  && searchRequest.getSearchQuery().length() >= SEARCH_QUERY_MIN_LENGTH;
            })
            .flatMap(
                searchRequest -> dataRepository.getSearchSuggestions(searchRequest.getSearchQuery())
                    .onErrorResumeNext(
                        Observable.just(new ResultDataWithMeta<>(Collections.emptyList(), null)))
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Subscriber<ResultDataWithMeta<List<Suggestion>, SuggestionsMeta>>() {
                  @Override public void onCompleted() {
                  }

                  @Override public void onError(Throwable e) {
                    Timber.e(e, "searchQuerySubject onError called with message: ");
                  }

                  @Override public void onNext(ResultDataWithMeta<List<Suggestion>, SuggestionsMeta> result) {
                    // Drops results whose request no longer matches the input. For example,
                    // suggestions for "sho" are ignored once the field reads "shoe".
                    if (!result.getData().isEmpty() && shouldShowSuggestions()) {
                      List<Suggestion> suggestions = result.getData();
                      String defaultDescription = getDefaultDescription(result.getMeta());
                      adjustDescriptions(suggestions, defaultDescription);
                      view.showSearchSuggestions(suggestions);
                    }
                  }
                }
            );
  }

  private boolean shouldShowSuggestions() {
    return latestSearchRequest.getSearchQuery().equals(view.getSearchQuery());
  }

  /**
   * Falls back to an empty string when the meta is null or its description is blank.
   */
  private static String getDefaultDescription(SuggestionsMeta meta) {
    String description = "";

    if (meta != null && !Strings.isBlank(meta.getDefaultDescription())) {
      description = meta.getDefaultDescription();
    }
    return description;
  }

  /**
   * Mutates the suggestions in place, so only type -1 entries get the default description.
   */
  private static void adjustDescriptions(List<Suggestion> suggestions, String defaultDescription) {
    for (Suggestion suggestion : suggestions) {
      if (suggestion.getSuggestionType() == -1) {
        suggestion.setDescription(defaultDescription);
      }
    }
  }

  /**
   * The query is written into the input without notifying the listener, so it does not start
   * another suggestion request.
   */
  private void performSearch() {
    view.showLoadingView();
    view.updateTextWithoutNotifyingListener(latestSearchRequest.getSearchQuery());
    // Hide keyboard
    view.removeFocusFromSearchInputAndCloseKeyboard();

    // `combineLatest` emits only after all three queries have emitted, and an error in any one of
    // them fails the whole search.
    Observable<SearchDetailsData> allSearch =
        Observable.combineLatest(
            dataRepository.search(latestSearchRequest.getSearchQuery(), latestSearchRequest.getSearchSort()),
            dataRepository.searchOffers(latestSearchRequest.getSearchQuery(), latestSearchRequest.getSearchSort()),
            dataRepository.searchCatalogues(latestSearchRequest.getSearchQuery(), latestSearchRequest.getSearchSort()),
            (all, offers, catalogues) -> new SearchDetailsData(latestSearchRequest.getSearchQuery(), all, offers, catalogues)
        );

    allSearch.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<SearchDetailsData>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            view.showEmptyView(true);
          }

          @Override public void onNext(SearchDetailsData data) {
            searchDetailsData = data;
            setupSubscriptionSection();

            // The empty view shows only when all three lists are empty; a single non-empty list
            // still fills every tab.
            if (! searchDetailsData.hasData()) {
              view.showEmptyView(true);
            } else {
              // A fresh result set may be tracked again.
              shouldSearchForLastData = true;
              view.setupSearchTabAll(searchDetailsData.allData.getData(), searchDetailsData.allData.hasMore());
              view.setupSearchTabOffers(searchDetailsData.offersData.getData(), searchDetailsData.offersData.hasMore());
              view.setupSearchTabCatalogues(searchDetailsData.cataloguesData.getData(), searchDetailsData.cataloguesData.hasMore());
              view.showContent();
            }
          }
        });
  }

  /**
   * Runs for empty results as well, so the subscription element reflects the current query either
   * way.
   */
  private void setupSubscriptionSection() {
    view.displaySubscriptionElement(subscriptionsController.isSubscriptionActivated(getSubscribedSearchTermInfo(view.getSearchQuery())));
    if (tutorialController.shouldShowSearchSubscriptionTutorial()) {
      showSubscriptionTutorial(AUTOMATIC_SUBSCRIPTION_TUTORIAL_DELAY);
    }
  }

  /**
   * Marks the tutorial as seen every time it is shown, whether automatically or manually.
   */
  private void showSubscriptionTutorial(int animationDuration) {
    view.showSubscriptionTutorial(animationDuration);
    tutorialController.onSearchScreenSubscriptionTutorialSeen();
  }

  private void onOfferPressed(int position, Offer offer) {
    tracker.onSearchScreenOfferPressed(position, offer);
    view.navigateToOfferScreen(offer);
  }

  private void onCataloguePressed(int position, Catalogue catalogue) {
    tracker.onSearchScreenCataloguePressed(position, catalogue);
    view.navigateToCatalogueScreen(catalogue);
  }

  private void onFacilityPressed(int position, Facility facility) {
    tracker.onSearchScreenFacilityPressed(position, facility);
    if (facility.isStore()) {
      view.navigateToStoreScreen(facility.getId());
    } else {
      view.navigateToShoppingCenterScreen(facility.getId());
    }
  }

  /**
   * Tracks each deferred product and removes it through the iterator, so switching back to the tab
   * does not count it again.
   */
  private void trackImpressionsForTab(SearchTab tab) {
    Set<Product> createdProductsInCurrentTabList = createdProductsPerTabMap.get(tab);
    for (Iterator<Product> iterator = createdProductsInCurrentTabList.iterator(); iterator.hasNext(); ) {
      Product product = iterator.next();
      tracker.onSearchScreenProductShown(product);
      iterator.remove();
    }
  }

  private void performSearchTracking() {
    // Only track if we have not already tracked and we have data
    if (shouldSearchForLastData && searchDetailsData != null && searchDetailsData.term != null) {
      // The count is the size of the all list as cached now, including any pages appended by load
      // more.
      tracker.onSearchScreenSearchTrackingRequested(searchDetailsData.term, searchDetailsData.allData.getData().size());
      shouldSearchForLastData = false;
    }
  }

  /**
   * Snapshot of one search: the term as it was when the three results were combined, plus lists
   * that the load-more calls later extend.
   */
  static final class SearchDetailsData {

    private final String term;
    private final ContentListData<Content> allData;
    private final ContentListData<Content> offersData;
    private final ContentListData<Content> cataloguesData;

    private SearchDetailsData(String term,
        ContentListData<Content> allData,
        ContentListData<Content> offersData,
        ContentListData<Content> cataloguesData) {
      this.term = term;
      this.allData = allData;
      this.offersData = offersData;
      this.cataloguesData = cataloguesData;
    }

    /**
     * True when at least one of the three lists has items.
     */
    boolean hasData() {
      return allData.hasData() || offersData.hasData() || cataloguesData.hasData();
    }
  }

  /**
   * Immutable query and sort pair. The sort is null on the typing and suggestion paths and is set
   * only through `init` with a sort type.
   */
  static final class SearchRequest {

    private final String searchQuery;
    private final String searchSort;

    /**
     * An empty query rather than null, so `shouldShowSuggestions` can call `equals` on it before
     * any input arrives.
     */
    SearchRequest() {
      this("", null);
    }

    SearchRequest(final String searchQuery, final String searchSort) {
      this.searchQuery = searchQuery;
      this.searchSort = searchSort;
    }

    String getSearchQuery() {
      return searchQuery;
    }

    String getSearchSort() {
      return searchSort;
    }
  }
}
