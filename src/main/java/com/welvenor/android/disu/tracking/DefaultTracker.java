/*
 * Gives the Tracker callbacks empty bodies, so a concrete tracker extends this class, overrides
 * only the screen and background events it reports, and inherits a silent no-op for the rest. The
 * class holds no fields, so the methods share no state, and each one returns immediately without
 * reading its arguments. Because of that, the order in which callers invoke them does not matter
 * at this level, and null, empty or out-of-range arguments cause no failure here. Any meaning
 * given to the arguments comes only from the overriding subclass.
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
 * Declared abstract although it defines no abstract methods, so it can only be used through a
 * subclass; because it implements Tracker, any Tracker method not given a body here must still be
 * implemented by that subclass before it compiles.
 */
public abstract class DefaultTracker implements Tracker {
    /**
     * Empty because there is no state to set up; protected access leaves construction to
     * subclasses and classes in this package, on top of abstract already blocking direct
     * instantiation.
     */
    protected DefaultTracker(){

    }

    /**
     * The store details callbacks from here on take the Store being shown and never dereference
     * it, so a null store passes through without error unless an override reads it.
     */
    @Override
    public void onStoreDetailsShown(Store store) {

    }

    @Override
    public void onStoreDetailsWorkingHoursExpanded(Store store) {

    }

    /**
     * Both the selected tab and the store are dropped; a subclass that reports tab switches must
     * override this method to see either value.
     */
    @Override
    public void onStoreDetailsTabChange(StoreTab selectedTab, Store store) {

    }

    @Override
    public void onStoreDetailsProductItemCreated(Product product) {

    }

    @Override
    public void onStoreDetailsHomePressed(Store store) {

    }

    @Override
    public void onStoreDetailsSearchPressed(Store store) {

    }

    @Override
    public void onStoreDetailsBackPressed(Store store) {

    }

    @Override
    public void onStoreDetailsViewOnMapPressed(Store store) {

    }

    @Override
    public void onStoreDetailShowAllStoresPressed(Store store) {

    }

    @Override
    public void onStoreDetailsPhonePressed(Store store) {

    }

    @Override
    public void onStoreDetailsShoppingCenterInfoPressed(Store store) {

    }

    @Override
    public void onStoreDetailsAddressPressed(Store store) {

    }

    /**
     * Concerns a swipe on priority offers while sitting among the store details handlers;
     * overriding it does not affect the separate press variant,
     * onOfferScreenOpenPriorityOffersPressed, further down.
     */
    @Override
    public void onOfferScreenOpenPriorityOffersSwiped(Offer offer) {
        
    }

    /**
     * position arrives as a plain int with no range check, so any value, including a negative one,
     * is accepted and discarded; an override that uses it as a list index must validate it itself.
     */
    @Override
    public void onStoreDetailsOfferItemPressed(StoreTab selectedTab, int position, Store store) {

    }

    @Override
    public void onStoreDetailsCatalogueItemPressed(StoreTab selectedTab, int position, Store store) {

    }

    /**
     * isSubscribe carries the new state, and since the default ignores it, subscribing and
     * unsubscribing look the same until this is overridden.
     */
    @Override
    public void onStoreDetailsSubscriptionStateChanged(boolean isSubscribe, Store store) {

    }

    @Override
    public void onStoreDetailsWebUrlPressed(Store store) {

    }

    @Override
    public void onStoreDetailsSubscriptionLabelPressed(Store store) {

    }

    /**
     * Home screen events take either no arguments or only the chosen tab or page, so an override
     * receives no screen state beyond what is passed in.
     */
    @Override
    public void onHomeScreenSearchPressed() {

    }

    @Override
    public void onHomeScreenTabSelected(HomeTab selectedTab) {

    }

    /**
     * Confirmed, denied and delayed are three separate callbacks rather than one method with an
     * outcome argument, so a subclass has to override all three to record every result of the rate
     * dialog.
     */
    @Override
    public void onHomeScreenRateAppDialogConfirmed() {

    }

    @Override
    public void onHomeScreenRateAppDialogDenied() {

    }

