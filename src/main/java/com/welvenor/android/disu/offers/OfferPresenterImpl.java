/*
 * Drives the offer details screen: it loads an offer, its related content and its priority offers
 * in parallel, then loads the offer's facility, and hands everything to the view in one call. Once
 * loading succeeds, the offer, facility and offerDetailsData fields are shared by the click
 * handlers, which report to the tracker and then navigate or call the view. The three-argument
 * init must run before onResume, because onResume starts the first fetch, using the stored
 * offerId, whenever no offer is held yet. More related content is paged in on demand, and adding
 * to the shopping list goes through the login screen first when the user is signed out.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.mvp.BaseLifecyclePresenterImpl;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.qualifiers.ShouldPromptForCalendarConfirmationPref;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.ContentListData;
import com.welvenor.android.disu.repository.scheme.DetailsData;
import com.welvenor.android.disu.shoppinglist.ShoppingListController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import hugo.weaving.DebugLog;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The constructor takes seven injected collaborators, so the PMD parameter-count rule is
 * suppressed for the class.
 */
@SuppressWarnings("PMD.ParameterNumber")
class OfferPresenterImpl extends BaseLifecyclePresenterImpl<OfferView> implements OfferPresenter {

  private final DataRepository dataRepository;
  private final UserController userController;
  private final LocationController locationController;
  private final Tracker tracker;
  /**
   * When true, onAddToCalendarPressed shows a confirmation view instead of adding the event at
   * once.
   */
  private final BooleanPreference shouldPromptCalendarAddConfirmationPref;
  private final ShoppingListController shoppingListController;
  private final LocaleController localeController;

  /**
   * Holds the zipped responses of the fetch. It is null until the zip in fetchOfferData emits, and
   * its relatedContentData grows as pages are appended.
   */
  private OfferDetailsData offerDetailsData;

  /**
   * Set inside the fetch chain. While it is null, onResume treats the data as not loaded and
   * fetches again.
   */
  private Offer offer;
  private Facility facility;
  /**
   * Stored by init and passed to all three repository requests and nothing else.
   */
  private long offerId;
  /**
   * Set when a fetch or a page request starts and cleared in its onNext or onError.
   * onLoadMoreRequested skips its request while this is set.
   */
  private boolean isLoading;
  /**
   * When true, the offer is added to the shopping list right after a successful load, unless it is
   * already there.
   */
  private boolean shouldAddToShoppingList;

  private OfferView view;

  /**
   * Only the main fetch chain is kept here, so onDestroy can unsubscribe it and its callbacks stop
   * reaching the view.
   */
  private Subscription offerSubscription;

  @Inject
  OfferPresenterImpl(DataRepository dataRepository, UserController userController,
      LocationController locationController, Tracker tracker,
      @ShouldPromptForCalendarConfirmationPref BooleanPreference shouldPromptCalendarAddConfirmationPref,
      ShoppingListController shoppingListController,
      LocaleController localeController) {
    this.dataRepository = dataRepository;
    this.userController = userController;
    this.locationController = locationController;
    this.tracker = tracker;
    this.shouldPromptCalendarAddConfirmationPref = shouldPromptCalendarAddConfirmationPref;
    this.shoppingListController = shoppingListController;
    this.localeController = localeController;
  }

  /**
   * Reached when the screen has no offer id. It logs the problem, sends the user to the home
   * screen and closes this screen.
   */
  @Override public void init(OfferView view) {
    Timber.e("Offer activity started without needed parameters!");
    this.view = view;
    view.navigateToHomeScreen();
    view.close();
  }

  /**
   * Only stores the arguments; loading starts later in onResume.
   */
  @Override public void init(OfferView view, long offerId, boolean shouldAddToShoppingList) {
    this.view = view;
    this.offerId = offerId;
    this.shouldAddToShoppingList = shouldAddToShoppingList;
  }

  /**
   * Reruns the whole chain, including the facility request, and shows the progress view again.
   */
  @Override public void onRetryPressed() {
    fetchOfferData();
  }

