/*
 * Turns screen and user events into loyalty actions posted to the backend, and applies the point
 * totals that come back. DefaultTracker hooks, plus LoginEvent from the EventBus, map each event
 * to a LoyaltyAction, optionally with a content id and a content-type code. The trackLoyaltyAction
 * overloads pack these into a UserLoyaltyAction, and performLoyaltyTracking sends it only for a
 * logged-in user. Each reply updates the user's point total through UserController, posts
 * LoyaltyPointsUpdatedEvent and hands any newly awarded points to LoyaltyPointsController. The bus
 * registration starts in the constructor and is not removed here.
 */
package com.welvenor.android.disu.tracking.loyalty;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.login.LoginEvent;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsUpdatedEvent;
import com.welvenor.android.disu.nearby.NearbyTab;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.model.LoyaltyMeta;
import com.welvenor.android.disu.repository.model.ShoppingListItemBody;
import com.welvenor.android.disu.repository.model.UserLoyaltyAction;
import com.welvenor.android.disu.repository.scheme.EmptyResultWithMeta;
import com.welvenor.android.disu.tracking.DefaultTracker;
import com.welvenor.android.disu.user.UserController;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class LoyaltyTracker extends DefaultTracker {

  /**
   * Passed to retry, so a failing request is tried at most four times in total: one try plus three
   * resubscriptions.
   */
  private static final int NUMBER_OF_LOYALTY_RETRIES = 3;

  private final DataRepository dataRepository;
  private final UserController userController;
  private final EventBus eventBus;
  private final LoyaltyPointsController loyaltyPointsController;

  @Inject
  public LoyaltyTracker(DataRepository dataRepository,
                        UserController userController,
                        EventBus eventBus,
                        LoyaltyPointsController loyaltyPointsController) {
    this.dataRepository = dataRepository;
    this.userController = userController;
    this.eventBus = eventBus;
    this.loyaltyPointsController = loyaltyPointsController;
    // Registering here lets onEvent receive LoginEvent from construction onward; EventBus needs
    // the @Subscribe method below for this call to succeed.
    eventBus.register(this);
  }

  @Override
  public void onStoreDetailsShown(Store store) {
    // Store visits are credited to the owning company, so the content id is the company id rather
    // than the store id.
    trackLoyaltyAction(LoyaltyAction.VISIT, LoyaltyVisitContentType.COMPANY,
        store.getCompany().getId());
  }

  @Override
  public void onStoreDetailsViewOnMapPressed(Store store) {
    // Sends two separate requests, a plain visit and an open-map action, each retried and answered
    // independently.
    trackLoyaltyAction(LoyaltyAction.VISIT);
    trackLoyaltyAction(LoyaltyAction.OPEN_MAP);
  }

  @Override
  public void onHomeScreenConfirmCurrentLocationConfirmed() {
    trackLoyaltyAction(LoyaltyAction.LOCATION_CHANGE);
  }

  @Override
  public void onNearbyScreenShown(NearbyTab currentTab, Industry currentIndustry) {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onNearbyScreenRefreshed(NearbyTab currentTab, Industry currentIndustry) {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onNearbyScreenCloseIndustryPressed(Industry currentIndustry) {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onLoyaltyScreenShown() {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onUserDetailsScreenShown() {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onUserDetailsScreenProfileCompletion() {
    trackLoyaltyAction(LoyaltyAction.PROFILE_COMPLETION);
  }

  @Override
  public void onStaticPageShown() {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onCompanyStoreListShown(Company company) {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onShoppingCenterStoreListShown(ShoppingCenter shoppingCenter) {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onShoppingListScreenItemAdded(int position,
                                            ShoppingListItem item,
                                            ShoppingListItemBody body) {
    // The offer id comes from the request body that added the item, not from the ShoppingListItem.
    trackLoyaltyAction(LoyaltyAction.ADD_TO_SHOPPING_LIST, body.getOfferId());
  }

  @Override
  public void onShoppingListScreenShown() {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onShoppingCenterScreenViewOnMapPressed(ShoppingCenter shoppingCenter) {
    trackLoyaltyAction(LoyaltyAction.VISIT);
    trackLoyaltyAction(LoyaltyAction.OPEN_MAP);
  }

  @Override
  public void onShoppingCenterScreenShown(ShoppingCenter shoppingCenter) {
    trackLoyaltyAction(LoyaltyAction.VISIT,
        LoyaltyVisitContentType.SHOPPING_CENTER,
        shoppingCenter.getId());
  }

  @Override
  public void onSubscriptionAdded(SubscriptionInfo subscriptionInfo) {
    // Company and shopping-center subscriptions carry the subscription id and a typed content
    // code; both enums give COMPANY the code 8.
    if (subscriptionInfo
        .getType().equals(SubscriptionInfo.SubscriptionType.COMPANY_NOTIFICATIONS)) {
      trackLoyaltyAction(LoyaltyAction.CONTENT_SUBSCRIPTION,
          LoyaltySubscriptionContentType.COMPANY,
          subscriptionInfo.getId());
    } else if (subscriptionInfo
        .getType().equals(SubscriptionInfo.SubscriptionType.SHOPPING_CENTER_NOTIFICATIONS)) {
      trackLoyaltyAction(LoyaltyAction.CONTENT_SUBSCRIPTION,
          LoyaltySubscriptionContentType.SHOPPING_CENTER,
          subscriptionInfo.getId());
    } else {
      // Any other subscription type still earns the action, sent without a content id or type.
      trackLoyaltyAction(LoyaltyAction.CONTENT_SUBSCRIPTION);
    }
  }

  @Override
  public void onSearchScreenShown() {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onOfferScreenBuyInStorePressed(Offer offer, Facility facility) {
    trackLoyaltyAction(LoyaltyAction.BUY_IN_STORE);
  }

  @Override
  public void onOfferScreenBuyOnlinePressed(Offer offer, Facility facility) {
    trackLoyaltyAction(LoyaltyAction.ORDER_NOW);
  }

  @Override
  public void onOfferScreenShown(Offer offer, Facility facility) {
    trackLoyaltyAction(LoyaltyAction.VISIT, LoyaltyVisitContentType.OFFER, offer.getId());
  }

  @Override
  public void onOfferScreenAddToShoppingListPressed(Offer offer, Facility facility) {
    trackLoyaltyAction(LoyaltyAction.ADD_TO_SHOPPING_LIST, offer.getId());
  }

  @Override
  public void onNotificationSettingsShown() {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onNotificationCenterScreenShown() {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onMarkerItemsScreenShoppingListItemAdded(String facilityBrand,
                                                       Catalogue catalogue,
                                                       long offerId) {
    trackLoyaltyAction(LoyaltyAction.ADD_TO_SHOPPING_LIST, offerId);
  }

  @Override
  public void onLocationsScreenShown() {
    trackLoyaltyAction(LoyaltyAction.VISIT);
  }

  @Override
  public void onLocationsScreenLocationChanged() {
    trackLoyaltyAction(LoyaltyAction.LOCATION_CHANGE);
  }

  @Override
  public void onLocationEditScreenLocationChanged() {
    trackLoyaltyAction(LoyaltyAction.LOCATION_CHANGE);
  }

  @Override
  public void onCatalogueScreenPageDisplayed(boolean isLastPage,
                                             Catalogue catalogue,
                                             Facility facility) {
    // Only the last page earns CATALOGUE_END; earlier pages send nothing from this tracker.
    if (isLastPage) {
      trackLoyaltyAction(LoyaltyAction.CATALOGUE_END, catalogue.getId());
    }
  }

  @Override
  public void onCatalogueScreenDisplayed(boolean isLastPage,
                                         Catalogue catalogue,
                                         Facility facility) {
    // Opening a catalogue sends two actions: a generic catalogue visit with no content, then a
    // visit typed CATALOGUE with the catalogue id.
    trackLoyaltyAction(LoyaltyAction.CATALOGUE_VISIT);
    trackLoyaltyAction(LoyaltyAction.VISIT, LoyaltyVisitContentType.CATALOGUE, catalogue.getId());
  }

  /**
   * Runs on the posting thread for each LoginEvent, since no thread mode is given.
   */
  @Subscribe
  public void onEvent(LoginEvent loginEvent) {
    trackLoyaltyAction(LoyaltyAction.LOGIN);
  }

  /**
   * Sends the action code alone, with no content id or type.
   */
  public void trackLoyaltyAction(LoyaltyAction action) {
    performLoyaltyTracking(new UserLoyaltyAction.Builder()
        .setUserAction(action.value)
        .build());
  }

  /**
   * Adds a content id but no content type; shopping-list adds and catalogue ends use this form.
   */
  public void trackLoyaltyAction(LoyaltyAction action, Long contentId) {
    performLoyaltyTracking(new UserLoyaltyAction.Builder()
        .setUserAction(action.value)
        .setContentId(contentId)
        .build());
  }

  /**
   * This overload and the next differ only in which enum supplies the content-type code.
   */
  public void trackLoyaltyAction(LoyaltyAction action,
                                 LoyaltyVisitContentType visitContentType,
                                 Long contentId) {
    performLoyaltyTracking(new UserLoyaltyAction.Builder()
        .setUserAction(action.value)
        .setContentId(contentId)
        .setContentType(visitContentType.value)
        .build());
  }

  public void trackLoyaltyAction(LoyaltyAction action,
                                 LoyaltySubscriptionContentType subscriptionContentType,
                                 Long contentId) {
    performLoyaltyTracking(new UserLoyaltyAction.Builder()
        .setUserAction(action.value)
        .setContentId(contentId)
        .setContentType(subscriptionContentType.value)
        .build());
  }

  /**
   * Actions by logged-out users are dropped, not queued, so nothing is sent for them after a later
   * login.
   */
  private void performLoyaltyTracking(final UserLoyaltyAction userLoyaltyAction) {
    if (userController.isLoggedIn()) {
      // The call runs on the io scheduler, and results are delivered on the main thread, where the
      // user and bus updates below happen.
      dataRepository.registerLoyaltyAction(userLoyaltyAction).retry(NUMBER_OF_LOYALTY_RETRIES)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<EmptyResultWithMeta<LoyaltyMeta>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              // Failures after all retries are only logged: points stay unchanged and no event is
              // posted.
              Timber.e(e, "Loyalty tracking error.");
            }

            @Override
            public void onNext(EmptyResultWithMeta<LoyaltyMeta> loyaltyMeta) {
              LoyaltyMeta meta = loyaltyMeta.getMeta();
              // The stored total is updated before the event is posted, so subscribers reading
              // UserController see the new points.
              userController.updateUserLoyaltyPoints(meta.getPoints());
              eventBus.post(new LoyaltyPointsUpdatedEvent());

              Timber.d("Loyalty tracking success: %s | Points gained: %d | Points total: %d",
                  userLoyaltyAction, meta.getPointsAwarded(), meta.getPoints());
              // The gain notice is shown only when points were awarded; the total and the event
              // update happen on every reply.
              if (meta.hasAwardedPoints()) {
                loyaltyPointsController.onLoyaltyPointsGained(
                    meta.getPointsAwarded(), meta.getSuccessMessage());
              }
            }
          });
    }
  }
}