    @Override
    public void onHomeScreenRateAppDialogDelayed() {

    }

    @Override
    public void onHomeScreenConfirmCurrentLocationConfirmed() {

    }

    @Override
    public void onHomeScreenStaticPagePressed(StaticPage staticPage) {

    }

    /**
     * Like the rate dialog, the download prompt splits its outcomes into a confirmed and a denied
     * method that must be overridden as a pair.
     */
    @Override
    public void onHomeScreenDownloadNewVersionConfirmed() {

    }

    @Override
    public void onHomeScreenDownloadNewVersionDenied() {

    }

    @Override
    public void onNearbyScreenIndustryFilterPressed() {

    }

    /**
     * Shown and refreshed take the same tab and industry pair; nothing here checks
     * currentIndustry, so an override should handle whatever the screen holds, including null.
     */
    @Override
    public void onNearbyScreenShown(NearbyTab currentTab, Industry currentIndustry) {

    }

    @Override
    public void onNearbyScreenRefreshed(NearbyTab currentTab, Industry currentIndustry) {

    }

    @Override
    public void onNearbyScreenFeaturedTabSelected(Industry currentIndustry) {

    }

    @Override
    public void onNearbyScreenAllTabSelected(Industry currentIndustry) {

    }

    @Override
    public void onNearbyScreenCloseIndustryPressed(Industry currentIndustry) {

    }

    @Override
    public void onNearbyScreenAddressPressed() {

    }

    @Override
    public void onLoyaltyScreenShown() {

    }

    @Override
    public void onUserDetailsScreenShown() {

    }

    @Override
    public void onUserDetailsScreenProfileCompletion() {

    }

    @Override
    public void onStaticPageShown() {

    }

    /**
     * xitiParams is an array that is neither read nor copied here; an override that stores it
     * keeps a reference the caller can still change.
     */
    @Override
    public void onWebViewShown(XITIChapter xitiChapter, String[] xitiParams) {

    }

    @Override
    public void onTopicScreenShown(Topic topic) {

    }

    @Override
    public void onTopicScreenOfferPressed(int position, Offer offer) {

    }

    @Override
    public void onTopicScreenCataloguePressed(int position, Catalogue catalogue) {

    }

    public void onCompanyStoreListHomePressed(Company company) {

    }

    public void onShoppingCenterStoreListHomePressed(ShoppingCenter shoppingCenter) {

    }

    public void onCompanyStoreListSearchPressed(Company company) {

    }