  /**
   * Tracking needs a loaded offer, but navigation happens either way.
   */
  @Override public void onBackPressed() {
    if (offer != null) {
      tracker.onOfferScreenBackPressed(offer);
    }
    view.navigateBack();
  }

  @Override public void onFacilityInfoItemPressed() {
    tracker.onOfferScreenFacilityPressed(offer, facility);
    if (facility.isShoppingCenter()) {
      view.navigateToShoppingCenterScreen(facility.getId());
    } else if (facility.isStore()) {
      view.navigateToStoreScreen(facility.getId());
    }
  }

  @Override public void onGalleryPressed() {
    view.navigateToGalleryScreen(offer, 0, facility.getType());
  }

  /**
   * Opens the gallery at the tapped media's position within the offer's gallery, while the
   * no-argument overload always starts at 0.
   */
  @Override public void onGalleryPressed(Media media) {
    view.navigateToGalleryScreen(offer, offer.getGallery().getMediaPosition(media),
        facility.getType());
  }

  /**
   * Does nothing when the offer has not loaded or its URL is blank, so neither the share sheet nor
   * the tracking event fires.
   */
  @Override public void onSharePressed() {
    if (offer == null || Strings.isBlank(offer.getUrl())) {
      Timber.d("Offer's URL is blank.");
      return;
    }

    view.shareOfferContent(offer.getTitle(), offer.getUrl());
    tracker.onOfferScreenSharePressed(offer, facility);
  }

  @Override public void onPhonePressed() {
    tracker.onOfferScreenPhonePressed(offer, facility);
    // callPhoneIfAvailable returns false when no call can be placed, and the message then shows
    // the facility's name and number.
    if (!view.callPhoneIfAvailable(facility.getPhoneNumber())) {
      view.showErrorMessagePhoneUnavailable(facility.getName(), facility.getPhoneNumber());
    }
  }

  @Override public void onActivityResult(int requestCode, boolean isSuccess) {
    // 10 is the request code used when navigating to the login screen
    if (requestCode == 10 && isSuccess) {
      addToShoppingList();
    }
  }

  @Override public void onMenuOptionPressedHome() {
    if (offer != null) {
      tracker.onOfferScreenHomePressed(offer);
    }
    view.navigateToHomeScreen();
  }

  @Override public void onMenuOptionPressedSearch() {
    if (offer != null) {
      tracker.onOfferScreenSearchPressed(offer);
    }
    view.navigateToSearchScreen();
  }

  @Override public void onDescriptionPressed() {
    tracker.onOfferScreenDescriptionPressed(offer, facility);
  }

  /**
   * The parameter shadows the field, so tracking and navigation use the tapped similar offer, not
   * the displayed one.
   */
  @Override public void onSimilarOfferPressed(int position, Offer offer) {
    tracker.onOfferScreenSimilarOfferPressed(position, offer);
    view.navigateToOfferActivity(offer.getId());
  }

  @Override public void onActionBarPressed() {
    view.scrollToTop();
  }

  @Override public void onBuyInStorePressed() {
    tracker.onOfferScreenBuyInStorePressed(offer, facility);
    view.navigateToStoreScreenIncludeSource(facility.getId());
  }

  @Override public void onBuyOnlinePressed() {
    tracker.onOfferScreenBuyOnlinePressed(offer, facility);
    view.navigateToExternalUrl(offer.getExternalLinkUrl());
  }

  @Override public void onAddCalendarEventConfirmed() {
    tracker.onOfferScreenAddCalendarEventConfirmed(offer, facility);
    view.addCalendarEvent(offer);
  }

  @Override public void onUnableToOpenCalendar() {
    Timber.w("Device does not have any calendar app installed.");
    view.showErrorMessageCantOpenCalendar();
  }

  @Override public void onProductViewCreated(Product product) {
    tracker.onOfferScreenProductViewCreated(product);
  }

