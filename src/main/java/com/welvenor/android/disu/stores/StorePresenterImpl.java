/*
 * Drives the store details screen: it keeps the store id given to init, loads the store and then
 * its offers, catalogues and new-content lists on an IO thread, and hands the combined result to
 * the StoreView on the main thread. onResume starts the first load while store is null, and on
 * later resumes it only re-tracks and refreshes the subscription state. The load callbacks, the
 * tab handlers and paging all share store, storeDetailsData, currentlySelectedTab, hasMoreToLoad
 * and isLoading, so the tab and paging handlers expect a finished initial load. Subscription
 * toggling, tutorial display and tracking go through injected controllers, and the view shows the
 * result.
 */
package com.welvenor.android.disu.stores;

import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.SubscribedCompanyInfo;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.core.mvp.BaseLifecyclePresenterImpl;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.ContentListData;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class StorePresenterImpl extends BaseLifecyclePresenterImpl<StoreView> implements StorePresenter {
  /**
   * Delay passed to the view when the user taps the subscription label; the tutorial shown
   * automatically after a load uses the 1_000 value below instead.
   */
  private static final int SUBSCRIPTION_TUTORIAL_MANUAL_ANIMATION_DELAY = 0;
  private static final int SUBSCRIPTION_TUTORIAL_AUTOMATIC_ANIMATION_DELAY = 1_000;

  /**
   * The three content lists from the last initial load; null until onNext in requestInitialPage
   * runs, and loadMore appends pages into them.
   */
  private StoreDetailsData storeDetailsData;
  private AdServerTargeting adServerTargeting;
  private long storeId;
  /**
   * Raw tab number from init, turned into a StoreTab by StoreTab.fromInteger in setupList.
   */
  private int openTab;
  /**
   * Prevents overlapping requests: requestInitialPage and onLoadMore set it, and it is cleared
   * when a request finishes or fails; the list reads it through isLoading().
   */
  private boolean isLoading;
  private Subscription detailsSubscription;
  private Subscription loadMoreSubscription;
  /**
   * Whether the list on screen has another page; hasLoadedAllItems returns its negation.
   */
  private boolean hasMoreToLoad;
  /**
   * Set by onOpenedFromBuyInStore and read after the details load, so that the working hours
   * section is toggled.
   */
  private boolean shouldOpenWorkingHours;
  /**
   * Null until the details request delivers it, and set back to null when that request fails
   * during an auth refresh; onResume uses null to decide whether to load.
   */
  private Store store;
  private StoreTab currentlySelectedTab = StoreTab.OFFER;
  private StoreView view;

  private final AuthSessionController authSessionController;
  private final LocationController locationController;
  private final SubscriptionsController subscriptionsController;
  private final Tracker tracker;
  private final DataRepository dataRepository;
  private final LocaleController localeController;
  private final TutorialController tutorialController;

  @Inject
  StorePresenterImpl(
      AuthSessionController authSessionController,
      LocationController locationController,
      SubscriptionsController subscriptionsController,
      Tracker tracker,
      DataRepository dataRepository,
      LocaleController localeController,
      TutorialController tutorialController
  ) {
    this.authSessionController = authSessionController;
    this.locationController = locationController;
    this.subscriptionsController = subscriptionsController;
    this.tracker = tracker;
    this.dataRepository = dataRepository;
    this.localeController = localeController;
    this.tutorialController = tutorialController;
  }

  @Override
  public void init(StoreView view) {
    this.view = view;

    Timber.e("Closing store view because it started without the necessary extras.");
    view.close();
  }

  @Override
  public void init(StoreView view, long storeId) {
    // Ids below 1, e.g. 0, close the view before it is stored; valid ids continue with the default
    // tab from StoreActivity.
    if (storeId < 1) {
      Timber.d("Closing view because store id is invalid");
      view.close();
      return;
    }

    init(view, storeId, StoreActivity.DEFAULT_OPEN_TAB);
  }

  @Override
  public void init(StoreView view, long storeId, int openTab) {
    this.view = view;
    this.storeId = storeId;
    this.openTab = openTab;
  }

  @Override
  public void onProductItemViewCreated(Product product) {
    tracker.onStoreDetailsProductItemCreated(product);
  }

  @Override
  public void onMenuItemPressedHome() {
    if (store != null) {
      tracker.onStoreDetailsHomePressed(store);
    }
    view.openHomeScreen();
  }

  @Override
  public void onMenuItemPressedSearch() {
    if (store != null) {
      tracker.onStoreDetailsSearchPressed(store);
    }
    view.openSearchScreen();
  }

  @Override
  public void onBackPressed() {
    if (store != null) {
      tracker.onStoreDetailsBackPressed(store);
    }
  }

  @Override
  public void onViewOnMapPressed() {
    tracker.onStoreDetailsViewOnMapPressed(store);
    view.openMap(store.getLatitude(), store.getLongitude(), store.getShortAddressFromFacility());
  }

  @Override
  public void onShowAllStoresPressed() {
    tracker.onStoreDetailShowAllStoresPressed(store);

    view.openStoreListScreen(store.getCompany());
  }

  @Override
  public void onPhonePressed() {
    tracker.onStoreDetailsPhonePressed(store);

    // startCallIfAvailable reports whether a call could be started; the error with the company
    // name and number is shown only when it returns false.
    if (view.startCallIfAvailable(store.getPhoneNumber())) {
      return;
    }

    view.showErrorMessagePhoneUnavailable(
        store.getCompany().getName(), store.getPhoneNumber()
    );
  }

  @Override
  public void onFilterPressed() {
    view.openStoreFilter(store.getBasicStore());
  }

  @Override
  public void onShoppingCenterInfoPressed() {
    tracker.onStoreDetailsShoppingCenterInfoPressed(store);

    view.navigateToShoppingCenterActivity(store.getShoppingCenter().getId());
  }

  @Override
  public void onLoadMore() {
    // Ignores the request while the initial page or an earlier page is still loading, so at most
    // one request from this path runs at a time.
    if (!isLoading) {
      isLoading = true;
      loadMore(currentlySelectedTab);
    }
  }

  @Override
  public boolean isLoading() {
    return isLoading;
  }

  @Override
  public boolean hasLoadedAllItems() {
    return !hasMoreToLoad;
  }

  @Override
  public void onOpenedFromBuyInStore() {
    shouldOpenWorkingHours = true;
  }

  @Override
  public void onWorkingHoursExpanded() {
    tracker.onStoreDetailsWorkingHoursExpanded(store);
  }

  @Override
  public void onSubscriptionLabelPressed() {
    showSubscriptionTutorial(SUBSCRIPTION_TUTORIAL_MANUAL_ANIMATION_DELAY);
  }

  @Override
  public void onOfferTabPressed() {
    trackTabChange(StoreTab.OFFER);

    // Tab handlers reuse the lists cached in storeDetailsData instead of requesting them again,
    // and they restore that list's hasMore flag so paging continues where that tab stopped.
    hasMoreToLoad = storeDetailsData.offersContentData.hasMore();
    currentlySelectedTab = StoreTab.OFFER;
    view.setupOfferTab(storeDetailsData.offersContentData.getData(), hasMoreToLoad);
  }

  @Override
  public void onCatalogueTabPressed() {
    trackTabChange(StoreTab.CATALOGUE);

    hasMoreToLoad = storeDetailsData.cataloguesContentData.hasMore();
    currentlySelectedTab = StoreTab.CATALOGUE;
    view.setupCatalogueTab(storeDetailsData.cataloguesContentData.getData(), hasMoreToLoad);
  }

  @Override
  public void onNewTabPressed() {
    trackTabChange(StoreTab.NEW);

    hasMoreToLoad = storeDetailsData.newContentData.hasMore();
    currentlySelectedTab = StoreTab.NEW;
    view.setupNewTab(storeDetailsData.newContentData.getData(), hasMoreToLoad);
  }

  @Override
  public void onActionBarPressed() {
    view.scrollToTop();
  }

  @Override
  public void onResume() {
    // The first resume, or a resume after an auth error cleared store, starts the load; later
    // resumes send the shown event again and re-read the subscription state from the controller.
    if (store == null) {
      requestInitialPage();
    } else {
      performInitialTracking();
      view.refreshSubscriptionState(
          subscriptionsController.isCompanySubscriptionActivated(store.getCompany())
      );
    }
  }

  @Override
  public void onDestroy() {
    // Unsubscribing drops pending callbacks so that they do not reach the view after the screen is
    // destroyed.
    if (detailsSubscription != null) {
      detailsSubscription.unsubscribe();
    }
    if (loadMoreSubscription != null) {
      loadMoreSubscription.unsubscribe();
    }
  }

  @Override
  public void onAddressPressed() {
    tracker.onStoreDetailsAddressPressed(store);
    view.openMap(store.getLatitude(), store.getLongitude(), store.getShortAddressFromFacility());
  }

  @Override
  public void onOfferItemPressed(int position, Offer offer) {
    tracker.onStoreDetailsOfferItemPressed(currentlySelectedTab, position, store);

    view.navigateToOfferActivity(offer.getId());
  }

  @Override
  public void onCatalogueItemPressed(int position, Catalogue catalogue) {
    tracker.onStoreDetailsCatalogueItemPressed(currentlySelectedTab, position, store);

    view.navigateToCatalogueActivity(catalogue.getId());
  }

  @Override
  public void onRetryButtonPressed() {
    view.showProgress();
    requestInitialPage();
  }

  @Override
  public void onSubscriptionPressed() {
    // Decided from the state before the change; the same flag goes to the tracker, so an
    // unsubscribe is tracked as false even when only the info dialog is shown.
    boolean shouldSubscribe = !subscriptionsController.isCompanySubscriptionActivated(
        store.getCompany()
    );

    if (shouldSubscribe) {
      subscriptionsController.activateSubscription(getSubscribedCompanyInfo());
      view.changeSubscriptionState(true);
    } else {
      handleUnsubscribe();
    }
    tracker.onStoreDetailsSubscriptionStateChanged(shouldSubscribe, store);

  }

  private void handleUnsubscribe() {
    // When the info dialog is due, nothing is deactivated here; deactivation waits for
    // onUnsubscribeConfirmed.
    if (subscriptionsController.shouldShowUnsubscribeInfoDialog()) {
      view.showUnsubscribeInfo();
    } else {
      subscriptionsController.deactivateSubscription(getSubscribedCompanyInfo());
      view.changeSubscriptionState(false);
    }
  }

  @Override
  public void onUnsubscribeConfirmed(boolean dontShowAgain) {
    subscriptionsController.deactivateSubscription(getSubscribedCompanyInfo());
    // With dontShowAgain true the controller stores false, so the next handleUnsubscribe
    // deactivates directly without the dialog.
    subscriptionsController.setShouldShowUnsubscribeInfoDialog(!dontShowAgain);
    view.changeSubscriptionState(false);
  }

  @NonNull
  private SubscribedCompanyInfo getSubscribedCompanyInfo() {
    return new SubscribedCompanyInfo(
        store.getCompany(), SubscriptionInfo.SubscriptionType.COMPANY_NOTIFICATIONS
    );
  }

  @Override
  public void onStoreWebUrlPressed() {
    tracker.onStoreDetailsWebUrlPressed(store);

    view.openUrlInBrowser(store.getExternalUrlWithTracking());
  }

  private void performInitialTracking() {
    tracker.onStoreDetailsShown(store);
  }

  private void trackTabChange(StoreTab storeTab) {
    tracker.onStoreDetailsTabChange(storeTab, store);
  }

  private void requestInitialPage() {
    // Set before the request so that onLoadMore cannot start paging before storeDetailsData
    // exists.
    isLoading = true;

    // The store request runs first because its flags decide which list requests are made;
    // subscribeOn puts this chain on the IO scheduler, and observeOn moves the Observer callbacks
    // to the main thread.
    detailsSubscription = dataRepository.getStoreDetailsData(storeId)
        .flatMap(storeData -> {
          // store and adServerTargeting are written here on the IO side, before onNext reads them
          // on the main thread.
          store = storeData.data;
          store.setShouldShowAds(storeData.meta.showAds);
          adServerTargeting = storeData.meta.adServerTargeting;

          // combineLatest emits only after each of the three sources has emitted at least once,
          // which is why a missing list is replaced by a one-item empty observable and not by an
          // empty stream.
          return Observable.combineLatest(
              getOffersObservable(),
              getCataloguesObservable(),
              getNewContentObservable(),
              (offers, catalogues, newContent) -> new StoreDetailsData(
                  offers,
                  catalogues,
                  newContent
              )
          );
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<StoreDetailsData>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            Timber.d("Error while fetching store details: %s", e.getMessage());

            // While an auth refresh or login is running, the error is not shown and isLoading
            // stays true, so paging remains blocked. store is cleared, so the next onResume loads
            // again.
            if (!authSessionController.isRefreshInProgress() && !authSessionController.isAuthInProgress()) {
              view.showError();
              isLoading = false;
            } else {
              store = null;
              view.showProgress();
            }
          }

          @Override
          public void onNext(StoreDetailsData data) {
            // Assigned first because the header call and setupList both read it.
            storeDetailsData = data;

            view.initHeaderView(
                store, locationController.getLocation(),
                subscriptionsController.isCompanySubscriptionActivated(store.getCompany()),
                storeDetailsData.newContentData.hasData(), localeController.getLocale()
            );

            setupList();
            view.hideProgress();
            isLoading = false;

            // Tracking and the follow-up UI steps run only after the list is set up and isLoading
            // is cleared.
            performInitialTracking();
            handleFilterButtonVisibility();
            handleWorkingHoursExpanding();
            handleSubscriptionTutorial();
          }
        });

  }

  private void setupList() {
    // CATALOGUE is the default when all three lists are empty; in that case contents is empty and
    // hasMoreToLoad keeps its earlier value.
    StoreTab tabToOpen = StoreTab.CATALOGUE;
    List<Content> contents;
    if (storeDetailsData.hasContents()) {
      // The requested tab is moved to one with data; this is only reached after hasContents()
      // returned true, and getTabWhichShouldBeOpened recurses until it finds a non-empty list.
      tabToOpen = getTabWhichShouldBeOpened(StoreTab.fromInteger(openTab));
      contents = storeDetailsData.getContentForTab(tabToOpen).getData();
      hasMoreToLoad = storeDetailsData.getContentForTab(tabToOpen).hasMore();
    } else {
      contents = Collections.emptyList();
    }
    currentlySelectedTab = tabToOpen;

    view.setupList(
        contents, hasMoreToLoad, adServerTargeting, store.shouldShowAds(),
        localeController.getLocale(), locationController.getLocation()
    );

    // Tabs are shown only when at least two lists have data; offers alone gives 1, so the tabs are
    // hidden.
    if (storeDetailsData.getListsNumber() > 1) {
      openTab(tabToOpen);
    } else {
      view.hideTabs();
    }
  }

  /**
   * Recurses until it reaches a list with data: an empty CATALOGUE or NEW moves to OFFER, and an
   * empty OFFER moves to CATALOGUE if that has data, otherwise to NEW. Example with only new
   * content: CATALOGUE goes to OFFER, then to NEW, and stops there.
   */
  private StoreTab getTabWhichShouldBeOpened(StoreTab storeTab) {
    if (!storeDetailsData.getContentForTab(storeTab).hasData()) {
      switch (storeTab) {
        case CATALOGUE:
        case NEW:
          storeTab = StoreTab.OFFER;
          break;
        case OFFER:
        default:
          // Fall back to the new tab when catalogues are empty too, so the search ends
          storeTab = storeDetailsData.getContentForTab(StoreTab.CATALOGUE).hasData()
              ? StoreTab.CATALOGUE
              : StoreTab.NEW;
      }

      storeTab = getTabWhichShouldBeOpened(storeTab);
    }

    return storeTab;
  }

  private void handleSubscriptionTutorial() {
    // The controller decides whether the automatic tutorial is due; on both paths, showing it
    // marks it as seen.
    if (tutorialController.shouldShowSubscriptionTutorialOnStoreScreen()) {
      showSubscriptionTutorial(SUBSCRIPTION_TUTORIAL_AUTOMATIC_ANIMATION_DELAY);
    }
  }

  private void showSubscriptionTutorial(int animationDelay) {
    view.showSubscriptionTutorial(animationDelay);
    tutorialController.onStoreScreenSubscriptionTutorialSeen();
  }

  private void handleWorkingHoursExpanding() {
    if (shouldOpenWorkingHours) {
      view.toggleWorkingHours();
    }
  }

  private void handleFilterButtonVisibility() {
    // The filter button follows the store's offers flag, not whether the offers list came back
    // with data.
    if (store.hasOffers()) {
      view.showFilterButton();
    } else {
      view.hideFilterButton();
    }
  }

  /**
   * Each list is requested only when the store reports that it has such content; otherwise the
   * empty observable below is used.
   */
  private Observable<ContentListData<Content>> getOffersObservable() {
    return store.hasOffers() ?
        dataRepository.getStoreOffers(storeId) :
        getEmptyContentObservable();
  }

  private Observable<ContentListData<Content>> getCataloguesObservable() {
    return store.hasCatalogues() ?
        dataRepository.getStoreCatalogues(storeId) :
        getEmptyContentObservable();
  }

  private Observable<ContentListData<Content>> getNewContentObservable() {
    return store.hasProducts() ?
        dataRepository.getStoreNewContent(storeId) :
        getEmptyContentObservable();
  }

  private Observable<ContentListData<Content>> getEmptyContentObservable() {
    // Emits one empty ContentListData and completes, so combineLatest still gets a value from this
    // source.
    return Observable.just(new ContentListData<>());
  }

  private void loadMore(StoreTab tab) {
    // The next page URL comes from the pagination stored for the tab, which onNext below replaces
    // after each page.
    final String nextUrl;
    switch (tab) {
      case CATALOGUE:
        nextUrl = storeDetailsData.cataloguesContentData.getNextUrl();
        break;
      case NEW:
        nextUrl = storeDetailsData.newContentData.getNextUrl();
        break;
      case OFFER:
      default:
        nextUrl = storeDetailsData.offersContentData.getNextUrl();
    }

    loadMoreSubscription = dataRepository.loadMoreContent(nextUrl)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ContentListData<Content>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            // A failed page only clears the flag; the pagination stays the same, so the next
            // onLoadMore asks for the same URL again.
            isLoading = false;
          }

          @Override
          public void onNext(ContentListData<Content> contentData) {
            // A page that arrives after the user switched tabs is dropped without being stored, so
            // that tab's next request uses the same URL again.
            if (tab != currentlySelectedTab) {
              isLoading = false;
              return;
            }

            // Updates the flag for the list on screen before the view appends the items.
            hasMoreToLoad = contentData.getPagination().hasMore();
            view.addLoadedOffers(contentData.getData(), hasMoreToLoad);

            // Saves the new pagination and appends the items to the tab's cached list, so
            // switching back to the tab shows every page loaded so far.
            switch (tab) {
              case CATALOGUE:
                storeDetailsData.cataloguesContentData.setPagination(contentData.getPagination());
                storeDetailsData.cataloguesContentData.addData(contentData.getData());
                break;
              case NEW:
                storeDetailsData.newContentData.setPagination(contentData.getPagination());
                storeDetailsData.newContentData.addData(contentData.getData());
                break;
              case OFFER:
              default:
                storeDetailsData.offersContentData.setPagination(contentData.getPagination());
                storeDetailsData.offersContentData.addData(contentData.getData());
            }

            isLoading = false;
          }
        });
  }

  private void openTab(StoreTab storeTab) {
    switch (storeTab) {
      case OFFER:
        view.openOfferTab();
        break;

      case CATALOGUE:
        view.openCatalogueTab();
        break;

      case NEW:
        view.openNewTab();
        break;

      // Reached only if StoreTab gets more constants; the three current ones are handled above.
      default:
        view.openFirstActiveTab();
    }
  }

  /**
   * Holder for the three lists from the initial load; the references are final, while the lists'
   * contents and pagination grow through loadMore.
   */
  static class StoreDetailsData {
    final ContentListData<Content> offersContentData;
    final ContentListData<Content> cataloguesContentData;
    final ContentListData<Content> newContentData;

    StoreDetailsData(
        ContentListData<Content> offersContentData,
        ContentListData<Content> cataloguesContentData,
        ContentListData<Content> newContentData
    ) {
      this.offersContentData = offersContentData;
      this.cataloguesContentData = cataloguesContentData;
      this.newContentData = newContentData;
    }

    /**
     * Maps a tab to its list; the default branch returns a new empty list rather than null.
     */
    ContentListData<Content> getContentForTab(StoreTab tab) {
      ContentListData contentListData;
      switch (tab) {
        case OFFER:
          contentListData = offersContentData;
          break;
        case CATALOGUE:
          contentListData = cataloguesContentData;
          break;
        case NEW:
          contentListData = newContentData;
          break;
        default:
          contentListData = new ContentListData<>();
      }

      return contentListData;
    }

    boolean hasContents() {
      return hasOffers() || hasCatalogues() || hasNewContent();
    }

    /**
     * Counts how many of the three lists have data, from 0 to 3.
     */
    int getListsNumber() {
      int listsNumber = 0;
      if (hasCatalogues()) {
        listsNumber++;
      }
      if (hasNewContent()) {
        listsNumber++;
      }
      if (hasOffers()) {
        listsNumber++;
      }
      return listsNumber;
    }

    private boolean hasNewContent() {
      return newContentData.hasData();
    }

    private boolean hasCatalogues() {
      return cataloguesContentData.hasData();
    }

    private boolean hasOffers() {
      return offersContentData.hasData();
    }
  }
}
