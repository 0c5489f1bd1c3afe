/*
 * Drives the catalogue viewer screen. On first resume it loads the catalogue details and the
 * similar catalogues together, then loads the facility that owns the catalogue, keeps all three in
 * fields and hands them to the view. Later page changes, button presses and subscription toggles
 * read those fields, so init(view, id) must run first, and most handlers expect a completed load.
 * When ads are enabled, page changes also feed a debounced subject that reloads the banner. An
 * EventBus registration keeps the subscription toggle in step with notification changes made
 * elsewhere.
 */
package com.welvenor.android.disu.catalogues;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.SubscribedCompanyInfo;
import com.welvenor.android.disu.core.model.SubscribedShoppingCenterInfo;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.core.mvp.BaseLifecyclePresenterImpl;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.fcm.NotificationSubscriptionChangedEvent;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.DetailsData;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;

import hugo.weaving.DebugLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

class CataloguePresenterImpl extends BaseLifecyclePresenterImpl<CatalogueView>
    implements CataloguePresenter {
  /**
   * Milliseconds with no further page change before a page change counts toward a banner reload;
   * the pages count is how many such settled changes trigger one reload.
   */
  private static final int BANNER_REFRESH_DELAY = 700;
  private static final int BANNER_REFRESH_PAGES_COUNT = 2;

  /**
   * Tutorial delays passed to the view: 1000 when the tutorial appears automatically after
   * loading, 0 when the user opens it from the subscription label.
   */
  private static final int AUTOMATIC_SUBSCRIPTION_TUTORIAL_DELAY = 1000;
  private static final int MANUAL_SUBSCRIPTION_TUTORIAL_DELAY = 0;

  private final DataRepository dataRepository;
  private final LocationController locationController;
  private final SubscriptionsController subscriptionsController;
  private final Tracker tracker;
  private final EventBus eventBus;
  private final LocaleController localeController;
  private final TutorialController tutorialController;

  /**
   * Created only in setupSmartBanner, so it stays null when ads are off, which is why
   * onPageChanged checks it before emitting.
   */
  private PublishSubject<Integer> onPageChangedPublishSubject;
  private CatalogueView view;

  private Facility facility;
  private Catalogue catalogue;
  /**
   * Assigned inside the load chain before the facility request runs; its similar-catalogues list
   * drives last-page behaviour and navigation to the next catalogue.
   */
  private CatalogueDetailsData catalogueDetailsData;
  private long catalogueId;
  /**
   * Held so onDestroy can cancel a load that is still running.
   */
  private Subscription catalogueSubscription;
  /**
   * Set when the last page replaces the regular overlays, so that returning to a regular page
   * restores them exactly once.
   */
  private boolean setOverlaysVisibleOnNextPageScroll = false;

  @Inject
  CataloguePresenterImpl(DataRepository dataRepository, LocationController locationController,
      SubscriptionsController subscriptionsController, Tracker tracker, EventBus eventBus,
      LocaleController localeController, TutorialController tutorialController) {
    this.dataRepository = dataRepository;
    this.locationController = locationController;
    this.subscriptionsController = subscriptionsController;
    this.tracker = tracker;
    this.eventBus = eventBus;
    this.localeController = localeController;
    this.tutorialController = tutorialController;
  }

  /**
   * Only stores the arguments; the load itself waits for onResume, which sees no catalogue yet.
   */
  @Override public void init(CatalogueView view, long catalogueId) {
    this.view = view;
    this.catalogueId = catalogueId;
  }

  /**
   * Fallback when the screen opens without a catalogue id: it logs and closes without loading
   * anything.
   */
  @Override public void init(CatalogueView view) {
    Timber.e("Catalogue activity opened without needed parameters!");
    view.close();
  }

  @Override public void onRetryPressed() {
    view.showLoading();
    requestCatalogue();
  }

  /**
   * Pages are zero-based. For example, page 2 of a 10-page catalogue shows "3/10" and sets the
   * progress bar to 3, while page 0 hides the previous button.
   */
  @Override public void onPageChanged(int page) {
    if (onPageChangedPublishSubject != null) {
      onPageChangedPublishSubject.onNext(page);
    }

    final boolean isFirstPage = (page == 0);
    final boolean isLastPage = view.isLastPage();
    view.setPreviousPageBtnVisibility(!isFirstPage);

    if (isLastPage) {
      setOverlaysVisibleOnNextPageScroll = true;

      view.removeRegularPageOverlay();
      view.showLastPageOverlay();
      view.showNavigationOverlay();

      // With no similar catalogues the last page has nowhere to go, so the next button is hidden
      // instead of animating the arrow.
      if (!catalogueDetailsData.catalogues.isEmpty()) {
        view.startArrowAnimation();
      } else {
        view.setNextPageBtnVisibility(false);
      }

      for (Catalogue cat : catalogueDetailsData.catalogues) {
        tracker.onCatalogueScreenSimilarCatalogueDisplayed(cat);
      }
    } else {
      view.removeLastPageOverlay();
      view.stopArrowAnimation();
      view.setNextPageBtnVisibility(true);

      view.setCurrentPageText((page + 1 + "/" + catalogue.getPageCount()));

      // Overlays are restored only on the first regular page after leaving the last page, and the
      // flag is cleared so later pages skip this step.
      if (setOverlaysVisibleOnNextPageScroll) {
        setOverlaysVisibleOnNextPageScroll = false;
        view.showRegularPageOverlay();
        view.showNavigationOverlay();
      }

      updateProgressBarState(page);
    }

    tracker.onCatalogueScreenPageDisplayed(isLastPage, catalogue, facility);
  }

  /**
   * On the last page the next button leaves for the first similar catalogue instead of turning a
   * page.
   */
  @Override public void onNextPagePressed(boolean isLastPage) {
    if (!isLastPage) {
      view.navigateToNextPage();
    } else {
      openAndTrackNextCatalogue();
    }
  }

  @Override public void onPreviousPagePressed() {
    view.navigateToPreviousPage();
  }

  @Override public void onSwipeToNextCatalogue() {
    openAndTrackNextCatalogue();
  }

  /**
   * The checkbox is inverted before storing: ticking "don't show again" stores false for showing
   * the dialog.
   */
  @Override public void onUnsubscribeConfirmed(boolean dontShowAgain) {
    subscriptionsController.setShouldShowUnsubscribeInfoDialog(!dontShowAgain);
    deactivateSubscription();
  }

  @Override public void onSimilarCataloguePressed(int position) {
    // The tracker receives a one-based position, while the list lookup uses the zero-based one.
    tracker.onCatalogueScreenSimilarCataloguePressed(facility.getBrand(), catalogue, position + 1);
    view.openCatalogueScreen(catalogueDetailsData.catalogues.get(position).getId());
    view.close();
  }

  @Override public void onSubscriptionPressed() {
    // The current state comes from the subscriptions controller, keyed by the facility, rather
    // than from a local flag, so the toggle follows any external change.
    boolean subscriptionActivated = subscriptionsController.isSubscriptionActivated(
        createSubscriptionInfo());
    if (subscriptionActivated) {
      handleUnsubscribe();
    } else {
      handleSubscribe();
    }
  }

  private void handleUnsubscribe() {
    //Check if we have to show dialog to inform user about the consequence of unsubscribing
    if (subscriptionsController.shouldShowUnsubscribeInfoDialog()) {
      view.showUnsubscribeInfo();
    } else {
      deactivateSubscription();
    }
  }

  /**
   * The view and the tracker are updated right after the controller call, without waiting for any
   * result from it.
   */
  private void deactivateSubscription() {
    // User already subscribed, time to unsubscribe him
    subscriptionsController.deactivateSubscription(createSubscriptionInfo());

    view.setSubscriptionStatus(false);
    tracker.onCatalogueScreenSubscriptionStatusChanged(false, catalogue, facility);
  }

  /**
   * Same pattern as deactivateSubscription, with the status set to true.
   */
  private void handleSubscribe() {
    // User is not subscribed yet, so subscribe him
    subscriptionsController.activateSubscription(createSubscriptionInfo());

    view.setSubscriptionStatus(true);
    tracker.onCatalogueScreenSubscriptionStatusChanged(true, catalogue, facility);
  }

  @Override public void onClosePressed(boolean isLastPage) {
    tracker.onCatalogueScreenClosePressed(isLastPage, catalogue, facility);

    view.close();
  }

  @Override public void onFacilityPressed() {
    tracker.onCatalogueScreenFacilityPressed(catalogue, facility);

    if (facility.isShoppingCenter()) {
      view.navigateToShoppingCenterScreen(facility.getId());
    } else if (facility.isStore()) {
      view.navigateToStoreScreen(facility.getId());
    }
  }

  @Override public void onSharePressed() {
    if (Strings.isBlank(catalogue.getUrl())) {
      Timber.d("Catalogue's URL is blank.");
    } else {
      view.shareCatalogueContent(catalogue.getTitle(), catalogue.getUrl());
    }

    tracker.onCatalogueScreenSharePressed(catalogue, facility);
  }

  @Override public void onSubscriptionLabelPressed() {
    tracker.onCatalogueScreenSubscriptionLabelPressed(catalogue, facility);
    showSubscriptionTutorial(MANUAL_SUBSCRIPTION_TUTORIAL_DELAY);
  }

  /**
   * Registration is guarded because onResume runs on every resume. The catalogue loads only while
   * none is held, so later resumes only record another display.
   */
  @Override public void onResume() {
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }

    if (catalogue == null) {
      requestCatalogue();
    } else {
      tracker.onCatalogueScreenDisplayed(view.isLastPage(), catalogue, facility);
    }
  }

  /**
   * Cancels a pending load so its callbacks no longer reach the view.
   */
  @Override public void onDestroy() {
    if (eventBus.isRegistered(this)) {
      eventBus.unregister(this);
    }
    if (catalogueSubscription != null) {
      catalogueSubscription.unsubscribe();
    }

    view.destroySmartAd();
  }

  @Subscribe
  public void onEvent(NotificationSubscriptionChangedEvent event) {
    Timber.i("Received notification subscription change event");
    view.setSubscriptionStatus(
        subscriptionsController.isSubscriptionActivated(createSubscriptionInfo()));
  }

  /**
   * Always takes the first similar catalogue. When the list is empty nothing happens and the
   * screen stays open.
   */
  private void openAndTrackNextCatalogue() {
    if (!catalogueDetailsData.catalogues.isEmpty()) {
      Catalogue nextCatalogue = catalogueDetailsData.catalogues.get(0);
      view.openNextCatalogue(nextCatalogue);

      tracker.onCatalogueScreenNextCataloguePressed(catalogue, facility);

      view.close();
    }
  }

  private void requestCatalogue() {
    // zip waits for both requests and pairs their results; flatMap then fetches the facility named
    // by the catalogue. The work runs on io threads and callbacks run on the main thread.
    catalogueSubscription = Observable.zip(dataRepository.getCatalogueDetails(catalogueId),
        dataRepository.setSimilarCatalogues(catalogueId),
        (catalogueData, catalogues) -> new CatalogueDetailsData(catalogueData, catalogues))
        .flatMap(details -> {
          // Stored here, off the main thread, so onNext can read it when the facility arrives.
          catalogueDetailsData = details;
          return dataRepository.getFacilityDetails(details.catalogueData.data.getFacility());
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Facility>() {
          @Override public void onCompleted() {
          }

          // A failure in any of the three requests ends in the error view; onRetryPressed starts
          // the whole chain again.
          @DebugLog @Override public void onError(Throwable e) {
            view.showError();
          }

          @Override public void onNext(Facility facility) {
            CataloguePresenterImpl.this.facility = facility;
            // The facility is attached to the catalogue before initializeView, so the view
            // receives both linked.
            catalogue = catalogueDetailsData.catalogueData.data;
            catalogue.setFacility(facility);

            initializeView();

            // A fresh load starts on page 0, which has no previous page.
            view.setPreviousPageBtnVisibility(false);

            handleSubscriptionTutorial();
            tracker.onCatalogueScreenDisplayed(view.isLastPage(), catalogue, facility);
          }
        });
  }

  private void handleSubscriptionTutorial() {
    if (tutorialController.shouldShowCatalogueSubscriptionTutorial()) {
      showSubscriptionTutorial(AUTOMATIC_SUBSCRIPTION_TUTORIAL_DELAY);
    }
  }

  private void showSubscriptionTutorial(int delay) {
    view.showSubscriptionTutorial(delay);
    // Marks the tutorial as seen whether it was shown automatically or on request.
    tutorialController.onCatalogueScreenSubscriptionTutorialSeen();
  }

  private void initializeView() {
    if (catalogueDetailsData.showAds()) {
      setupSmartBanner(catalogueDetailsData.getAdServerTargeting());
    }

    // The initial subscription state is read from the controller at this point, using the facility
    // just loaded.
    view.initializeView(catalogue, facility, locationController.getLocation(),
        catalogueDetailsData.catalogues,
        subscriptionsController.isSubscriptionActivated(createSubscriptionInfo()),
        localeController.getLocale());

    if (facility.getType().equals(ItemType.SHOPPING_CENTER)) {
      view.setShoppingCenterColors();
    }

    // Page 0 maps to progress 1.
    updateProgressBarState(0);
  }

  private SubscriptionInfo createSubscriptionInfo() {
    // A store subscribes to its company's catalogue notifications. Any other facility is cast to
    // ShoppingCenter, so the facility must be one of these two kinds.
    return facility.isStore() ?
        new SubscribedCompanyInfo(((Store) facility).getCompany(),
            SubscriptionInfo.SubscriptionType.COMPANY_CATALOGUE_NOTIFICATIONS) :
        new SubscribedShoppingCenterInfo((ShoppingCenter) facility,
            SubscriptionInfo.SubscriptionType.SHOPPING_CENTER_NOTIFICATIONS);
  }

  private void updateProgressBarState(int page) {
    // Converts the zero-based page to the one-based progress value.
    view.setProgressBarState(page + 1);
  }

  private void setupSmartBanner(AdServerTargeting adServerTargeting) {
    view.setupSmartAdInfo(adServerTargeting);

    onPageChangedPublishSubject = PublishSubject.create();
    // debounce keeps only a page change followed by 700 ms of quiet, so a fast run of swipes
    // counts once. buffer(2) then emits every second settled change. Example: pausing on page 1
    // and then on page 2 gives one reload, after the pause on page 2.
    onPageChangedPublishSubject.debounce(BANNER_REFRESH_DELAY, TimeUnit.MILLISECONDS)
        .buffer(BANNER_REFRESH_PAGES_COUNT)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<Integer>>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onNext(List<Integer> o) {
            view.loadSmartAdBanner();
          }
        });

    // One banner loads immediately, independent of any page changes.
    view.showSmartAdView();
    view.loadSmartAdBanner();
  }

  /**
   * Pairs the catalogue detail response with the similar-catalogues list produced by the zip; the
   * ad flag and targeting come from the detail response's meta.
   */
  static class CatalogueDetailsData {
    final DetailsData<Catalogue> catalogueData;
    final List<Catalogue> catalogues;

    CatalogueDetailsData(DetailsData<Catalogue> catalogueData, List<Catalogue> catalogues) {
      this.catalogueData = catalogueData;
      this.catalogues = catalogues;
    }

    boolean showAds() {
      return catalogueData.meta.showAds;
    }

    AdServerTargeting getAdServerTargeting() {
      return catalogueData.meta.adServerTargeting;
    }
  }
}
