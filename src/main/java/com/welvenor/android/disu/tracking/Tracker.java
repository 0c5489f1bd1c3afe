/*
 * Declares the analytics event callbacks that screens, notifications, geofencing and location
 * tasks report through. Each method is named by screen and action and takes the domain objects
 * involved, such as the catalogue, offer, store, shopping center or push payload, plus list
 * positions and state flags. TrackerModule provides one per-application instance of this type,
 * built from five concrete trackers plus an executor handed to AggregateTracker. Callers reach
 * every backend through that single reference, so no caller has to know which trackers exist.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.LoyaltyReward;
import com.welvenor.android.disu.core.model.Notification;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.Promotion;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.StaticPage;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.core.model.SuperContent;
import com.welvenor.android.disu.core.model.Topic;
import com.welvenor.android.disu.fcm.PushNotificationPayload;
import com.welvenor.android.disu.geofencing.GeofenceItem;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.nearby.NearbyTab;
import com.welvenor.android.disu.repository.model.ShoppingListItemBody;
import com.welvenor.android.disu.stores.StoreTab;
import com.welvenor.android.disu.tracking.enums.PageView;
import com.welvenor.android.disu.tracking.xiti.XITIChapter;

import java.util.List;

/**
 * XitiTracker, PaidTracker, ThirdPartyTracker, LoyaltyTracker and OEWATracker are all added to a
 * Set of this type and constructed with new, as is the AggregateTracker returned for it, so each
 * declaration added here needs a body in every one of those concrete classes.
 */
public interface Tracker {

  void onTopicScreenShown(Topic topic);

  /**
   * Topic callbacks put the position before the item, while the store-detail ones below put the
   * tab first and the position second, so argument order has to be checked per method.
   */
  void onTopicScreenOfferPressed(int position, Offer offer);

  void onTopicScreenCataloguePressed(int position, Catalogue catalogue);

  void onGalleryScreenShown(PageView pageView, long time);

  /**
   * The leading flag carries the subscription state, so a single callback covers both subscribing
   * and unsubscribing.
   */
  void onCatalogueScreenSubscriptionStatusChanged(boolean isSubscribed, Catalogue catalogue, Facility facility);

  /**
   * The source string is passed through as given, with no fixed set of values declared here.
   */
  void onCatalogueScreenSimilarCataloguePressed(String source, Catalogue catalogue, int position);

  void onCatalogueScreenSimilarCatalogueDisplayed(Catalogue catalogue);

  void onCatalogueScreenSharePressed(Catalogue catalogue, Facility facility);

  void onCatalogueScreenSubscriptionLabelPressed(Catalogue catalogue, Facility facility);

  /**
   * This method and the two below it share the same three-parameter shape, so calling the wrong
   * one still compiles, and the mistake only shows in the reported events.
   */
  void onCatalogueScreenDisplayed(boolean registered, Catalogue catalogue, Facility facility);

  void onCatalogueScreenPageDisplayed(boolean registered, Catalogue catalogue, Facility facility);

  void onCatalogueScreenFacilityPressed(Catalogue catalogue, Facility facility);

  void onCatalogueScreenClosePressed(boolean registered, Catalogue catalogue, Facility facility);

  void onCatalogueScreenPreviousCataloguePressed(Catalogue catalogue, Facility facility);

  void onCatalogueScreenNextCataloguePressed(Catalogue catalogue, Facility facility);

  void onHomeScreenTabSelected(HomeTab homeTab);

  void onHomeScreenSearchPressed();

  void onHomeScreenStaticPagePressed(StaticPage staticPage);

  void onHomeScreenConfirmCurrentLocationConfirmed();

  void onHomeScreenRateAppDialogConfirmed();

  void onHomeScreenRateAppDialogDenied();

  void onHomeScreenRateAppDialogDelayed();

  void onHomeScreenDownloadNewVersionConfirmed();

  void onHomeScreenDownloadNewVersionDenied();

  void onOfferScreenShown(Offer offer, Facility facility);