    public void onShoppingCenterStoreListSearchPressed(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onCompanyStoreListBackPressed(Company company) {

    }

    @Override
    public void onShoppingCenterStoreListBackPressed(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onCompanyStoreListAllTabOpened(Company company) {

    }

    @Override
    public void onShoppingCenterStoreListAllTabOpened(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onCompanyStoreListOpenTabOpened(Company company) {

    }

    @Override
    public void onShoppingCenterStoreListOpenTabOpened(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onCompanyStoreListShown(Company company) {

    }

    @Override
    public void onShoppingCenterStoreListShown(ShoppingCenter shoppingCenter) {

    }

    /**
     * Receives a whole list of stores; an empty or null list is accepted with no effect in this
     * default.
     */
    @Override
    public void onCompanyStoreListInitialized(List<Store> storeList) {

    }

    @Override
    public void onStoreDetailsFilterScreenShown(Store store) {

    }

    @Override
    public void onStoreDetailsFilterScreenBackPressed(Store store) {

    }

    /**
     * The position comes before the item here, while the edit and check-change methods below take
     * the item first; an override must copy each signature exactly, or it becomes an overload that
     * is never called.
     */
    @Override
    public void onShoppingListScreenItemDeleted(int position, ShoppingListItem shoppingListItem) {

    }

    @Override
    public void onShoppingListScreenItemEditPressed(ShoppingListItem shoppingListItem, int position) {

    }

    @Override
    public void onShoppingListScreenItemCheckChange(ShoppingListItem shoppingListItem, int position, boolean isChecked) {

    }

    /**
     * query and resultsCount are passed through unvalidated, so an empty query or a zero count
     * reaches an override as is.
     */
    @Override
    public void onShoppingListScreenSearchPerformed(String query, int resultsCount) {

    }

    /**
     * Takes the position, the ShoppingListItem and a ShoppingListItemBody together; the default
     * uses none of them.
     */
    @Override
    public void onShoppingListScreenItemAdded(int position, ShoppingListItem shoppingListItem, ShoppingListItemBody body) {

    }

    @Override
    public void onShoppingListScreenShown() {

    }

    @Override
    public void onShoppingListScreenOfferPressed(int position, ShoppingListItem shoppingListItem) {

    }

    @Override
    public void onShoppingCenterScreenWorkingHoursExpanded(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onShoppingListScreenSharePressed() {

    }

    @Override
    public void onShoppingCenterScreenHomePressed(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onShoppingCenterScreenSearchPressed(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onShoppingCenterScreenPhonePressed(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onShoppingCenterScreenWebPressed(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onShoppingCenterScreenStorePressed(ShoppingCenter shoppingCenter, Store store) {

    }

    @Override
    public void onShoppingCenterScreenViewOnMapPressed(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onShoppingCenterScreenShowAllStoresPressed(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onShoppingCenterScreenOfferPressed(int position, ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onShoppingCenterScreenCataloguePressed(int position, ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onShoppingCenterScreenProductDisplayed(Product product) {

    }

    @Override
    public void onShoppingCenterScreenSubscriptionStateChanged(boolean isSubscribed, ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onShoppingCenterScreenSubscriptionLabelPressed(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onShoppingCenterScreenBackPressed(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onShoppingCenterScreenShown(ShoppingCenter shoppingCenter) {

    }

    /**
     * Unlike its neighbours it is not named for a screen and receives only the SubscriptionInfo.
     */
    @Override
    public void onSubscriptionAdded(SubscriptionInfo subscriptionInfo) {

    }

    @Override
    public void onSearchScreenShown() {

    }

    public void onSearchScreenHomePressed() {

    }

    @Override
    public void onSearchScreenBackPressed() {

    }

    @Override
    public void onSearchScreenOfferPressed(int position, Offer offer) {

    }

    @Override
    public void onSearchScreenCataloguePressed(int position, Catalogue catalogue) {

    }

    @Override
    public void onSearchScreenFacilityPressed(int position, Facility facility) {

    }

    @Override
    public void onSearchScreenProductShown(Product product) {

    }

    /**
     * Has the same query and result count shape as onShoppingListScreenSearchPerformed, and the
     * same lack of validation applies.
     */
    @Override
    public void onSearchScreenSearchTrackingRequested(String query, int resultsCount) {

    }

    @Override
    public void onPromotionScreenShown(Promotion promotion) {

    }

    /**
     * Offer screen callbacks mostly pass the Offer together with a Facility; nothing here checks
     * either, so an override must cope with whatever values the screen supplies.
     */
    @Override
    public void onOfferScreenBackPressed(Offer offer) {

    }

    @Override
    public void onOfferScreenFacilityPressed(Offer offer, Facility facility) {

    }

    @Override
    public void onOfferScreenSharePressed(Offer offer, Facility facility) {

    }

    @Override
    public void onOfferScreenPhonePressed(Offer offer, Facility facility) {

    }

    @Override
    public void onOfferScreenHomePressed(Offer offer) {

    }

    @Override
    public void onOfferScreenSearchPressed(Offer offer) {

    }

    @Override
    public void onOfferScreenDescriptionPressed(Offer offer, Facility facility) {

    }

    @Override
    public void onOfferScreenSimilarOfferPressed(int position, Offer offer) {

    }

    @Override
    public void onOfferScreenBuyInStorePressed(Offer offer, Facility facility) {

    }

    @Override
    public void onOfferScreenBuyOnlinePressed(Offer offer, Facility facility) {

    }

    @Override
    public void onOfferScreenAddCalendarEventConfirmed(Offer offer, Facility facility) {

    }

    @Override
    public void onOfferScreenShown(Offer offer, Facility facility) {

    }

    @Override
    public void onOfferScreenAddToShoppingListPressed(Offer offer, Facility facility) {

    }

    @Override
    public void onOfferScreenCalendarPressed(Offer offer, Facility facility) {

    }

    @Override
    public void onOfferScreenOpenPriorityOffersPressed(Offer offer) {

    }

    /**
     * The priority offer details callbacks each take only the Offer, with no Facility argument.
     */
    @Override
    public void onPriorityOfferDetailsScreenShown(Offer offer) {

    }

    @Override
    public void onPriorityOfferDetailsScreenExternalLinkPressed(Offer offer) {

    }

    @Override
    public void onPriorityOfferDetailsScreenFacilityPressed(Offer offer) {

    }

    @Override
    public void onPriorityOfferDetailsScreenOpenDetailsPressed(Offer offer) {

    }

    /**
     * isChecked is the switch state after the change; discarding it here means on and off are
     * indistinguishable until overridden.
     */
    @Override
    public void onNotificationSettingsDailyNotificationSwitchChanged(boolean isChecked) {

    }

    @Override
    public void onNotificationSettingsManualNotificationsSwitchChanged(boolean isChecked) {

    }

    @Override
    public void onNotificationSettingsItemDisabled(SubscriptionInfo subscriptionInfo) {

    }

    @Override
    public void onNotificationSettingsShown() {

    }

    /**
     * Notification press callbacks receive the PushNotificationPayload, in some cases together
     * with a Catalogue, Offer or Store; the defaults ignore all of these.
     */
    @Override
    public void onDailyNotificationPressed(PushNotificationPayload pushNotificationPayload) {

    }

    @Override
    public void onNotificationTopicPressed(PushNotificationPayload pushNotificationPayload) {

    }

    /**
     * Unlike the surrounding notification handlers, this one takes only a ShoppingCenter and no
     * payload.
     */
    @Override
    public void onNotificationShoppingCenterPressed(ShoppingCenter shoppingCenter) {

    }

    @Override
    public void onNotificationCatalogueExpiredPressed(PushNotificationPayload pushNotificationPayload) {

    }

    @Override
    public void onNotificationCataloguePressed(PushNotificationPayload pushNotificationPayload, Catalogue catalogue) {

    }

    @Override
    public void onNotificationOfferExpiredPressed(PushNotificationPayload pushNotificationPayload) {

    }

    @Override
    public void onNotificationOfferPressed(PushNotificationPayload pushNotificationPayload, Offer offer) {

    }

    /**
     * The Store argument is named data here; only its type ties it to the other store handlers.
     */
    @Override
    public void onNotificationCompanyPressed(PushNotificationPayload pushNotificationPayload, Store data) {

    }

    @Override
    public void onNotificationPromotionPressed(PushNotificationPayload pushNotificationPayload) {

    }

    @Override
    public void onNotificationCenterScreenShown() {

    }

    @Override
    public void onNotificationCenterScreenNotificationPressed(Notification notification) {

    }

    /**
     * The marker item callbacks identify the facility by a plain brand String plus the Catalogue;
     * an empty or null brand is accepted here without any check.
     */
    @Override
    public void onMarkerItemsScreenOfferLinkPressed(String facilityBrand, Catalogue catalogue) {

    }

    @Override
    public void onMarkerItemsScreenExternalLinkPressed(String facilityBrand, Catalogue catalogue) {

    }

    @Override
    public void onMarkerItemsScreenShoppingListLinkPressed(String facilityBrand, Catalogue catalogue) {

    }

    /**
     * The extra long id is ignored by the default, so its meaning is left to whatever override
     * records it.
     */
    @Override
    public void onMarkerItemsScreenShoppingListItemAdded(String facilityBrand, Catalogue catalogue, long id) {

    }

    @Override
    public void onMarkerItemsScreenShoppingListItemRemoved(String facilityBrand, Catalogue catalogue) {

    }

    @Override
    public void onMarkerItemsScreenShareOfferPressed(String facilityBrand, Catalogue catalogue) {

    }


    @Override
    public void onLoyaltyRewardScreenShown(LoyaltyReward loyaltyReward) {

    }

    @Override
    public void onLoyaltyRewardScreenOrderSuccess(LoyaltyReward loyaltyReward) {

    }

    @Override
    public void onLocationsScreenShown() {

    }

    @Override
    public void onLocationsScreenLocationChanged() {

    }

    @Override
    public void onLocationEditScreenLocationChanged() {

    }

    /**
     * Pairs a PageView value with a long sourceId; neither is checked, so zero or negative ids
     * pass through.
     */
    @Override
    public void onGalleryScreenShown(PageView pageView, long sourceId) {

    }

    /**
     * Here the Catalogue and position follow the brand String, an order different from the other
     * catalogue screen methods.
     */
    @Override
    public void onCatalogueScreenSimilarCataloguePressed(String facilityBrand, Catalogue data,
        int position) {

    }

    /**
     * isLastPage comes first in this method and in onCatalogueScreenDisplayed and
     * onCatalogueScreenClosePressed, so an override that reports completion needs the flag from
     * each of them.
     */
    @Override
    public void onCatalogueScreenPageDisplayed(boolean isLastPage, Catalogue data,
        Facility facility) {

    }
    @Override
    public void onCatalogueScreenSimilarCatalogueDisplayed(Catalogue data) {

    }

    @Override
    public void onCatalogueScreenNextCataloguePressed(Catalogue data, Facility facility) {

    }

    @Override
    public void onCatalogueScreenPreviousCataloguePressed(Catalogue data, Facility facility) {

    }

    @Override
    public void onCatalogueScreenDisplayed(boolean isLastPage, Catalogue data, Facility facility) {

    }

    @Override
    public void onCatalogueScreenClosePressed(boolean isLastPage, Catalogue data, Facility facility) {

    }

    @Override
    public void onCatalogueScreenFacilityPressed(Catalogue data, Facility facility) {

    }

    @Override
    public void onCatalogueScreenSharePressed(Catalogue data, Facility facility) {

    }

    @Override
    public void onCatalogueScreenSubscriptionLabelPressed(Catalogue data, Facility facility) {

    }

    /**
     * subscribed holds the new status; since the default drops it, a change in either direction
     * looks the same.
     */
    @Override
    public void onCatalogueScreenSubscriptionStatusChanged(boolean subscribed, Catalogue data,
        Facility facility) {

    }

    @Override
    public void onNearbyScreenProductViewCreated(Product product) {

    }

    @Override
    public void onNearbyScreenFacilityInfoPressed(Facility dataItem, int itemPosition, NearbyTab tab) {

    }

    /**
     * Carries two separate positions, facilityPosition and productPosition, along with the tab;
     * neither is range-checked here.
     */
    @Override
    public void onNearbyScreenCardPressed(Facility facility, int facilityPosition, Product product,
        int productPosition, NearbyTab tab) {

    }

    @Override
    public void onCompanyStoreListStorePressed(int position, Store store) {

    }

    @Override
    public void onShoppingCenterStoreListStorePressed(int position, Store store) {

    }

    @Override
    public void onNearbyScreenSuperContentViewCreated(SuperContent item) {

    }

    /**
     * superContentTitle and type arrive as free Strings next to the SuperContent item and its
     * position, and this default ignores all four.
     */
    @Override
    public void onNearbyScreenSuperItemPressed(SuperContent superContent,
                                               String superContentTitle, String type,
                                               int position) {

    }

    @Override
    public void onPromotionScreenGalleryPressed(Promotion promotion) {

    }

    @Override
    public void onPromotionScreenActionButtonPressed(Promotion promotion) {

    }

    @Override
    public void onOfferScreenProductViewCreated(Product product) {

    }

    /**
     * Receives a GeofenceItem rather than screen data; like the rest it returns at once, so
     * calling it repeatedly or for a duplicate item has no effect here.
     */
    @Override
    public void onGeofenceRegistered(GeofenceItem geofenceItem) {

    }

    @Override
    public void onLocationUpdateTaskPerformed() {

    }

    /**
     * Takes no arguments, so an override only learns that the close happened, not which offer list
     * was open.
     */
    @Override
    public void onPriorityOffersListScreenClosePressed() {

    }
}
