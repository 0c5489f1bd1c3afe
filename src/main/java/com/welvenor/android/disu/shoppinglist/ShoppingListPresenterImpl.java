/*
 * Drives the shopping list screen. It picks the logged-in or logged-out layout and loads the
 * user's list from DataRepository into shoppingList. It sends add, edit, check and delete actions
 * through ShoppingListController and keeps the seller filter and the stored unchecked-item count
 * in step with each result. A debounced search pipeline feeds results and paging back to the view.
 * init must run first, because every other method uses the view it stores. Login and logout events
 * arrive over the EventBus once init has registered the presenter.
 */
package com.welvenor.android.disu.shoppinglist;

import android.app.Activity;
import android.content.Intent;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Seller;
import com.welvenor.android.disu.core.model.SellerFilter;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemGeneric;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.rx.EndlessObserver;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.qualifiers.ShoppingListUncheckedItemsCountPref;
import com.welvenor.android.disu.login.LoginEvent;
import com.welvenor.android.disu.login.LogoutEvent;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.model.ShoppingListItemBody;
import com.welvenor.android.disu.repository.scheme.ContentListData;
import com.welvenor.android.disu.repository.scheme.Pagination;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

class ShoppingListPresenterImpl implements ShoppingListPresenter {

    /**
     * Intent extra key under which the related-offers screen returns the chosen offer for request
     * code 20.
     */
    final static String EXTRA_SHOPPING_LIST_ITEM_OFFER = "shopping_list_item_offer";
    /**
     * Shortest query, counted before trimming, that switches to the search view and starts a
     * search.
     */
    private final static int SEARCH_QUERY_MIN_LENGTH = 2;
    /**
     * Quiet period the search pipeline waits after the last keystroke before it sends a query.
     */
    private final static int SEARCH_DELAY_MILLIS = 750;
    private final DataRepository dataRepository;
    private final IntPreference shoppingListUncheckedItemsPref;
    private final Tracker tracker;
    private final UserController userController;
    private final EventBus eventBus;
    private final ShoppingListController shoppingListController;
    private final LocaleController localeController;
    /**
     * Trimmed text of the query most recently sent to the repository; it is reported to the
     * tracker with the result count.
     */
    private String lastSearchQuery = "";
    private ShoppingListView view;
    private boolean isLoading;
    /**
     * Item to scroll to once a load that is in progress finishes; it is set back to -1 after each
     * successful load.
     */
    private long scrollToItemId;
    /**
     * Last list loaded from the repository; the filter, the unchecked count and the
     * duplicate-title check all read from it.
     */
    private List<ShoppingListItem> shoppingList;
    private PublishSubject<String> searchQuerySubject;
    private Subscription searchSubscription;
    /**
     * Paging state of the newest search page; each load-more request reads its next URL from it.
     */
    private Pagination searchPaginate;
    private List<ShoppingListItem> searchItems;
    private boolean isLoadingMoreSearch;
    /**
     * Seller currently used to filter the list, with its unchecked offer count; null means the
     * list is unfiltered.
     */
    private SellerFilter currentSellerFilter;
    /**
     * Guards the one-time setupLoggedView call so that repeated logins don't set up the logged
     * layout again.
     */
    private boolean loggedViewInitialized;

    @Inject
    ShoppingListPresenterImpl(
            DataRepository dataRepository,
            @ShoppingListUncheckedItemsCountPref IntPreference shoppingListUncheckedItemsPref,
            Tracker tracker,
            UserController userController,
            EventBus eventBus,
            ShoppingListController shoppingListController,
            LocaleController localeController
    ) {
        this.dataRepository = dataRepository;
        this.shoppingListUncheckedItemsPref = shoppingListUncheckedItemsPref;
        this.tracker = tracker;
        this.userController = userController;
        this.eventBus = eventBus;
        this.shoppingListController = shoppingListController;
        this.localeController = localeController;
    }

    @Override
    public void init(ShoppingListView view) {
        // The view is stored before initializeView runs, because that method and the event
        // handlers call into it.
        this.view = view;
        initializeView();
        eventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        // The registration check lets this run safely even when init never registered the
        // presenter.
        if (eventBus.isRegistered(this)) eventBus.unregister(this);
        shoppingListController.onDestroy();
    }

    @Override
    public void onLeavingScreen() {
        view.hideKeyboard();
    }