  void onOfferScreenProductViewCreated(Product product);

  void onOfferScreenAddCalendarEventConfirmed(Offer offer, Facility facility);

  void onOfferScreenBackPressed(Offer offer);

  void onOfferScreenCalendarPressed(Offer offer, Facility facility);

  void onOfferScreenAddToShoppingListPressed(Offer offer, Facility facility);

  void onOfferScreenFacilityPressed(Offer offer, Facility facility);

  void onOfferScreenBuyOnlinePressed(Offer offer, Facility facility);

  void onOfferScreenBuyInStorePressed(Offer offer, Facility facility);

  void onOfferScreenHomePressed(Offer offer);

  void onOfferScreenSearchPressed(Offer offer);

  void onOfferScreenSimilarOfferPressed(int position, Offer offer);

  void onOfferScreenDescriptionPressed(Offer offer, Facility facility);

  void onOfferScreenPhonePressed(Offer offer, Facility facility);

  void onOfferScreenSharePressed(Offer offer, Facility facility);

  void onOfferScreenOpenPriorityOffersPressed(Offer offer);

  void onOfferScreenOpenPriorityOffersSwiped(Offer offer);

  void onStoreDetailsProductItemCreated(Product product);

  /**
   * Only the tab, the position and the owning store are passed; the pressed catalogue itself is
   * not, so an implementation can report the item only by its index.
   */
  void onStoreDetailsCatalogueItemPressed(StoreTab storeTab, int position, Store store);

  void onStoreDetailsOfferItemPressed(StoreTab storeTab, int position, Store store);

  void onStoreDetailsShown(Store store);

  void onStoreDetailsWorkingHoursExpanded(Store store);

  void onStoreDetailsViewOnMapPressed(Store store);

  void onStoreDetailsAddressPressed(Store store);

  void onStoreDetailsWebUrlPressed(Store store);

  void onStoreDetailsPhonePressed(Store store);

  void onStoreDetailsSearchPressed(Store store);

  /**
   * Like the catalogue variant, the flag carries the new state, and the store is the only context
   * passed.
   */
  void onStoreDetailsSubscriptionStateChanged(boolean isSubscribed, Store store);

  void onStoreDetailsSubscriptionLabelPressed(Store store);

  void onStoreDetailsTabChange(StoreTab newTab, Store store);

  void onStoreDetailsHomePressed(Store store);

  void onStoreDetailsShoppingCenterInfoPressed(Store store);

  /**
   * Only the position identifies the pressed offer; the Offer object is not part of this
   * signature.
   */
  void onShoppingCenterScreenOfferPressed(int position, ShoppingCenter shoppingCenter);

  void onShoppingCenterScreenCataloguePressed(int position, ShoppingCenter shoppingCenter);

  void onShoppingCenterScreenHomePressed(ShoppingCenter shoppingCenter);

  void onShoppingCenterScreenStorePressed(ShoppingCenter shoppingCenter, Store store);

  void onShoppingCenterScreenSearchPressed(ShoppingCenter shoppingCenter);

  void onShoppingCenterScreenSubscriptionLabelPressed(ShoppingCenter shoppingCenter);

  void onShoppingCenterScreenSubscriptionStateChanged(boolean isSubscribed, ShoppingCenter shoppingCenter);

  void onShoppingCenterScreenWorkingHoursExpanded(ShoppingCenter shoppingCenter);

  void onShoppingCenterScreenPhonePressed(ShoppingCenter shoppingCenter);

  void onShoppingCenterScreenViewOnMapPressed(ShoppingCenter shoppingCenter);

  void onShoppingCenterScreenWebPressed(ShoppingCenter shoppingCenter);

  void onShoppingCenterStoreListBackPressed(ShoppingCenter shoppingCenter);

  void onShoppingCenterStoreListAllTabOpened(ShoppingCenter shoppingCenter);

  void onShoppingCenterStoreListOpenTabOpened(ShoppingCenter shoppingCenter);