  /**
   * The call action needs a store with a non-blank phone number and an offer not available in all
   * stores. For example, a store with a phone number whose offer is in every store gets no call
   * action, but it still gets the shopping-list action, which depends only on isStore.
   */
  @Override public void onMoreActionsPressed() {
    boolean showCallAction =
        facility.isStore() && !Strings.isBlank(facility.getPhoneNumber()) && !offer.isAvailableInAllStores();
    String phoneNumber = facility.getPhoneNumber();

    boolean showShoppingListAction = facility.isStore();

    view.showMoreActionMenu(showCallAction, phoneNumber, showShoppingListAction,
        offer.isInShoppingList());
  }

  /**
   * Asks for the next URL of relatedContentData. On success it appends the page, updates the
   * pagination so the next call fetches the following page, and tells the view whether more
   * remain. On error it only clears isLoading, so a later request tries the same URL again.
   */
  @Override public void onLoadMoreRequested() {
    if (!isLoading) {
      isLoading = true;

      dataRepository.loadMoreContent(offerDetailsData.relatedContentData.getNextUrl())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<ContentListData<Content>>() {
            @Override public void onCompleted() { /*NOP*/ }

            @DebugLog
            @Override public void onError(Throwable e) {
              isLoading = false;
            }

            @Override public void onNext(ContentListData<Content> data) {
              offerDetailsData.relatedContentData.addData(data.getData());
              offerDetailsData.relatedContentData.setPagination(data.getPagination());
              view.addLoadedContent(data.getData(), data.hasMore());

              isLoading = false;
            }
          });
    }
  }

  @Override public boolean isLoading() {
    return isLoading;
  }

  /**
   * True once the last fetched pagination reports no further page.
   */
  @Override public boolean hasLoadedMoreItems() {
    return !offerDetailsData.relatedContentData.hasMore();
  }

  @Override public void onOpenPriorityOffersPressed() {
    tracker.onOfferScreenOpenPriorityOffersPressed(offer);
    view.navigateToPriorityOffersListScreen(offerDetailsData.getPriorityOffers());
  }

  @Override public void onOpenPriorityOffersSwiped() {
    tracker.onOfferScreenOpenPriorityOffersSwiped(offer);
    view.navigateToPriorityOffersListScreen(offerDetailsData.getPriorityOffers());
  }

  /**
   * With the preference off, the event is added at once through the same path as a confirmed
   * prompt, and is tracked as confirmed.
   */
  @Override public void onAddToCalendarPressed() {
    if (shouldPromptCalendarAddConfirmationPref.get()) {
      view.showAddToCalendarConfirmationView();
    } else {
      onAddCalendarEventConfirmed();
    }
  }

  /**
   * An offer already in the list opens its list item, otherwise it is added.
   */
  @Override public void onShoppingListPressed() {
    if (offer.isInShoppingList()) {
      onOpenShoppingListPressed();
    } else {
      onAddToShoppingListPressed();
    }
  }

  private void onOpenShoppingListPressed() {
    view.navigateToShoppingListScreen(offer.getShoppingListItemId());
  }

  /**
   * Signed-out users go to login with request code 10, which onActivityResult matches to finish
   * the add.
   */
  private void onAddToShoppingListPressed() {
    if (userController.isLoggedIn()) {
      if (!offer.isInShoppingList()) {
        addToShoppingList();
      }
    } else {
      view.navigateToLoginScreen(10);
    }
  }

  /**
   * On the first resume, or after a failed fetch, this loads the data. Later resumes only re-track
   * the screen view, because onNext tracks the first one.
   */
  @Override public void onResume() {
    if (offer == null) {
      fetchOfferData();
    } else {
      tracker.onOfferScreenShown(offer, facility);
    }
  }

  /**
   * Unsubscribing stops the pending fetch from calling a destroyed view. The shopping-list
   * controller and the banners are released with the screen.
   */
  @Override public void onDestroy() {
    if (offerSubscription != null) {
      offerSubscription.unsubscribe();
    }
    shoppingListController.onDestroy();
    view.destroyBanners();
  }

  /**
   * zip waits for all three offer requests and combines them through the OfferDetailsData
   * constructor. flatMap then requests the facility named by the offer. The work is subscribed on
   * the IO scheduler and results are delivered on the main thread. A failure in any of the four
   * requests ends in onError with the error view.
   */
  private void fetchOfferData() {
    isLoading = true;
    view.showProgressView();

    offerSubscription = Observable.zip(dataRepository.getOfferData(offerId),
        dataRepository.getOfferContent(offerId),
        dataRepository.getOfferPriorityOffers(offerId), OfferDetailsData::new)
        .flatMap(data -> {
          // These fields are assigned on the background thread, before observeOn hands the
          // facility to onNext.
          offer = data.detailsData.data;
          offerDetailsData = data;
          return dataRepository.getFacilityDetails(offer.getFacility());
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Facility>() {
          @Override public void onCompleted() { /*NOP*/ }

          @DebugLog
          @Override public void onError(Throwable e) {
            isLoading = false;
            view.showErrorView();
          }

          // The facility is stored and attached to the offer before anything else, because
          // setupOverflowMenu reads it back through offer.getFacility().
          @Override public void onNext(Facility facility) {
            OfferPresenterImpl.this.facility = facility;
            offer.setFacility(facility);

            boolean showAds = offerDetailsData.showAds();

            view.initializeView(offer, facility,
                offerDetailsData.relatedContentData.getData(),
                offerDetailsData.relatedContentData.hasMore(),
                locationController.getLocation(),
                showAds,
                offerDetailsData.getAdServerTargeting(),
                localeController.getLocale());

            // The automatic add runs only after initializeView, so its progress overlay and label
            // refresh act on an initialized screen.
            if (shouldAddToShoppingList && !offer.isInShoppingList()) {
              addToShoppingList();
            }

            setupOverflowMenu();
            setupPriorityOffersButton();
            view.refreshShoppingListLabel(offer.isInShoppingList());

            tracker.onOfferScreenShown(offer, facility);
            // Cleared last, after the view and tracking are done.
            isLoading = false;
          }
        });
  }

  /**
   * The button is only ever shown here, for a store offer with visible availability info.
   */
  private void setupOverflowMenu() {
    if (offer.getFacility().isStore() && offer.hasVisibleAvailabilityInfo()) {
      view.showOverflowMenuButton();
    }
  }

  /**
   * The button is visible exactly when the priority list has data.
   */
  private void setupPriorityOffersButton() {
    if (offerDetailsData.priorityContentData.hasData()) {
      view.showPriorityOffersButton();
    } else {
      view.hidePriorityOffersButton();
    }
  }

  /**
   * The progress overlay covers the request. On success the returned item id is stored on the
   * offer before the label is refreshed from isInShoppingList, then the shared list is reloaded.
   * On failure the server's message is shown.
   */
  private void addToShoppingList() {
    view.showProgressOverlay();

    shoppingListController.addToShoppingList(
        shoppingListController.createBody(offer),
        new ShoppingListController.Listener() {
          @Override public void onSuccess(ShoppingListItem item) {
            offer.setShoppingListItemId(item.getId());

            view.showSuccessMessageAddedToShoppingList();
            view.refreshShoppingListLabel(offer.isInShoppingList());
            view.hideProgressOverlay();
            shoppingListController.refreshShoppingList();
            tracker.onOfferScreenAddToShoppingListPressed(offer, facility);
          }

          @Override public void onFailure(String message) {
            view.hideProgressOverlay();
            view.showApiErrorMessage(message);
          }
        });
  }

  /**
   * Bundles the three zipped responses. Ads settings come from the details response's meta, and
   * priority offers come from priorityContentData's data.
   */
  static class OfferDetailsData {
    final DetailsData<Offer> detailsData;
    final ContentListData<Content> relatedContentData;
    final ContentListData<Offer> priorityContentData;

    OfferDetailsData(DetailsData<Offer> offerData, ContentListData<Content> relatedContentData,
        ContentListData<Offer> priorityContentData) {
      this.detailsData = offerData;
      this.relatedContentData = relatedContentData;
      this.priorityContentData = priorityContentData;
    }

    boolean showAds() {
      return detailsData.meta.showAds;
    }

    AdServerTargeting getAdServerTargeting() {
      return detailsData.meta.adServerTargeting;
    }

    List<Offer> getPriorityOffers() {
      return priorityContentData.getData();
    }
  }

}