    @Override
    public void onShowingScreen() {
        refreshIfNeeded();
        tracker.onShoppingListScreenShown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 20 is the one passed to openRelatedOffers; a returned offer is added
            // straight to the list.
            case 20:
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_SHOPPING_LIST_ITEM_OFFER)) {
                    ShoppingListItemOffer item = data.getParcelableExtra(EXTRA_SHOPPING_LIST_ITEM_OFFER);
                    onShoppingListItemAddPressedOffer(item);
                }
                break;
            // Request code 21 is the one passed to navigateEditShoppingListItem; only the amount
            // and unit of the returned item are refreshed in the view.
            case 21:
                if (data == null) {
                    Timber.d("Edit shopping list item returned with no data intent.");
                    break;
                }
                if (resultCode == Activity.RESULT_OK && data.hasExtra(EditShoppingListItemActivity.EXTRA_SHOPPING_ITEM_RESULT)) {
                    ShoppingListItem item = data.getParcelableExtra(EditShoppingListItemActivity.EXTRA_SHOPPING_ITEM_RESULT);
                    view.updateItemAmountAndUnit(item);
                }
                break;
            // Any other request code belongs to the embedded auth fragment, so the result is
            // passed on to it.
            default:
                view.notifyAuthFragmentForActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onScrollToItemRequested(long itemId) {
        // While a list load is running, the scroll target is held back and handed to
        // showUsersShoppingListView once the data arrives.
        if (!isLoading) {
            view.scrollTo(itemId);
        } else {
            scrollToItemId = itemId;
        }
    }

    @Override
    public void onRetryButtonPressed() {
        requestInitialData();
    }

    @Override
    public void onSearchQueryChanged(String query) {
        // Queries are dropped until setupSearch has created the subject and while the user is
        // logged out.
        if (searchQuerySubject == null || !userController.isLoggedIn()) return;
        searchQuerySubject.onNext(query);
    }

    @Override
    public void onSearchClearPressed() {
    }

    @Override
    public void onSearchClosePressed() {
        view.hideKeyboard();
    }

    @Override
    public void onTutorialPressed() {
        toggleShoppingListTutorial();
    }

    @Override
    public void loadMoreSearchItems() {
        // The flag stops a second page request from starting while one is still pending; both
        // onNext and onError clear it.
        if (isLoadingMoreSearch) return;

        isLoadingMoreSearch = true;

        dataRepository
                .loadMoreContent(searchPaginate.getNextUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContentListData<Content>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoadingMoreSearch = false;
                    }

                    @Override
                    public void onNext(ContentListData<Content> contents) {
                        isLoadingMoreSearch = false;
                        // Each new page is appended to searchItems, and the pagination is replaced
                        // so the next call fetches the page after this one.
                        if (contents.hasData()) {
                            List<ShoppingListItem> resultItems = ShoppingListUtils.getShoppingListItems(contents.getData());
                            searchItems.addAll(resultItems);
                            searchPaginate = contents.getPagination(); // update pagination
                            view.addLoadedSearchItems(resultItems, contents.hasMore());
                        }
                    }
                });

    }

    @Override
    public boolean isLoadingMoreSearch() {
        return isLoadingMoreSearch;
    }

    @Override
    public boolean hasLoadedAllSearchItems() {
        // This depends on searchPaginate set by the last search or by the last page loaded.
        return !searchPaginate.hasMore();
    }

    @Override
    public void onScrollToTopRequested() {
        if (userController.isLoggedIn()) {
            view.scrollToTop();
        }
    }

    @Override
    public void onShoppingListItemDeletePressed(final ShoppingListItem item, int position) {
        final int pos = position;
        view.showPleaseWaitDialog();
        shoppingListController.removeFromShoppingList(item.getId(), new ShoppingListController.Listener() {
            @Override
            public void onSuccess(ShoppingListItem shoppingListItem) {
                view.hidePleaseWaitDialog();
                view.removeShoppingListItem(pos);
                toggleFilterViewVisibility();
                // If the deleted item is an offer from the filtered seller, the filter count drops
                // by one; when only one was left, the filter resets to show the whole list.
                if (currentSellerFilter != null && isRelatedToCurrentFilter(item)) {
                    if (currentSellerFilter.getOffersCount() > 1) {
                        currentSellerFilter.decrementOffersCount();
                        view.updateCurrentFilterView(currentSellerFilter);
                    } else {
                        setDefaultFilter();
                    }
                }

                // The unchecked count is recomputed from shoppingList and saved to the preference.
                setUncheckedItemsCount();
                tracker.onShoppingListScreenItemDeleted(pos, item);
            }

            @Override
            public void onFailure(String message) {
                view.hidePleaseWaitDialog();
                view.showDefaultErrorMessage();
            }
        });
    }

    @Override
    public void onShoppingListItemEditPressed(ShoppingListItem item, int position) {
        view.navigateEditShoppingListItem(item, 21);
        tracker.onShoppingListScreenItemEditPressed(item, position);
    }

    @Override
    public void onShoppingListItemCheckStateChanged(final ShoppingListItem item, final int position, final boolean checked) {
        view.showPleaseWaitDialog();

        // Only the id, the new checked state and the item type are sent, so the edit changes
        // nothing but the checked flag.
        ShoppingListItemBody body = new ShoppingListItemBody.Builder()
                .setId(item.getId())
                .setChecked(checked)
                .setType(item.getShoppingListType())
                .build();

        shoppingListController.editShoppingListItem(body, new ShoppingListController.Listener() {
            @Override
            public void onSuccess(ShoppingListItem shoppingListItem) {
                view.hidePleaseWaitDialog();
                if (checked) {
                    view.setShoppingListItemChecked(position);
                } else {
                    view.setShoppingListItemReactivated(position);
                }
                tracker.onShoppingListScreenItemCheckChange(item, position, checked);
                toggleFilterViewVisibility();
                // The filter count tracks unchecked offers of the filtered seller. Checking one
                // lowers it, for example 3 to 2, or resets the filter when it was 1. Unchecking
                // one raises it.
                if (currentSellerFilter != null && isRelatedToCurrentFilter(item)) {
                    if (checked) {
                        if (currentSellerFilter.getOffersCount() > 1) {
                            currentSellerFilter.decrementOffersCount();
                            view.updateCurrentFilterView(currentSellerFilter);
                        } else {
                            setDefaultFilter();
                        }
                    } else {
                        currentSellerFilter.incrementOffersCount();
                        view.updateCurrentFilterView(currentSellerFilter);
                    }

                }
                setUncheckedItemsCount();
            }

            @Override
            public void onFailure(String message) {
                view.hidePleaseWaitDialog();
                view.showDefaultErrorMessage();
            }
        });
    }

    @Override
    public void onShoppingListItemAddPressedOffer(ShoppingListItemOffer item) {
        ShoppingListItemBody body = new ShoppingListItemBody.Builder()
                .setType(ShoppingListItem.Type.OFFER).setOfferId(item.getOffer().getId())
                .build();
        addShoppingListItem(body);
    }

    @Override
    public void onShoppingListItemAddPressedGeneric(String title) {
        ShoppingListItemBody body = new ShoppingListItemBody.Builder()
                .setType(ShoppingListItem.Type.GENERIC).setTitle(title)
                .build();
        addShoppingListItem(body);
    }

    @Override
    public void onCurrentFilterPressed(boolean filterListShown) {
        if (filterListShown) {
            view.hideFiltersOverlay();
            return;
        }
        // Counts unchecked offers per seller. For example, unchecked offers from sellers A, B and
        // A give A=2 and B=1. Because this uses a HashMap, the overlay's order isn't fixed.
        Map<Seller, Integer> map = new HashMap<>();

        for (ShoppingListItem item : shoppingList) {
            if (item instanceof ShoppingListItemOffer && !item.isChecked()) {
                Seller seller = ((ShoppingListItemOffer) item).getSeller();
                if (map.containsKey(seller)) {
                    map.put(seller, map.get(seller) + 1);
                } else {
                    map.put(seller, 1);
                }
            }
        }
        List<SellerFilter> sellerFilters = new ArrayList<>();
        for (Seller key : map.keySet()) {
            sellerFilters.add(new SellerFilter(key, map.get(key)));
        }
        view.showFiltersOverlay(sellerFilters);

    }

    @Override
    public void onFilterListHeaderPressed() {
        setDefaultFilter();
        view.hideFiltersOverlay();
    }

    @Override
    public void onFilterListItemPressed(Seller seller) {
        // The seller's unchecked offers are counted again here to seed the new filter's count,
        // which later check and delete actions adjust step by step.
        int offersCount = 0;
        for (ShoppingListItem item : shoppingList) {
            if (item instanceof ShoppingListItemOffer
                    && !item.isChecked()
                    && ((ShoppingListItemOffer) item).getSeller().equals(seller)) {
                offersCount++;
            }
        }
        currentSellerFilter = new SellerFilter(seller, offersCount);
        view.filterShoppingListBySeller(seller);
        view.updateCurrentFilterView(currentSellerFilter);
        view.hideFiltersOverlay();
    }

    @Override
    public void onFilterOverlayPressed() {
        view.hideFiltersOverlay();
    }

    @Override
    public void onGenericListItemPressed(ShoppingListItemGeneric item) {
        // Related offers open only when the generic item has at least one; the result comes back
        // with request code 20.
        if (item.getRelatedOffersCount() > 0) {
            view.openRelatedOffers(item.getTitle(), 20);
        }
    }

    @Override
    public void onSharePressed(List<ShoppingListItem> currentItems) {
        // An empty list is neither shared nor tracked.
        if (currentItems.size() != 0) {
            view.shareShoppingList(currentItems);
            tracker.onShoppingListScreenSharePressed();
        }
    }

    @Override
    public void onShoppingListItemOfferPressed(ShoppingListItem item, int position) {
        // The type check must come first, because the cast to ShoppingListItemOffer is only valid
        // for offer items; expired offers do nothing when tapped.
        if (item.getShoppingListType().equals(ShoppingListItem.Type.OFFER)
                && !((ShoppingListItemOffer) item).hasExpired()) {
            tracker.onShoppingListScreenOfferPressed(position, item);
            view.openOfferActivity(((ShoppingListItemOffer) item).getOffer().getId());
        }
    }

    @Override
    public void onToggleTutorialPressed() {
        toggleShoppingListTutorial();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent logoutEvent) {
        // Logging out stops the search pipeline, so later queries are also ignored by the login
        // check in onSearchQueryChanged.
        searchSubscription.unsubscribe();
        view.showNonLoggedView();
        view.showProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        showLoggedView();
    }

    private void setupSearch() {
        // Each call builds a new subject and pipeline; showLoggedView calls it every time the
        // logged view is shown.
        searchQuerySubject = PublishSubject.create();
        // doOnNext comes before debounce, so the view changes on every keystroke while only the
        // last query within 750 ms goes on. For example, typing "mi" and then "mil" quickly sends
        // only "mil".
        searchSubscription = searchQuerySubject
                .doOnNext(term -> handleViewSetupForSearchTerm(term))
                .debounce(SEARCH_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .filter(term -> shouldTriggerSearch(term))
                .switchMap(searchQuery -> {
                    lastSearchQuery = searchQuery.trim();
                    // On error the query maps to an empty ContentListData, which keeps the
                    // pipeline alive and shows the no-results layout instead of ending the stream.
                    return dataRepository.searchShoppingList(searchQuery)
                            .onErrorReturn(throwable -> new ContentListData<>());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EndlessObserver<ContentListData<Content>>() {
                    @Override
                    public void onNext(ContentListData<Content> contents) {
                        if (contents.hasData()) {
                            List<ShoppingListItem> resultItems = ShoppingListUtils.getShoppingListItems(contents.getData());
                            // A new search replaces searchItems and the paging state, so load-more
                            // continues from this query's results.
                            searchItems = resultItems;
                            searchPaginate = contents.getPagination();
                            view.showSearchResults(resultItems, contents.hasMore());
                        } else {
                            view.showNoSearchResultsLayout();
                        }
                        tracker.onShoppingListScreenSearchPerformed(lastSearchQuery, contents.getData().size());
                    }
                });
    }

    /**
     * Terms that are blank or shorter than the minimum go back to the list. Otherwise the search
     * view appears with the term offered as a generic item, and adding it is disabled when that
     * title is already in the list.
     */
    final void handleViewSetupForSearchTerm(String term) {
        if (Strings.isBlank(term) || term.length() < SEARCH_QUERY_MIN_LENGTH) {
            view.showUsersShoppingListView();
        } else {
            view.showSearchView();
            view.showSearchInProgress();
            view.updateGenericSearchResult(
                    term,
                    shouldEnableSearchTermAddButton(term)
            );
        }
    }

    private boolean shouldEnableSearchTermAddButton(String term) {
        return !isSearchTermInShoppingList(term.trim());
    }

    /**
     * Only generic items are compared, trimmed and ignoring case, so "Milk " matches an item
     * titled "milk". The result is false while no list has loaded yet.
     */
    private boolean isSearchTermInShoppingList(String term) {
        if (shoppingList == null) return false;
        for (ShoppingListItem item : shoppingList) {
            if (item.getShoppingListType().equals(ShoppingListItem.Type.GENERIC)
                    && ((ShoppingListItemGeneric) item).getTitle().equalsIgnoreCase(term.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same rule as handleViewSetupForSearchTerm, with length measured before trimming. "
     * a" is not blank and has length 2, so it triggers a search.
     */
    final Boolean shouldTriggerSearch(String term) {
        return !Strings.isBlank(term) && term.length() >= SEARCH_QUERY_MIN_LENGTH;
    }

    private void toggleShoppingListTutorial() {
        if (!view.isTutorialActive()) {
            view.showTutorial();
        } else {
            view.closeTutorial();
        }
    }

    private void refreshIfNeeded() {
        // The list reloads only for a logged-in user, and only when the controller reports that it
        // needs refreshing.
        if (userController.isLoggedIn() && shoppingListController.shouldRefreshShoppingList()) {
            requestInitialData();
        }
    }

    private void requestInitialData() {
        // isLoading is set before the request so that scroll requests made during the load are
        // deferred; it is cleared on both success and error.
        isLoading = true;
        view.showProgress();

        dataRepository.getShoppingList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ShoppingListItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        view.showError();
                        isLoading = false;
                    }

                    @Override
                    public void onNext(List<ShoppingListItem> shoppingListItems) {
                        view.hideProgress();
                        // The order matters here, because the filter check and the unchecked count
                        // both iterate the newly stored shoppingList.
                        shoppingList = shoppingListItems;
                        view.showUsersShoppingListView(shoppingList, scrollToItemId);
                        toggleFilterViewVisibility();
                        setUncheckedItemsCount();
                        // Notifies the controller that the list was reloaded, so refreshIfNeeded
                        // won't load it again until the controller asks.
                        shoppingListController.shoppingListRefreshed();
                        scrollToItemId = -1;
                        isLoading = false;
                    }
                });
    }

    private void addShoppingListItem(final ShoppingListItemBody body) {
        view.showPleaseWaitDialog();
        shoppingListController.addToShoppingList(body, new ShoppingListController.Listener() {
            @Override
            public void onSuccess(ShoppingListItem shoppingListItem) {
                view.hidePleaseWaitDialog();
                // The position returned by the view is only used for tracking the added item.
                final int position = view.addShoppingListItem(shoppingListItem);
                view.showUsersShoppingListView();
                view.resetSearch();
                view.showItemAddedSuccessMessage();
                view.hideFiltersOverlay();
                // After an add the filter goes back to the default, so the new item is visible
                // whatever seller was selected.
                setDefaultFilter();
                toggleFilterViewVisibility();
                tracker.onShoppingListScreenItemAdded(position, shoppingListItem, body);
            }

            @Override
            public void onFailure(String message) {
                view.hidePleaseWaitDialog();
                // On failure the controller's message is shown, unlike delete and check, which
                // show a default error.
                view.showErrorMessage(message);
            }
        });
    }

    /**
     * Clears the filter state and tells the view to show every item and reset its filter label.
     */
    private void setDefaultFilter() {
        currentSellerFilter = null;
        view.disableShoppingListFiltering();
        view.setCurrentFilterViewToDefault();
    }

    private boolean isRelatedToCurrentFilter(ShoppingListItem item) {
        // Matches only offer items whose seller equals the filtered seller; callers check that
        // currentSellerFilter is not null first.
        return item instanceof ShoppingListItemOffer
                && ((ShoppingListItemOffer) item).getSeller().equals(currentSellerFilter.getSeller());
    }

    /**
     * Shows the filter control only when unchecked offers span at least two sellers. With sellers
     * A, A and B, it shows once B is reached; with only A's offers, or no unchecked offers, it is
     * hidden.
     */
    private void toggleFilterViewVisibility() {
        Seller seller = null;
        for (ShoppingListItem item : shoppingList) {
            if (item instanceof ShoppingListItemOffer && !item.isChecked()) {
                if (seller == null) {
                    seller = ((ShoppingListItemOffer) item).getSeller();
                    continue;
                }
                if (!((ShoppingListItemOffer) item).getSeller().equals(seller)) {
                    view.showCurrentFilterView();
                    return;
                }
            }
        }
        view.hideCurrentFilterView();
    }

    /**
     * The count covers every unchecked item, generic and offer alike, in the last loaded list.
     */
    private void setUncheckedItemsCount() {
        int count = 0;
        for (ShoppingListItem item : shoppingList) {
            if (!item.isChecked()) {
                count++;
            }
        }
        shoppingListUncheckedItemsPref.set(count);
    }

    private void initializeView() {
        // Chooses the first layout from the login state at init time; later changes arrive as
        // LoginEvent and LogoutEvent.
        if (userController.isLoggedIn()) {
            showLoggedView();
        } else {
            view.showNonLoggedView();
        }
    }

    private void showLoggedView() {
        if (!loggedViewInitialized) {
            view.setupLoggedView(localeController.getLocale());
            loggedViewInitialized = true;
        }
        // The search pipeline, the tutorial check and the initial load run each time, unlike the
        // one-time layout setup above.
        setupSearch();
        // When the controller says so, the tutorial is shown and the controller is told it was
        // shown.
        if (shoppingListController.shouldShowShoppingList()) {
            view.showTutorial();
            shoppingListController.onShoppingListTutorialShown();
        }
        view.showLoggedView();
        requestInitialData();
    }
}