  /**
   * Receives no ShoppingCenter, so an implementation cannot tell from these arguments which
   * center's list the store came from; the company-list variant below has the same shape.
   */
  void onShoppingCenterStoreListStorePressed(int position, Store store);

  void onShoppingCenterScreenProductDisplayed(Product product);

  void onShoppingCenterScreenShowAllStoresPressed(ShoppingCenter shoppingCenter);

  void onShoppingCenterStoreListShown(ShoppingCenter shoppingCenter);

  void onShoppingCenterScreenShown(ShoppingCenter shoppingCenter);

  void onShoppingCenterScreenBackPressed(ShoppingCenter shoppingCenter);

  void onCompanyStoreListShown(Company company);

  /**
   * Takes the loaded store list rather than the Company, and the list may be empty when a company
   * has no stores to show.
   */
  void onCompanyStoreListInitialized(List<Store> stores);

  void onCompanyStoreListBackPressed(Company company);

  void onCompanyStoreListAllTabOpened(Company company);

  void onCompanyStoreListOpenTabOpened(Company company);

  void onCompanyStoreListStorePressed(int position, Store store);

  void onStoreDetailsFilterScreenShown(Store store);

  void onStoreDetailsFilterScreenBackPressed(Store store);

  void onStoreDetailsBackPressed(Store store);

  void onStoreDetailShowAllStoresPressed(Store store);

  void onShoppingListScreenShown();

  void onShoppingListScreenSharePressed();

  /**
   * A resultCount of zero is a valid report of a search that matched nothing.
   */
  void onShoppingListScreenSearchPerformed(String query, int resultCount);

  /**
   * Edit and check-change take the item first and the position second, while delete, add and
   * offer-press take the position first.
   */
  void onShoppingListScreenItemEditPressed(ShoppingListItem shoppingListItem, int position);

  void onShoppingListScreenItemDeleted(int position, ShoppingListItem shoppingListItem);

  /**
   * The flag is the checked state after the change, so one method serves both checking and
   * unchecking.
   */
  void onShoppingListScreenItemCheckChange(ShoppingListItem shoppingListItem, int position, boolean isChecked);

  /**
   * Both the stored list item and the request body used to add it are passed, so an implementation
   * can read fields from either one.
   */
  void onShoppingListScreenItemAdded(int position, ShoppingListItem shoppingListItem, ShoppingListItemBody shoppingListItemBody);

  void onShoppingListScreenOfferPressed(int position, ShoppingListItem shoppingListItem);

  /**
   * The push payload is the first argument to every notification-press callback except the
   * shopping-center one, which receives only the center.
   */
  void onDailyNotificationPressed(PushNotificationPayload payload);
  void onNotificationSettingsShown();
  void onNotificationSettingsItemDisabled(SubscriptionInfo subscriptionInfo);
  void onNotificationCataloguePressed(PushNotificationPayload payload, Catalogue catalogue);
  /**
   * Expired variants receive only the payload, because there is no live catalogue or offer to
   * pass.
   */
  void onNotificationCatalogueExpiredPressed(PushNotificationPayload payload);
  void onNotificationTopicPressed(PushNotificationPayload payload);
  void onNotificationOfferPressed(PushNotificationPayload payload, Offer offer);
  void onNotificationOfferExpiredPressed(PushNotificationPayload payload);
  void onNotificationPromotionPressed(PushNotificationPayload payload);
  void onNotificationCompanyPressed(PushNotificationPayload payload, Store store);
  void onNotificationShoppingCenterPressed(ShoppingCenter shoppingCenter);

  void onSubscriptionAdded(SubscriptionInfo subscriptionInfo);

  void onUserDetailsScreenShown();

  void onUserDetailsScreenProfileCompletion();

  void onLocationsScreenShown();

  void onLocationsScreenLocationChanged();

  void onStaticPageShown();

