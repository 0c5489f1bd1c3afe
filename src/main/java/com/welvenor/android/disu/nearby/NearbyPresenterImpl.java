/*
 * Drives the nearby screen. It loads super content, featured facilities and all facilities for the
 * current industry into one NearbyData snapshot and pushes that snapshot to the NearbyView. init
 * stores the view that the other methods use, starts the first load and registers for location,
 * address and login events; onDestroyView unregisters. A flag lets only one initial load run at a
 * time, and filter changes cancel a running load before starting another. Paging appends to the
 * list of the tab that asked for it, while tab switches only redraw from the cached snapshot, and
 * a flag limits the tracked screen views to one per showing.
 */
package com.welvenor.android.disu.nearby;

import android.app.Activity;
import android.content.Intent;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.SuperContent;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.location.event.AddressUpdateEvent;
import com.welvenor.android.disu.location.event.LocationUpdateEvent;
import com.welvenor.android.disu.login.LoginEvent;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.ContentListData;
import com.welvenor.android.disu.repository.scheme.NearbyFacilitiesData;
import com.welvenor.android.disu.repository.scheme.Pagination;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserLocationsController;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class NearbyPresenterImpl implements NearbyPresenter {
    /**
     * Starting and reset industry, with id 0. isDefaultIndustrySelected compares against it to
     * decide whether the filter button is shown.
     */
    private final static Industry DEFAULT_INDUSTRY = new Industry(0, "Alle Branchen");

    private final AuthSessionController authSessionController;
    private final LocationController locationController;
    private final UserLocationsController userLocationsController;
    private final LocaleController localeController;
    private final Tracker tracker;

    private final EventBus eventBus;
    private final DataRepository dataRepository;

    /**
     * Set in init; any method that touches the view assumes init has run.
     */
    private NearbyView view;

    /**
     * Latest combined response, null until the first onNext. Tab switches, paging and
     * hasLoadedAllItems read from it, and pages are appended to its lists.
     */
    private NearbyData nearbyData;
    private Industry currentIndustry = DEFAULT_INDUSTRY;
    /**
     * Each new industry starts on FEATURED, and initializeNearbyView moves this to ALL when the
     * featured list is empty.
     */
    private NearbyTab currentTab = NearbyTab.FEATURED;

    /**
     * At most one initial load and one pagination load run at a time. Each flag is cleared in
     * onNext or onError of its own request, or when a filter change cancels the initial load.
     */
    private boolean paginationRequestRunning;
    /**
     * Kept so that cancelNearbyDataRequest can unsubscribe a running initial load.
     */
    private Subscription nearbyDataSubscription;
    private boolean initialRequestRunning;
    /**
     * True once the current showing of the screen has been tracked. Pausing, leaving, refreshing
     * and filter changes clear it, so refreshScreen tracks the next showing.
     */
    private boolean initialTrackingPerformed;

    /**
     * Only stores collaborators; no view, subscription or event registration exists until init.
     */
    @Inject
    NearbyPresenterImpl(AuthSessionController authSessionController,
                        LocationController locationController,
                        UserLocationsController userLocationsController,
                        LocaleController localeController,
                        Tracker tracker,
                        EventBus eventBus,
                        DataRepository dataRepository) {
        this.authSessionController = authSessionController;
        this.locationController = locationController;
        this.userLocationsController = userLocationsController;
        this.localeController = localeController;
        this.tracker = tracker;

        this.eventBus = eventBus;
        this.dataRepository = dataRepository;
    }

    /**
     * The loading layout goes up before the first request. Setting the tracking flag here keeps a
     * following onShowingScreen from tracking the same showing again.
     */
    @Override
    public void init(NearbyView view) {
        this.view = view;
        view.showLoadingLayout();
        requestNearbyData();

        initialTrackingPerformed = true;
        tracker.onNearbyScreenShown(currentTab, currentIndustry);

        eventBus.register(this);
    }

    @Override
    public void onLeavingScreen() {
        initialTrackingPerformed = false;
    }

    @Override
    public void onShowingScreen() {
        refreshScreen();
    }

    /**
     * Only an OK result of request 40 applies a filter. The data must then carry the chosen
     * Industry under extra_current_industry, and a cancelled result leaves the filter unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 40 is the industry filter request code
            if (requestCode == 40) {
                final Industry industry = data.getParcelableExtra("extra_current_industry");
                onIndustrySelected(industry);
            }
        }
    }

    @Override
    public void onPause() {
        initialTrackingPerformed = false;
    }

    @Override
    public void onDestroyView() {
        // The check lets this run even when this presenter is not registered on the bus.
        if (eventBus.isRegistered(this)) eventBus.unregister(this);
    }

    @Override
    public void onScrollToTopRequested() {
        // Scroll requests are ignored while an initial load is running.
        if (!initialRequestRunning) {
            view.scrollToTop();
        }
    }

    /**
     * Unlike retry, this keeps the current layout on screen while reloading. The request is
     * dropped if an initial load is already running.
     */
    @Override
    public void onRefreshRequested() {
        initialTrackingPerformed = false;
        tracker.onNearbyScreenRefreshed(currentTab, currentIndustry);
        requestNearbyData();
    }

    @Override
    public void onRetryPressed() {
        view.showLoadingLayout();
        requestNearbyData();
    }

    @Override
    public void onLoadMore() {
        loadMoreNearbyStores();
    }

    /**
     * Uses the pagination of the visible tab, which each new page overwrites.
     */
    @Override
    public boolean hasLoadedAllItems() {
        if (currentTab == NearbyTab.ALL) {
            return !nearbyData.paginationAllFacilities.hasMore();
        } else {
            return !nearbyData.paginationFeaturedFacilities.hasMore();
        }
    }

    @Override
    public void onIndustryFilterPressed() {
        tracker.onNearbyScreenIndustryFilterPressed();
        // Request code 40 is the one onActivityResult matches to read back the chosen industry.
        view.openIndustryFilterView(currentIndustry, 40);
    }

    @Override
    public void onIndustrySelected(Industry industry) {
        // Order matters. Pagination is unbound before the industry and tab change, and
        // initializeNearbyView binds it again when the new data arrives. If a load is already
        // running, it is cancelled, and the request below uses the new industry id.
        initialTrackingPerformed = false;
        view.notifyIndustryFilterActive(industry.getName());
        view.showLoadingLayout();
        resetMainListState();

        view.unbindNearbyFacilitiesPagination();

        currentIndustry = industry;
        // The data for a new industry always starts on FEATURED.
        currentTab = NearbyTab.FEATURED;

        cancelNearbyDataRequest();
        requestNearbyData();
    }

    /**
     * onResetRequested has already set currentIndustry back to the default, so the tracker
     * receives the default industry.
     */
    @Override
    public void onCloseIndustryFilterPressed() {
        onResetRequested();
        tracker.onNearbyScreenCloseIndustryPressed(currentIndustry);
    }

    @Override
    public void onResetRequested() {
        initialTrackingPerformed = false;
        view.notifyIndustryFilterInactive();
        view.showLoadingLayout();

        currentIndustry = DEFAULT_INDUSTRY;
        currentTab = NearbyTab.FEATURED;

        resetMainListState();
        // Cancelling clears initialRequestRunning, so the request below is not skipped even if a
        // load was still running.
        cancelNearbyDataRequest();
        requestNearbyData();
    }

    @Override
    public boolean isLoading() {
        return paginationRequestRunning;
    }

    @Override
    public void onHeaderFeaturedTabSelected() {
        // Redraws from the cached snapshot without a request. Selecting the tab already shown does
        // nothing and is not tracked.
        if (!(currentTab == NearbyTab.FEATURED)) {
            currentTab = NearbyTab.FEATURED;
            tracker.onNearbyScreenFeaturedTabSelected(currentIndustry);

            view.showNearbyFacilities(nearbyData.featuredFacilities, currentTab, locationController,
                    localeController.getLocale());
            view.refreshNearbyFacilitiesPagination(nearbyData.paginationFeaturedFacilities.hasMore());
        }
    }

    @Override
    public void onHeaderNearbyTabSelected() {
        if (!(currentTab == NearbyTab.ALL)) {
            currentTab = NearbyTab.ALL;
            tracker.onNearbyScreenAllTabSelected(currentIndustry);

            view.showNearbyFacilities(nearbyData.allFacilities, currentTab, locationController,
                    localeController.getLocale());
            view.refreshNearbyFacilitiesPagination(nearbyData.paginationAllFacilities.hasMore());
        }
    }

    @Override
    public void onHeaderAddressPressed() {
        tracker.onNearbyScreenAddressPressed();
        view.notifyAddressHeaderPressed();
    }

    @Override
    public void onProductViewCreated(Product product) {
        tracker.onNearbyScreenProductViewCreated(product);
    }

    @Override
    public void onFacilityInfoPressed(Facility facility, int position, NearbyTab currentTab) {
        tracker.onNearbyScreenFacilityInfoPressed(facility, position, currentTab);

        if (facility.isStore()) {
            view.openStoreScreen((Store) facility);
        } else {
            view.openShoppingCenterScreen((ShoppingCenter) facility);
        }
    }

    @Override
    public void onCardPressed(Facility facility, int facilityPosition, Product product, int productPosition,
                              NearbyTab currentTab) {
        tracker.onNearbyScreenCardPressed(facility, facilityPosition, product, productPosition, currentTab);

        // Any product whose type is not OFFER is cast to Catalogue.
        if (product.getType().equals(ItemType.OFFER)) {
            view.openOfferScreen((Offer) product);
        } else {
            view.openCatalogueScreen((Catalogue) product);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationUpdateEvent event) {
        Timber.i("Received location update event");
        // A new location reloads every list, but the reload is dropped while an initial load is
        // running.
        requestNearbyData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressUpdateEvent event) {
        Timber.i("Received address update event");
        // Address changes only redraw the header location and load no new data.
        refreshLocationViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        // Reloads with the current industry; it is dropped while a load is running.
        requestNearbyData();
    }

    /**
     * Puts the header back and scrolls the list to the top before the new data arrives.
     */
    private void resetMainListState() {
        view.resetNearbyStoresHeader();
        view.scrollNearbyStoresToTop();
    }

    /**
     * The flag is cleared even when no subscription exists, so the next requestNearbyData always
     * starts a load. Results of the cancelled load stop reaching the view.
     */
    private void cancelNearbyDataRequest() {
        if (nearbyDataSubscription != null) {
            nearbyDataSubscription.unsubscribe();
        }
        initialRequestRunning = false;
    }

    private void refreshLocationViews() {
        view.refreshNearbyFacilitiesHeaderLocation(locationController, userLocationsController);
    }

    /**
     * Skipped while another initial load runs. The industry id is read once, so a load keeps the
     * industry it started with. combineLatest first emits after each of the three streams has
     * emitted once, and again whenever any of them emits. Example: super A, featured F1 and all L1
     * give NearbyData(A, F1, L1), and a later featured F2 gives NearbyData(A, F2, L1). An error
     * from any stream ends the whole request in onError.
     */
    private void requestNearbyData() {
        if (!initialRequestRunning) {
            initialRequestRunning = true;

            final long industryId = currentIndustry.getId();

            nearbyDataSubscription = Observable.combineLatest(
                    dataRepository.getSuperContent(industryId),
                    dataRepository.getFeaturedFacilitiesData(industryId),
                    dataRepository.getAllFacilitiesData(industryId),
                    (superContents, featuredFacilities, allFacilities) -> new NearbyData(superContents,
                            featuredFacilities, allFacilities))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<NearbyData>() {
                        @Override
                        public void onCompleted() {
                            // no implementation
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("Error While fetching data: %s", e.getMessage());

                            // While authentication or a session refresh is in progress, the error
                            // keeps the loading layout up; a LoginEvent reloads the data.
                            if (authSessionController.isAuthInProgress() ||
                                    authSessionController.isRefreshInProgress()) {
                                view.showLoadingLayout();
                            } else {
                                view.showErrorLayout();
                            }

                            // Clearing the flag lets a retry, refresh or event start a new load.
                            initialRequestRunning = false;
                        }

                        @Override
                        public void onNext(NearbyData data) {
                            // Replacing the snapshot drops any pages that were appended earlier,
                            // so lists and pagination restart from this response.
                            nearbyData = data;
                            initializeNearbyView();
                            initialRequestRunning = false;
                        }
                    });
        }
    }

    private void loadMoreNearbyStores() {
        if (!paginationRequestRunning) {
            paginationRequestRunning = true;
            // The tab is captured at call time so the page lands in the list it was requested for,
            // even if the user switches tabs before it arrives.
            final NearbyTab tab = currentTab;

            final String nextPage =
                    tab.equals(NearbyTab.ALL) ? nearbyData.paginationAllFacilities.getNextUrl() :
                            nearbyData.paginationFeaturedFacilities.getNextUrl();

            dataRepository.loadMoreContent(nextPage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ContentListData<Content>>() {
                        @Override
                        public void onCompleted() {
                            // no implementation
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On failure only the flag is cleared, so the next onLoadMore retries
                            // the same next URL.
                            paginationRequestRunning = false;
                        }

                        @Override
                        public void onNext(ContentListData<Content> paginationData) {
                            if (tab.equals(NearbyTab.ALL)) {
                                // Pagination is stored even for an empty page, so
                                // hasLoadedAllItems follows the latest page.
                                nearbyData.paginationAllFacilities = paginationData.getPagination();
                                if (paginationData.hasData()) {
                                    nearbyData.addMoreAllNearbyFacilities(paginationData.getData());
                                    if (tab == currentTab) {
                                        view.addNearbyFacilitiesData(paginationData.getData());
                                    }
                                }
                            } else {
                                nearbyData.paginationFeaturedFacilities = paginationData.getPagination();
                                if (paginationData.hasData()) {
                                    nearbyData.addMoreFeaturedNearbyFacilities(paginationData.getData());
                                    if (tab == currentTab) {
                                        view.addNearbyFacilitiesData(paginationData.getData());
                                    }
                                }
                            }
                            // Example: on FEATURED a page is requested, then the user switches to
                            // ALL before it returns; the page is appended to featuredFacilities,
                            // but the list and pagination state on screen are left alone.
                            if (tab == currentTab) {
                                view.refreshNearbyFacilitiesPagination(paginationData.hasMore());
                            }
                            paginationRequestRunning = false;
                        }
                    });
        }
    }

    private void initializeNearbyView() {
        if (nearbyData.hasSuperItems()) {
            view.showSuperContent(nearbyData.superContents, tracker);
        } else {
            view.hideSuperItems();
            view.showErrorMessageNoSuperOffers();
        }

        boolean hasMore;

        // FEATURED stays only when it is the current tab and has items. Otherwise the tab falls
        // back to ALL. Example: FEATURED with an empty featured list switches to ALL, shows the
        // all list and hides the header tabs, because hasFeaturedNearbyStores is false.
        final boolean hasFeaturedStores = currentTab == NearbyTab.FEATURED && nearbyData.hasFeaturedNearbyStores();
        if (hasFeaturedStores) {
            hasMore = nearbyData.paginationFeaturedFacilities.hasMore();

            view.showNearbyFacilities(nearbyData.featuredFacilities, currentTab, locationController,
                    localeController.getLocale());
        } else {
            currentTab = NearbyTab.ALL;
            hasMore = nearbyData.paginationAllFacilities.hasMore();

            view.showNearbyFacilities(nearbyData.allFacilities, currentTab, locationController,
                    localeController.getLocale());
        }

        // Bind first, then tell pagination whether the list just shown has more pages.
        view.bindNearbyFacilitiesPagination();
        view.refreshNearbyFacilitiesPagination(hasMore);
        view.setNearbyStoresHeaderTabsVisibility(nearbyData.hasFeaturedNearbyStores());
        view.setNearbyStoresHeaderSelectedTab(currentTab);

        refreshLocationViews();
        view.showNearbyLayout();

        // The banner is set up from this snapshot's targeting before it is loaded.
        setupBannerIfEnabled();
        loadBannerIfEnabled();

        // The filter button appears only while the default industry is selected.
        if (isDefaultIndustrySelected()) {
            view.showIndustryFilterButton();
        }

        // Checked after each snapshot is drawn, so the locations tab can open on any successful
        // load.
        if (locationController.shouldOpenLocationsScreen()) {
            view.openLocationsTab();
        }
    }

    /**
     * One combined response. The lists come from the repository data objects and grow in place as
     * pages arrive, so getData must return mutable lists. The pagination fields are replaced by
     * each page.
     */
    static final class NearbyData {
        final List<SuperContent> superContents;
        final List<Content> allFacilities;
        final List<Content> featuredFacilities;
        final AdServerTargeting adServerTargeting;

        Pagination paginationAllFacilities;
        Pagination paginationFeaturedFacilities;

        NearbyData(List<SuperContent> superContents,
                   NearbyFacilitiesData featuredFacilities,
                   NearbyFacilitiesData allFacilities) {
            this.superContents = superContents;
            this.allFacilities = allFacilities.getData();
            this.featuredFacilities = featuredFacilities.getData();
            this.paginationAllFacilities = allFacilities.getPagination();
            this.paginationFeaturedFacilities = featuredFacilities.getPagination();
            // Ad targeting is taken only from the all-facilities response.
            this.adServerTargeting = allFacilities.adServerTargeting;
        }

        void addMoreAllNearbyFacilities(List<Content> facilities) {
            allFacilities.addAll(facilities);
        }

        void addMoreFeaturedNearbyFacilities(List<Content> facilities) {
            featuredFacilities.addAll(facilities);
        }

        boolean hasFeaturedNearbyStores() {
            // Null and empty both count as no featured stores, which drives the ALL fallback and
            // hides the header tabs.
            return featuredFacilities != null && !featuredFacilities.isEmpty();
        }

        boolean hasSuperItems() {
            return superContents != null && !superContents.isEmpty();
        }
    }

    private boolean isDefaultIndustrySelected() {
        return currentIndustry.equals(DEFAULT_INDUSTRY);
    }

    /**
     * A refresh is tracked at most once per showing, while the banner is reloaded on every
     * showing.
     */
    private void refreshScreen() {
        if (!initialTrackingPerformed) {
            initialTrackingPerformed = true;
            tracker.onNearbyScreenRefreshed(currentTab, currentIndustry);
        }
        loadBannerIfEnabled();
    }

    private void loadBannerIfEnabled() {
        view.loadSmartBanner();
    }

    /**
     * Reads nearbyData, so it only runs after a snapshot has arrived.
     */
    private void setupBannerIfEnabled() {
        view.setupSmartBanner(nearbyData.adServerTargeting);
    }
}