  void onMarkerItemsScreenExternalLinkPressed(String id, Catalogue catalogue);
  /**
   * Only the add callback carries the created item's numeric id; removal passes the marker id and
   * catalogue alone.
   */
  void onMarkerItemsScreenShoppingListItemAdded(String id, Catalogue catalogue, long itemId);
  void onMarkerItemsScreenShoppingListItemRemoved(String id, Catalogue catalogue);
  void onMarkerItemsScreenOfferLinkPressed(String id, Catalogue catalogue);
  void onMarkerItemsScreenShareOfferPressed(String id, Catalogue catalogue);
  void onMarkerItemsScreenShoppingListLinkPressed(String id, Catalogue catalogue);

  /**
   * Both switch callbacks receive the switch's state after the toggle.
   */
  void onNotificationSettingsDailyNotificationSwitchChanged(boolean isChecked);
  void onNotificationSettingsManualNotificationsSwitchChanged(boolean isChecked);

  /**
   * The varargs details arrive as an empty array when the caller passes none, so implementations
   * can iterate them without a null check unless a caller explicitly passes null.
   */
  void onWebViewShown(XITIChapter xitiChapter, String... additionalDetails);

  void onPriorityOffersListScreenClosePressed();
  void onPriorityOfferDetailsScreenFacilityPressed(Offer offer);
  void onPriorityOfferDetailsScreenShown(Offer offer);
  void onPriorityOfferDetailsScreenOpenDetailsPressed(Offer offer);
  void onPriorityOfferDetailsScreenExternalLinkPressed(Offer offer);

  /**
   * Called once for each registered geofence item, not once per batch.
   */
  void onGeofenceRegistered(GeofenceItem geofenceItem);

  void onLocationUpdateTaskPerformed();

  /**
   * Shown and refresh callbacks receive both the active tab and the industry filter, so the same
   * tab can be told apart under different filters.
   */
  void onNearbyScreenShown(NearbyTab currentTab, Industry industry);
  void onNearbyScreenSuperContentViewCreated(SuperContent superContent);
  void onNearbyScreenProductViewCreated(Product product);
  /**
   * Two positions are passed: currentPosition locates the facility card, and productPosition
   * locates the product within that card.
   */
  void onNearbyScreenCardPressed(Facility facility, int currentPosition, Product product, int productPosition, NearbyTab tab);
  void onNearbyScreenFacilityInfoPressed(Facility facility, int currentPosition, NearbyTab tab);
  void onNearbyScreenRefreshed(NearbyTab currentTab, Industry currentIndustry);
  /**
   * Target and action are forwarded as free strings alongside the content and its position.
   */
  void onNearbyScreenSuperItemPressed(SuperContent superContent, String target, String action, int currentPosition);
  void onNearbyScreenAddressPressed();
  void onNearbyScreenIndustryFilterPressed();
  void onNearbyScreenFeaturedTabSelected(Industry currentIndustry);
  void onNearbyScreenAllTabSelected(Industry currentIndustry);
  void onNearbyScreenCloseIndustryPressed(Industry industry);

  void onNotificationCenterScreenShown();
  void onNotificationCenterScreenNotificationPressed(Notification notification);

  void onSearchScreenBackPressed();
  void onSearchScreenShown();
  void onSearchScreenProductShown(Product product);
  void onSearchScreenCataloguePressed(int position, Catalogue catalogue);
  void onSearchScreenOfferPressed(int position, Offer offer);
  void onSearchScreenFacilityPressed(int position, Facility facility);
  /**
   * Shares the query-plus-count shape of the shopping-list search callback, with the count meaning
   * the size of the response.
   */
  void onSearchScreenSearchTrackingRequested(String query, int responseSize);
  void onLocationEditScreenLocationChanged();

  void onLoyaltyScreenShown();
  void onLoyaltyRewardScreenShown(LoyaltyReward loyaltyReward);
  void onLoyaltyRewardScreenOrderSuccess(LoyaltyReward loyaltyReward);

  void onPromotionScreenActionButtonPressed(Promotion promotion);
  void onPromotionScreenGalleryPressed(Promotion promotion);
  void onPromotionScreenShown(Promotion promotion);
}
