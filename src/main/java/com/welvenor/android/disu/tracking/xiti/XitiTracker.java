/*
 * Turns app events from screens, push notifications, geofencing and periodic location checks into
 * analytics hits. The overridden DefaultTracker callbacks pick fixed chapter labels, pass
 * free-text names and titles through CharacterSanitizer, and forward a page view, click,
 * impression or search to XitiProvider. A click label has up to three chapters, a click name and a
 * navigation-or-action type. Compound labels join their parts with "--" through
 * combineClickParams. Page views go through three trackPageView overloads that fill the
 * custom-criteria and brand slots with null when a caller omits them. The class keeps no mutable
 * state, so callbacks may arrive in any order.
 */
package com.welvenor.android.disu.tracking.xiti;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.LoyaltyReward;
import com.welvenor.android.disu.core.model.Notification;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.Promotion;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemGeneric;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.model.StaticPage;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.core.model.SuperContent;
import com.welvenor.android.disu.core.model.Topic;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.fcm.PushNotificationPayload;
import com.welvenor.android.disu.geofencing.GeofenceItem;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.location.LocationHelpers;
import com.welvenor.android.disu.nearby.NearbyTab;
import com.welvenor.android.disu.repository.model.ShoppingListItemBody;
import com.welvenor.android.disu.stores.StoreTab;
import com.welvenor.android.disu.tracking.CharacterSanitizer;
import com.welvenor.android.disu.tracking.DefaultTracker;

import timber.log.Timber;

/**
 * Every hit this class produces goes to the single injected XitiProvider. The collaborators are
 * all final and set once in the constructor, so one instance can serve every screen and background
 * task.
 */
public class XitiTracker extends DefaultTracker {

    /**
     * Read only by the location-availability checks, which query permission, location services,
     * Wi-Fi and GPS state through it.
     */
    private final Context context;
    /**
     * Supplies the custom-criteria string for shopping-centre, offer and catalogue page views.
     */
    private final XitiUtils xitiUtils;
    /**
     * Gives the locale used when formatting impression labels and the daily push-notification
     * date.
     */
    private final LocaleController localeController;
    /**
     * Formats the offer and catalogue impression labels and turns the push-notification timestamp
     * into a day string.
     */
    private final FormattingHelper formattingHelper;
    /**
     * Applied through sanitizeCharacters to brands, names and titles before they become part of
     * any label.
     */
    private final CharacterSanitizer characterSanitizer;
    /**
     * Receives every page view, click, impression and search built here.
     */
    private final XitiProvider xitiProvider;

    /**
     * Only assigns fields and makes no calls, so building the tracker has no side effects.
     */
    public XitiTracker(Context context, XitiUtils xitiUtils, LocaleController localeController, FormattingHelper formattingHelper, CharacterSanitizer characterSanitizer, XitiProvider xitiProvider) {
        this.context = context;
        this.xitiUtils = xitiUtils;
        this.localeController = localeController;
        this.formattingHelper = formattingHelper;
        this.characterSanitizer = characterSanitizer;
        this.xitiProvider = xitiProvider;
    }

    @Override
    public void onStoreDetailsShown(Store store) {
        // Sends the shopping-centre criteria (null when the store has no centre), the store brand,
        // chapter STORE and the params name then id. onStoreDetailsFilterScreenShown sends the
        // identical hit.
        trackPageView(
                createStoreCustomCriteriaString(store),
                sanitizeCharacters(store.getBrand()),
                XITIChapter.STORE, sanitizeCharacters(store.getName()), String.valueOf(store.getId())
        );
    }

    @Override
    public void onStoreDetailsWorkingHoursExpanded(Store store) {
        // The click name joins the sanitized store name with the id. For example, id 42 gives
        // "<name>--42". The brand goes in chapter 3 so that the hits group by brand.
        trackClick(
                "store",
                "open_working_hours",
                sanitizeCharacters(store.getBrand()),
                combineClickParams(sanitizeCharacters(store.getName()), store.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onShoppingCenterScreenWorkingHoursExpanded(ShoppingCenter shoppingCenter) {
        // Follows the store working-hours pattern, with chapter 1 set to "shopping_center" and the
        // centre's brand, name and id.
        trackClick(
                "shopping_center",
                "open_working_hours",
                sanitizeCharacters(shoppingCenter.getBrand()),
                combineClickParams(sanitizeCharacters(shoppingCenter.getName()), shoppingCenter.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onStoreDetailsTabChange(StoreTab selectedTab, Store store) {
        // The tab label becomes chapter 2, chapter 3 stays null and the brand is the click name.
        // No store id is recorded for tab switches.
        trackClick(
                "store",
                getStoreDetailsTabXitiClickName(selectedTab),
                null,
                sanitizeCharacters(store.getBrand()),
                XITIClick.Type.ACTION
        );
    }

    /**
     * Only OFFER and CATALOGUE are mapped explicitly. Every other StoreTab value, NEW included,
     * falls through to "toggle_new", so a new tab value reports as "toggle_new" until it gets its
     * own branch.
     */
    private String getStoreDetailsTabXitiClickName(StoreTab selectedTab) {
        return selectedTab.equals(StoreTab.OFFER) ? "toggle_offers" :
                selectedTab.equals(StoreTab.CATALOGUE) ? "toggle_catalogues" :
                        "toggle_new";
    }

    @Override
    public void onStoreDetailsProductItemCreated(Product product) {
        // Only offer and catalogue types get a formatted impression label; see trackImpression.
        trackImpression(product.getId(), product.getType());
    }

    @Override
    public void onStoreDetailsHomePressed(Store store) {
        // Home, search and back on the store screen all use chapter "store", a null chapter 3 and
        // the brand as click name. Only chapter 2 tells them apart.
        trackClick(
                "store",
                "home",
                null,
                sanitizeCharacters(store.getBrand()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onStoreDetailsSearchPressed(Store store) {
        trackClick(
                "store",
                "search",
                null,
                sanitizeCharacters(store.getBrand()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onStoreDetailsBackPressed(Store store) {
        trackClick(
                "store",
                "back",
                null,
                sanitizeCharacters(store.getBrand()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onStoreDetailsViewOnMapPressed(Store store) {
        // Map, all-stores, phone, address and web presses share one shape: the brand in chapter 3
        // and "<sanitized name>--<store id>" as click name. They differ in chapter 2 and in the
        // click type.
        trackClick(
                "store",
                "map",
                sanitizeCharacters(store.getBrand()),
                combineClickParams(sanitizeCharacters(store.getName()), store.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onStoreDetailShowAllStoresPressed(Store store) {
        trackClick(
                "store",
                "all_stores",
                sanitizeCharacters(store.getBrand()),
                combineClickParams(sanitizeCharacters(store.getName()), store.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onStoreDetailsPhonePressed(Store store) {
        trackClick(
                "store",
                "contact_call",
                sanitizeCharacters(store.getBrand()),
                combineClickParams(sanitizeCharacters(store.getName()), store.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onStoreDetailsShoppingCenterInfoPressed(Store store) {
        // Reads the centre straight from the store without a hasShoppingCenter check, so this
        // callback expects a store that belongs to a centre. The labels use the centre's brand,
        // name and id, not the store's.
        ShoppingCenter shoppingCenter = store.getShoppingCenter();
        trackClick(
                "store",
                "shopping_center-top",
                sanitizeCharacters(shoppingCenter.getBrand()),
                combineClickParams(sanitizeCharacters(shoppingCenter.getName()), shoppingCenter.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onStoreDetailsAddressPressed(Store store) {
        trackClick(
                "store",
                "contact_address",
                sanitizeCharacters(store.getBrand()),
                combineClickParams(sanitizeCharacters(store.getName()), store.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onStoreDetailsOfferItemPressed(StoreTab selectedTab, int position, Store store) {
        // The NEW tab reports "new_list", and any other tab reports "offer_list". The list
        // position goes in chapter 3 as a decimal string, so position 0 gives "0".
        trackClick(
                "store",
                selectedTab == StoreTab.NEW ? "new_list" : "offer_list",
                String.valueOf(position),
                sanitizeCharacters(store.getBrand()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onStoreDetailsWebUrlPressed(Store store) {
        trackClick(
                "store",
                "contact_web",
                sanitizeCharacters(store.getBrand()),
                combineClickParams(sanitizeCharacters(store.getName()), store.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onStoreDetailsCatalogueItemPressed(StoreTab selectedTab, int position, Store store) {
        // Mirrors the offer press. NEW gives "new_list", other tabs give "catalogue_list", so
        // offers and catalogues on the NEW tab share one label.
        trackClick(
                "store",
                selectedTab == StoreTab.NEW ? "new_list" : "catalogue_list",
                String.valueOf(position),
                sanitizeCharacters(store.getBrand()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onStoreDetailsSubscriptionStateChanged(boolean isSubscribed, Store store) {
        // The flag selects the subscribe or unsubscribe label in chapter 2. Only the brand
        // identifies the store here.
        trackClick(
                "store",
                isSubscribed ? "aktionsalarm_subscribe" : "aktionsalarm_unsubscribe",
                null,
                sanitizeCharacters(store.getBrand()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onStoreDetailsSubscriptionLabelPressed(Store store) {
        // Unlike the subscribe toggle, this hit carries the store name and id in the click name,
        // with the brand in chapter 3.
        trackClick(
                "store",
                "aktionsalarm_settings",
                sanitizeCharacters(store.getBrand()),
                combineClickParams(sanitizeCharacters(store.getName()), store.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onStoreDetailsFilterScreenShown(Store store) {
        // Same hit as onStoreDetailsShown, so opening the filter screen counts as another store
        // page view.
        trackPageView(
                createStoreCustomCriteriaString(store),
                sanitizeCharacters(store.getBrand()),
                XITIChapter.STORE,
                sanitizeCharacters(store.getName()), String.valueOf(store.getId())
        );
    }

    @Override
    public void onStoreDetailsFilterScreenBackPressed(Store store) {
        // Uses exactly the store-details back labels, so the two back presses look the same in
        // reports.
        trackClick(
                "store",
                "back",
                null,
                sanitizeCharacters(store.getBrand()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onHomeScreenSearchPressed() {
        // Home-level clicks set only chapter 1 and the click name. Chapters 2 and 3 are null.
        trackClick(
                "home",
                null,
                null,
                "search",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onHomeScreenTabSelected(HomeTab selectedTab) {
        // The mapped tab label is the click name. For an unmapped tab it is whatever initial value
        // the helper returns.
        trackClick(
                "home",
                null,
                null,
                getHomeScreenTabXitiClickName(selectedTab),
                XITIClick.Type.NAVIGATION
        );
    }

    private String getHomeScreenTabXitiClickName(HomeTab selectedTab) {
        // Returned unchanged when no case below matches.
        String clickChapter3 = "";
        switch (selectedTab) {
            case NEARBY:
                clickChapter3 = "home";
                break;
            case PROFILE:
                clickChapter3 = "profile";
                break;
            case SHOPPING_LIST:
                clickChapter3 = "shopping_list";
                break;
            case NOTIFICATIONS:
                clickChapter3 = "messages";
                break;
            case LOCATION:
                clickChapter3 = "localization";
                break;
            default:
                // Only logs the tab name at debug level and throws nothing, so the click is still
                // sent.
                Timber.d("Unknown HomeTab: %s", selectedTab.name());
        }
        return clickChapter3;
    }

    @Override
    public void onHomeScreenRateAppDialogConfirmed() {
        // The three rate-app outcomes share chapters "static" and "review" and differ only in the
        // click name: yes, no or later.
        trackClick(
                "static",
                "review",
                null,
                "yes",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onHomeScreenRateAppDialogDenied() {
        trackClick(
                "static",
                "review",
                null,
                "no",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onHomeScreenRateAppDialogDelayed() {
        trackClick(
                "static",
                "review",
                null,
                "later",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onHomeScreenStaticPagePressed(StaticPage staticPage) {
        // The two-argument overload leaves criteria and brand null, so the sanitized page title is
        // the only param.
        trackPageView(
                XITIChapter.STATIC,
                sanitizeCharacters(staticPage.getTitle())
        );
    }

    @Override
    public void onHomeScreenDownloadNewVersionConfirmed() {
        // The confirm and deny answers to the update prompt share chapters "static" and "update",
        // and differ only by "positive" or "negative".
        trackClick("static",
                "update",
                null,
                "positive",
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onHomeScreenDownloadNewVersionDenied() {
        trackClick("static",
                "update",
                null,
                "negative",
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onNearbyScreenIndustryFilterPressed() {
        // Sent as a home click with "industry_filter" as the name. The chosen industry is reported
        // later by the page views.
        trackClick(
                "home",
                null,
                null,
                "industry_filter",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNearbyScreenShown(NearbyTab currentTab, Industry currentIndustry) {
        // The FEATURED tab maps to HOMESCREEN_FEATURED, and any other tab maps to
        // HOMESCREEN_NEARBY. The params are the sanitized industry name and then its id.
        trackPageView(
                (currentTab == NearbyTab.FEATURED ? XITIChapter.HOMESCREEN_FEATURED :
                        XITIChapter.HOMESCREEN_NEARBY),
                sanitizeCharacters(currentIndustry.getName()),
                String.valueOf(currentIndustry.getId())
        );
    }

    @Override
    public void onNearbyScreenRefreshed(NearbyTab currentTab, Industry currentIndustry) {
        // Repeats the shown-screen hit exactly, so a refresh counts as a fresh page view of the
        // same chapter.
        trackPageView(
                (currentTab == NearbyTab.FEATURED ? XITIChapter.HOMESCREEN_FEATURED :
                        XITIChapter.HOMESCREEN_NEARBY),
                sanitizeCharacters(currentIndustry.getName()),
                String.valueOf(currentIndustry.getId())
        );
    }

    @Override
    public void onNearbyScreenFeaturedTabSelected(Industry currentIndustry) {
        // Produces two hits per tap, the click first. Switching to featured reports chapter
        // "homescreen-around_you" for the click and then a featured page view.
        trackClick(
                "homescreen-around_you",
                null,
                null,
                "toggle",
                XITIClick.Type.NAVIGATION
        );
        trackPageView(
                XITIChapter.HOMESCREEN_FEATURED,
                sanitizeCharacters(currentIndustry.getName()),
                String.valueOf(currentIndustry.getId())
        );
    }

    @Override
    public void onNearbyScreenAllTabSelected(Industry currentIndustry) {
        // Mirror of the featured switch: a "homescreen-upsold" click followed by a nearby page
        // view.
        trackClick(
                "homescreen-upsold",
                null,
                null,
                "toggle",
                XITIClick.Type.NAVIGATION
        );
        trackPageView(
                XITIChapter.HOMESCREEN_NEARBY,
                sanitizeCharacters(currentIndustry.getName()),
                String.valueOf(currentIndustry.getId())
        );
    }

    @Override
    public void onNearbyScreenCloseIndustryPressed(Industry currentIndustry) {
        // Always reports the featured chapter, whichever tab was active when the industry was
        // closed.
        trackPageView(
                XITIChapter.HOMESCREEN_FEATURED,
                sanitizeCharacters(currentIndustry.getName()), String.valueOf(currentIndustry.getId())
        );
    }

    @Override
    public void onNearbyScreenAddressPressed() {
        trackClick(
                "home",
                null,
                null,
                "find_me",
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onLoyaltyScreenShown() {
        // Both loyalty page views use chapter LOYALTY with one fixed param: "reward_overview"
        // here, "profile" for the user details screen.
        trackPageView(
                XITIChapter.LOYALTY,
                "reward_overview"
        );
    }

    @Override
    public void onUserDetailsScreenShown() {
        trackPageView(XITIChapter.LOYALTY, "profile");
    }

    @Override
    public void onNearbyScreenProductViewCreated(Product product) {
        // Shares trackImpression with the other product callbacks, so the nearby list's
        // impressions look the same as those from store or search screens.
        trackImpression(product.getId(), product.getType());
    }

    @Override
    public void onNearbyScreenFacilityInfoPressed(Facility facility, int position, NearbyTab currentTab) {
        // On the nearby screen a FEATURED tab maps to "homescreen-upsold" and any other tab to
        // "homescreen-around_you".
        String tabChapter;
        if (currentTab == NearbyTab.FEATURED) {
            tabChapter = "homescreen-upsold";
        } else {
            tabChapter = "homescreen-around_you";
        }
        String facilityChapter;
        // The facility kind goes in chapter 3: "store" for stores and "shopping_center" otherwise.
        if (facility.isStore()) {
            facilityChapter = "store";
        } else {
            facilityChapter = "shopping_center";
        }
        // Upsold facilities report "featured_company" in chapter 2 instead of their list position.
        // Other facilities report the position, so position 4 gives "4".
        if (facility.isUpsold()) {
            trackClick(tabChapter,
                    "featured_company",
                    facilityChapter,
                    sanitizeCharacters(facility.getBrand()),
                    XITIClick.Type.NAVIGATION
            );
        } else {
            trackClick(tabChapter,
                    String.valueOf(position),
                    facilityChapter,
                    sanitizeCharacters(facility.getBrand()),
                    XITIClick.Type.NAVIGATION
            );
        }
    }

    @Override
    public void onNearbyScreenCardPressed(Facility facility, int facilityPosition, Product product, int cardPosition, NearbyTab currentTab) {
        // Uses the same tab-to-chapter mapping as the facility info press.
        String tabChapter;
        if (currentTab == NearbyTab.FEATURED) {
            tabChapter = "homescreen-upsold";
        } else {
            tabChapter = "homescreen-around_you";
        }
        // For upsold facilities "featured_company" replaces the facility position, and the card
        // position stays in chapter 3. Otherwise chapter 2 holds the facility position and chapter
        // 3 the card position; facility 2, card 5 gives "2" and "5".
        if (facility.isUpsold()) {
            trackClick(tabChapter,
                    "featured_company",
                    String.valueOf(cardPosition),
                    sanitizeCharacters(facility.getBrand()),
                    XITIClick.Type.NAVIGATION
            );
        } else {
            trackClick(tabChapter,
                    String.valueOf(facilityPosition),
                    String.valueOf(cardPosition),
                    sanitizeCharacters(facility.getBrand()),
                    XITIClick.Type.NAVIGATION
            );
        }
    }

    @Override
    public void onNearbyScreenSuperContentViewCreated(SuperContent item) {
        // Super-content items go through the same impression path, keyed by their own id and type.
        trackImpression(item.getId(), item.getType());
    }

    @Override
    public void onNearbyScreenSuperItemPressed(SuperContent superContent, String text, String type, int position) {
        // Blank text becomes "no-text", so the label always has three parts. Blank text, type
        // "banner" and id 7 give "no-text--banner--7". The type is used as given.
        String clickChapter3 = combineClickParams(
                Strings.isBlank(text) ? "no-text" : sanitizeCharacters(text),
                type,
                String.valueOf(superContent.getId())
        );
        // The list position goes in chapter 3 and the compound label is the click name, under
        // chapters "homescreen" and "super_offer".
        trackClick("homescreen",
                "super_offer",
                String.valueOf(position),
                clickChapter3,
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onCompanyStoreListBackPressed(Company company) {
        // The company name, not a brand, is the click name for the store-list back press. The
        // centre variant below uses the centre name the same way.
        trackClick("store_overview",
                "back",
                null,
                sanitizeCharacters(company.getName()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onShoppingCenterStoreListBackPressed(ShoppingCenter shoppingCenter) {
        trackClick("shopping_center_overview",
                "back",
                null,
                sanitizeCharacters(shoppingCenter.getName()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onCompanyStoreListAllTabOpened(Company company) {
        // The three-argument page-view overload puts the company name in the brand slot with
        // chapter STORE and the single param "storeList-all". The page view is sent before the
        // toggle click.
        trackPageView(
                sanitizeCharacters(company.getName()),
                XITIChapter.STORE,
                "storeList-all"
        );
        trackClick(
                "store_overview",
                "toggle_all",
                null,
                sanitizeCharacters(company.getName()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onShoppingCenterStoreListAllTabOpened(ShoppingCenter shoppingCenter) {
        // Same as the company version, but the centre name fills the brand slot and the chapter is
        // SHOPPING_CENTER.
        trackPageView(
                sanitizeCharacters(shoppingCenter.getName()),
                XITIChapter.SHOPPING_CENTER,
                "storeList-all"
        );
        trackClick(
                "shopping_center_overview",
                "toggle_all",
                null,
                sanitizeCharacters(shoppingCenter.getName()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onCompanyStoreListOpenTabOpened(Company company) {
        // The open-stores tab follows the all-stores pattern, with "storeList-open" and
        // "toggle_open".
        trackPageView(
                sanitizeCharacters(company.getName()),
                XITIChapter.STORE,
                "storeList-open"
        );
        trackClick(
                "store_overview",
                "toggle_open",
                null,
                sanitizeCharacters(company.getName()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onShoppingCenterStoreListOpenTabOpened(ShoppingCenter shoppingCenter) {
        // The centre open tab uses chapter SHOPPING_CENTER and the "toggle_open" click under
        // "shopping_center_overview".
        trackPageView(
                sanitizeCharacters(shoppingCenter.getName()),
                XITIChapter.SHOPPING_CENTER,
                "storeList-open"
        );
        trackClick(
                "shopping_center_overview",
                "toggle_open",
                null,
                sanitizeCharacters(shoppingCenter.getName()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onWebViewShown(XITIChapter xitiChapter, String[] xitiParams) {
        // The chapter and params are forwarded untouched, with no sanitizing, so callers must pass
        // label-ready values.
        trackPageView(
                xitiChapter,
                xitiParams
        );
    }

    @Override
    public void onTopicScreenShown(Topic topic) {
        // The topic title, sanitized, is the only page param.
        trackPageView(
                XITIChapter.TOPIC,
                sanitizeCharacters(topic.getTitle())
        );
    }

    @Override
    public void onTopicScreenCataloguePressed(int position, Catalogue catalogue) {
        // Catalogue and offer presses on a topic share chapters and position and differ only in
        // the click-name prefix. Catalogue id 9 gives "catalogue--9".
        trackClick("topic",
                "item_list",
                String.valueOf(position),
                combineClickParams("catalogue", catalogue.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onTopicScreenOfferPressed(int position, Offer offer) {
        trackClick("topic",
                "item_list",
                String.valueOf(position),
                combineClickParams("offer", offer.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onShoppingListScreenItemDeleted(int position, ShoppingListItem item) {
        // The click name chains the item name and its params. An offer item with id 12 gives
        // "<seller>--offer--12", and a generic item gives "generic--<title>". Items of any other
        // type make getShoppingListItemParams throw.
        trackClick("shopping-list",
                "remove",
                String.valueOf(position),
                combineClickParams(getShoppingListItemName(item), getShoppingListItemParams(item)),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onShoppingListScreenItemEditPressed(ShoppingListItem item, int position) {
        // The edit press uses the same label build as removal, with "edit" in chapter 2.
        trackClick("shopping-list",
                "edit",
                String.valueOf(position),
                combineClickParams(getShoppingListItemName(item), getShoppingListItemParams(item)),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onShoppingListScreenItemCheckChange(ShoppingListItem item, int position, boolean checked) {
        // A checked item reports "check" and an unchecked one reports "reactivate". The rest of
        // the label matches removal.
        trackClick("shopping-list",
                checked ? "check" : "reactivate",
                String.valueOf(position),
                combineClickParams(getShoppingListItemName(item), getShoppingListItemParams(item)),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onShoppingListScreenItemAdded(int position, ShoppingListItem item, ShoppingListItemBody body) {
        // Labels come from the item alone, built the same way as for the other shopping-list
        // actions.
        trackClick("shopping-list",
                "add",
                String.valueOf(position),
                combineClickParams(getShoppingListItemName(item), getShoppingListItemParams(item)),
                XITIClick.Type.ACTION
        );
    }

    private String getShoppingListItemName(ShoppingListItem item) {
        // The OFFER type triggers a cast to ShoppingListItemOffer, so an item's type and class
        // must agree. Any non-OFFER type yields "generic".
        return item.getShoppingListType().equals(ShoppingListItem.Type.OFFER) ?
                sanitizeCharacters(((ShoppingListItemOffer) item).getSeller().getName()) :
                "generic";
    }

    @Override
    public void onShoppingListScreenSearchPerformed(String lastSearchQuery, int resultCount) {
        // Sent with chapter STATIC and site name "search", the same as searches from the search
        // screen.
        trackSearch(
                lastSearchQuery,
                resultCount,
                XITIChapter.STATIC,
                "search"
        );
    }

    @Override
    public void onShoppingListScreenShown() {
        // The "::" inside the single param is part of the page name, not added by any helper.
        trackPageView(
                XITIChapter.STATIC,
                "shopping-list::shopping-list"
        );
    }

    @Override
    public void onShoppingListScreenOfferPressed(int position, ShoppingListItem item) {
        // Only offer items are tracked. Pressing a generic item sends nothing.
        if (item.getShoppingListType().equals(ShoppingListItem.Type.OFFER)) {
            ShoppingListItemOffer offerItem = (ShoppingListItemOffer) item;
            // The click name chains seller, kind and offer id. A group offer with id 30 gives
            // "<seller>--group_offer--30".
            trackClick("shopping-list",
                    "open",
                    String.valueOf(position),
                    combineClickParams(
                            sanitizeCharacters(offerItem.getSeller().getName()),
                            offerItem.getOffer().isGroupOffer() ? "group_offer" : "offer",
                            String.valueOf(offerItem.getOffer().getId())
                    ),
                    XITIClick.Type.NAVIGATION
            );
        }
    }

    @Override
    public void onShoppingListScreenSharePressed() {
        // Share is reported with null chapters 2 and 3.
        trackClick("shopping-list",
                null,
                null,
                "share",
                XITIClick.Type.ACTION
        );
    }

    private String getShoppingListItemParams(ShoppingListItem item) {
        String params;
        // GENERIC items contribute their sanitized title. OFFER items contribute "offer--<id>" or
        // "group_offer--<id>".
        switch (item.getShoppingListType()) {
            case GENERIC:
                params = sanitizeCharacters(((ShoppingListItemGeneric) item).getTitle());
                break;
            case OFFER:
                Offer offer = ((ShoppingListItemOffer) item).getOffer();
                params = combineClickParams(
                        offer.isGroupOffer() ? "group_offer" : "offer",
                        String.valueOf(offer.getId())
                );
                break;
            default:
                // Any other type aborts with IllegalStateException, which reaches whoever invoked
                // the shopping-list callback.
                throw new IllegalStateException("Shopping list item must be of type offer or generic");
        }
        return params;
    }

    @Override
    public void onShoppingCenterScreenHomePressed(ShoppingCenter shoppingCenter) {
        // Centre home, search and back use the centre name as click name. The subscription hits
        // use the centre brand.
        trackClick(
                "shopping_center",
                "home",
                null,
                sanitizeCharacters(shoppingCenter.getName()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onShoppingCenterScreenSearchPressed(ShoppingCenter shoppingCenter) {
        trackClick(
                "shopping_center",
                "search",
                null,
                sanitizeCharacters(shoppingCenter.getName()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onShoppingCenterScreenWebPressed(ShoppingCenter shoppingCenter) {
        // Web and phone presses convert the id to a string before joining. The result matches the
        // long overload: id 15 gives "<name>--15".
        trackClick(
                "shopping_center",
                "contact_web",
                null,
                combineClickParams(sanitizeCharacters(shoppingCenter.getName()), String.valueOf(shoppingCenter.getId())),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onShoppingCenterScreenPhonePressed(ShoppingCenter shoppingCenter) {
        trackClick(
                "shopping_center",
                "contact_call",
                null,
                combineClickParams(sanitizeCharacters(shoppingCenter.getName()), String.valueOf(shoppingCenter.getId())),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onShoppingCenterScreenStorePressed(ShoppingCenter shoppingCenter, Store store) {
        // The centre name goes in chapter 3 and the pressed store's brand is the click name.
        trackClick(
                "shopping_center",
                "store_scroller",
                sanitizeCharacters(shoppingCenter.getName()),
                sanitizeCharacters(store.getBrand()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onShoppingCenterScreenViewOnMapPressed(ShoppingCenter shoppingCenter) {
        // Map and all-stores presses on a centre leave chapter 3 null and carry "<name>--<id>" as
        // click name.
        trackClick(
                "shopping_center",
                "map",
                null,
                combineClickParams(sanitizeCharacters(shoppingCenter.getName()), shoppingCenter.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onShoppingCenterScreenShowAllStoresPressed(ShoppingCenter shoppingCenter) {
        trackClick(
                "shopping_center",
                "all_stores",
                null,
                combineClickParams(sanitizeCharacters(shoppingCenter.getName()), shoppingCenter.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onShoppingCenterScreenOfferPressed(int position, ShoppingCenter shoppingCenter) {
        // Offer and catalogue presses on the centre screen send identical labels, "product_list"
        // plus the position.
        trackClick(
                "shopping_center",
                "product_list",
                String.valueOf(position),
                sanitizeCharacters(shoppingCenter.getName()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onShoppingCenterScreenCataloguePressed(int position, ShoppingCenter shoppingCenter) {
        trackClick(
                "shopping_center",
                "product_list",
                String.valueOf(position),
                sanitizeCharacters(shoppingCenter.getName()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onShoppingCenterScreenProductDisplayed(Product product) {
        // Centre-screen products reach trackImpression with their own id and type, like products
        // elsewhere.
        trackImpression(product.getId(), product.getType());
    }

    @Override
    public void onShoppingCenterScreenSubscriptionStateChanged(boolean isSubscribed, ShoppingCenter shoppingCenter) {
        // The subscribe toggle labels the centre by brand, with no name or id.
        trackClick(
                "shopping_center",
                isSubscribed ? "aktionsalarm_subscribe" : "aktionsalarm_unsubscribe",
                null,
                sanitizeCharacters(shoppingCenter.getBrand()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onShoppingCenterScreenSubscriptionLabelPressed(ShoppingCenter shoppingCenter) {
        trackClick(
                "shopping_center",
                "aktionsalarm_settings",
                sanitizeCharacters(shoppingCenter.getBrand()),
                combineClickParams(sanitizeCharacters(shoppingCenter.getName()), shoppingCenter.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onShoppingCenterScreenBackPressed(ShoppingCenter shoppingCenter) {
        trackClick(
                "shopping_center",
                "back",
                null,
                sanitizeCharacters(shoppingCenter.getName()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onShoppingCenterScreenShown(ShoppingCenter shoppingCenter) {
        // Calls the four-argument overload directly: criteria from XitiUtils for the centre, a
        // null brand, and params name then id.
        trackPageView(
                xitiUtils.getXitiCriteria(shoppingCenter),
                null,
                XITIChapter.SHOPPING_CENTER,
                sanitizeCharacters(shoppingCenter.getName()),
                String.valueOf(shoppingCenter.getId())
        );
    }

    @Override
    public void onSearchScreenShown() {
        // The search screen is a STATIC page named "search". The search hit itself comes from
        // onSearchScreenSearchTrackingRequested.
        trackPageView(
                XITIChapter.STATIC,
                "search"
        );
    }

    @Override
    public void onSearchScreenBackPressed() {
        trackClick(
                "search",
                null,
                null,
                "back",
                XITIClick.Type.NAVIGATION
        );

    }

    @Override
    public void onSearchScreenOfferPressed(int position, Offer offer) {
        // Search-result presses put the position in chapter 2 and the result kind in chapter 3.
        // Offers and catalogues report the company name as click name.
        trackClick("search",
                String.valueOf(position),
                "offer",
                sanitizeCharacters(offer.getCompanyName()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onSearchScreenCataloguePressed(int position, Catalogue catalogue) {
        trackClick("search",
                String.valueOf(position),
                "catalogue",
                sanitizeCharacters(catalogue.getCompanyName()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onSearchScreenFacilityPressed(int position, Facility facility) {
        // Facilities are labelled "store" or "shopping_center" by isStore, with the brand as click
        // name.
        trackClick("search",
                String.valueOf(position),
                facility.isStore() ? "store" : "shopping_center",
                sanitizeCharacters(facility.getBrand()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onSearchScreenProductShown(Product product) {
        trackImpression(product.getId(), product.getType());
    }

    @Override
    public void onSearchScreenSearchTrackingRequested(String term, int resultsCount) {
        // Uses the same search shape as the shopping-list search, so both land under chapter
        // STATIC and site "search".
        trackSearch(
                term,
                resultsCount,
                XITIChapter.STATIC,
                "search"
        );
    }

    @Override
    public void onPromotionScreenShown(Promotion promotion) {
        // The sanitized promotion title is the only page param.
        trackPageView(
                XITIChapter.PROMOTION,
                sanitizeCharacters(promotion.getTitle())
        );
    }

    @Override
    public void onPromotionScreenGalleryPressed(Promotion promotion) {
        // The promotion title sits in chapter 2. The gallery is an ACTION click, while the
        // participate button below is a NAVIGATION click.
        trackClick(
                "promotion",
                sanitizeCharacters(promotion.getTitle()),
                null,
                "gallery",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onPromotionScreenActionButtonPressed(Promotion promotion) {
        trackClick(
                "promotion",
                sanitizeCharacters(promotion.getTitle()),
                null,
                "participate",
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onOfferScreenBackPressed(Offer offer) {
        // Offer-screen back, home and search choose chapter 1 by the group flag. The share, phone
        // and calendar hits below always use "offer".
        trackClick(
                offer.isGroupOffer() ? "group_offer" : "offer",
                null,
                null,
                "back",
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onOfferScreenFacilityPressed(Offer offer, Facility facility) {
        // The click name pairs the facility name with the offer id, not the facility id.
        trackClick(
                offer.isGroupOffer() ? "group_offer" : "offer",
                "store_top",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams(sanitizeCharacters(facility.getName()), offer.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onOfferScreenSharePressed(Offer offer, Facility facility) {
        // Share and call label the offer by title and id, with the facility brand in chapter 3.
        trackClick(
                "offer",
                "share",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams(sanitizeCharacters(offer.getTitle()), offer.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onOfferScreenPhonePressed(Offer offer, Facility facility) {
        trackClick(
                "offer",
                "call",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams(sanitizeCharacters(offer.getTitle()), offer.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onOfferScreenHomePressed(Offer offer) {
        trackClick(
                offer.isGroupOffer() ? "group_offer" : "offer",
                null,
                null,
                "home",
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onOfferScreenSearchPressed(Offer offer) {
        trackClick(
                offer.isGroupOffer() ? "group_offer" : "offer",
                null,
                null,
                "search",
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onOfferScreenDescriptionPressed(Offer offer, Facility facility) {
        // The description press uses the same brand and "<title>--<id>" labels as the buy-in-store
        // press, differing only in chapter 2 and click type.
        trackClick(
                offer.isGroupOffer() ? "group_offer" : "offer",
                "description",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams(sanitizeCharacters(offer.getTitle()), offer.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onOfferScreenSimilarOfferPressed(int position, Offer offer) {
        // The position goes in chapter 3, and the title and id come from the similar offer that
        // was passed in.
        trackClick(
                offer.isGroupOffer() ? "group_offer" : "offer",
                "offer_list",
                String.valueOf(position),
                combineClickParams(sanitizeCharacters(offer.getTitle()), offer.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onOfferScreenBuyInStorePressed(Offer offer, Facility facility) {
        trackClick(
                offer.isGroupOffer() ? "group_offer" : "offer",
                "buy_internal",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams(sanitizeCharacters(offer.getTitle()), offer.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onOfferScreenBuyOnlinePressed(Offer offer, Facility facility) {
        // Buy-online is a page view, not a click. The three-argument overload puts the brand in
        // the brand slot and sends title, id and "externalLink" as params.
        trackPageView(
                sanitizeCharacters(facility.getBrand()),
                offer.isGroupOffer() ? XITIChapter.GROUP_OFFER : XITIChapter.OFFER,
                sanitizeCharacters(offer.getTitle()),
                String.valueOf(offer.getId()),
                "externalLink"
        );
    }

    @Override
    public void onOfferScreenAddCalendarEventConfirmed(Offer offer, Facility facility) {
        // Calendar hits label the offer as "offer--<id>", whatever its group flag.
        trackClick(
                "offer",
                "calendar_add",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams("offer", offer.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onOfferScreenShown(Offer offer, Facility facility) {
        // The offer page view uses criteria for the facility from XitiUtils, the brand, a chapter
        // chosen by the group flag, then the title and id as params.
        trackPageView(
                xitiUtils.getXitiCriteria(facility),
                sanitizeCharacters(facility.getBrand()),
                offer.isGroupOffer() ? XITIChapter.GROUP_OFFER : XITIChapter.OFFER,
                sanitizeCharacters(offer.getTitle()),
                String.valueOf(offer.getId())
        );
    }

    @Override
    public void onOfferScreenAddToShoppingListPressed(Offer offer, Facility facility) {
        // The click name repeats the offer kind: group offer 8 gives "group_offer--8".
        trackClick(
                offer.isGroupOffer() ? "group_offer" : "offer",
                "shopping-list_add",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams(
                        offer.isGroupOffer() ? "group_offer" : "offer",
                        offer.getId()
                ),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onOfferScreenCalendarPressed(Offer offer, Facility facility) {
        trackClick(
                "offer",
                "calendar",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams("offer", offer.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onOfferScreenProductViewCreated(Product product) {
        trackImpression(product.getId(), product.getType());
    }

    @Override
    public void onOfferScreenOpenPriorityOffersPressed(Offer offer) {
        // The priority-offer hits read the brand through offer.getFacility(), so the offer must
        // carry its facility.
        trackClick("offer",
                "offer_overlay_arrow",
                sanitizeCharacters(offer.getFacility().getBrand()),
                combineClickParams(sanitizeCharacters(offer.getTitle()), offer.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onOfferScreenOpenPriorityOffersSwiped(Offer offer) {
        trackClick("offer",
                "offer_overlay_swipe",
                sanitizeCharacters(offer.getFacility().getBrand()),
                combineClickParams(sanitizeCharacters(offer.getTitle()), offer.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onPriorityOfferDetailsScreenShown(Offer offer) {
        // Passes null criteria explicitly via the four-argument overload. The single param joins
        // title and id with "--".
        trackPageView(
                null,
                sanitizeCharacters(offer.getFacility().getBrand()),
                XITIChapter.OFFER_OVERLAY,
                combineClickParams(sanitizeCharacters(offer.getTitle()), offer.getId())
        );
    }

    @Override
    public void onPriorityOfferDetailsScreenExternalLinkPressed(Offer offer) {
        // The overlay actions share chapter "offer_overlay", the brand and "<title>--<id>". Only
        // chapter 2 differs: buy_external, store or buy_internal.
        trackClick("offer_overlay",
                "buy_external",
                sanitizeCharacters(offer.getFacility().getBrand()),
                combineClickParams(sanitizeCharacters(offer.getTitle()), offer.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onPriorityOfferDetailsScreenFacilityPressed(Offer offer) {
        trackClick("offer_overlay",
                "store",
                sanitizeCharacters(offer.getFacility().getBrand()),
                combineClickParams(sanitizeCharacters(offer.getTitle()), offer.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onPriorityOfferDetailsScreenOpenDetailsPressed(Offer offer) {
        trackClick("offer_overlay",
                "buy_internal",
                sanitizeCharacters(offer.getFacility().getBrand()),
                combineClickParams(sanitizeCharacters(offer.getTitle()), offer.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onNotificationSettingsDailyNotificationSwitchChanged(boolean enabled) {
        // The daily switch reports "company_all_enable" or "company_all_disable". The manual
        // switch below uses the "pushtoall" pair.
        trackClick(
                "static",
                "notifications",
                null,
                enabled ? "company_all_enable" : "company_all_disable",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNotificationSettingsManualNotificationsSwitchChanged(boolean enabled) {
        trackClick(
                "static",
                "notifications",
                null,
                enabled ? "pushtoall_enable" : "pushtoall_disable",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNotificationSettingsItemDisabled(SubscriptionInfo subscriptionInfo) {
        // Removing a subscription puts "remove" in chapter 3 and the sanitized subscription name
        // as click name.
        trackClick(
                "static",
                "notifications",
                "remove",
                sanitizeCharacters(subscriptionInfo.getName()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNotificationSettingsShown() {
        // Like the other settings pages, the "::" in the param is literal page naming.
        trackPageView(
                XITIChapter.STATIC,
                "notifications::settings"
        );
    }

    @Override
    public void onDailyNotificationPressed(PushNotificationPayload payload) {
        // The click name is the payload timestamp formatted with pattern "yyyy-MM-dd" in the app
        // locale, so taps group by calendar day.
        trackClick(
                "push-notification",
                "aktionsalarm",
                null,
                formattingHelper.getDateFromTimestamp(payload.getTimestamp(), "yyyy-MM-dd", localeController.getLocale()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNotificationTopicPressed(PushNotificationPayload payload) {
        // Topic and promotion taps put the kind in chapter 3 and the sanitized payload title as
        // click name.
        trackClick(
                "push-notification",
                "pushtoall",
                "topic",
                sanitizeCharacters(payload.getTitle()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNotificationShoppingCenterPressed(ShoppingCenter shoppingCenter) {
        // The centre name goes in chapter 3, and the click name is "shopping_center--<id>" using
        // the centre's own id.
        trackClick(
                "push-notification",
                "pushtoall",
                sanitizeCharacters(shoppingCenter.getName()),
                combineClickParams("shopping_center", shoppingCenter.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNotificationCatalogueExpiredPressed(PushNotificationPayload payload) {
        // Expired catalogue and offer taps put "expired" in chapter 3 and take the id from the
        // payload.
        trackClick(
                "push-notification",
                "pushtoall",
                "expired",
                combineClickParams("catalogue", payload.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNotificationCataloguePressed(PushNotificationPayload payload, Catalogue catalogue) {
        // The company name comes from the catalogue object, but the id in the click name comes
        // from the payload. The offer and store variants do the same.
        trackClick(
                "push-notification",
                "pushtoall",
                sanitizeCharacters(catalogue.getCompanyName()),
                combineClickParams("catalogue", payload.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNotificationOfferExpiredPressed(PushNotificationPayload payload) {
        trackClick(
                "push-notification",
                "pushtoall",
                "expired",
                combineClickParams("offer", payload.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNotificationOfferPressed(PushNotificationPayload payload, Offer offer) {
        trackClick(
                "push-notification",
                "pushtoall",
                sanitizeCharacters(offer.getCompanyName()),
                combineClickParams("offer", payload.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNotificationCompanyPressed(PushNotificationPayload payload, Store store) {
        // The store variant labels by brand and "store--<payload id>".
        trackClick(
                "push-notification",
                "pushtoall",
                sanitizeCharacters(store.getBrand()),
                combineClickParams("store", payload.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNotificationPromotionPressed(PushNotificationPayload payload) {
        trackClick(
                "push-notification",
                "pushtoall",
                "promotion",
                sanitizeCharacters(payload.getTitle()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onNotificationCenterScreenShown() {
        // The message centre is a STATIC page, named with the same "notifications::" prefix as the
        // settings page.
        trackPageView(
                XITIChapter.STATIC,
                "notifications::messages"
        );
    }

    @Override
    public void onNotificationCenterScreenNotificationPressed(Notification notification) {
        String clickChapter3;
        // Calls equals on the returned open action, so the notification must have a non-null one.
        // "promotion" yields chapter 3 "messages--promotion", and anything else yields "messages".
        if (notification.getOpenAction().equals("promotion")) {
            clickChapter3 = combineClickParams(
                    "messages",
                    "promotion"
            );
        } else {
            clickChapter3 = "messages";
        }
        trackClick(
                "static",
                "notifications",
                clickChapter3,
                sanitizeCharacters(notification.getTitle()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onMarkerItemsScreenOfferLinkPressed(String facilityBrand, Catalogue catalogue) {
        // Marker-item clicks put the brand in chapter 2, the catalogue title in chapter 3 and the
        // action as click name.
        trackClick(
                "catalogue",
                sanitizeCharacters(facilityBrand),
                sanitizeCharacters(catalogue.getTitle()),
                "internal",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onMarkerItemsScreenExternalLinkPressed(String facilityBrand, Catalogue catalogue) {
        trackClick(
                "catalogue",
                sanitizeCharacters(facilityBrand),
                sanitizeCharacters(catalogue.getTitle()),
                "external",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onMarkerItemsScreenShoppingListLinkPressed(String facilityBrand, Catalogue catalogue) {
        trackClick(
                "catalogue",
                sanitizeCharacters(facilityBrand),
                sanitizeCharacters(catalogue.getTitle()),
                "shopping-list_view",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onMarkerItemsScreenShoppingListItemAdded(String facilityBrand, Catalogue catalogue, long offerId) {
        // Follows the marker-item pattern with "shopping-list_add". The labels identify the
        // catalogue by title only.
        trackClick(
                "catalogue",
                sanitizeCharacters(facilityBrand),
                sanitizeCharacters(catalogue.getTitle()),
                "shopping-list_add",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onMarkerItemsScreenShoppingListItemRemoved(String facilityBrand, Catalogue catalogue) {
        trackClick(
                "catalogue",
                sanitizeCharacters(facilityBrand),
                sanitizeCharacters(catalogue.getTitle()),
                "shopping-list_remove",
                XITIClick.Type.ACTION);
    }

    @Override
    public void onMarkerItemsScreenShareOfferPressed(String facilityBrand, Catalogue catalogue) {
        trackClick(
                "catalogue",
                sanitizeCharacters(facilityBrand),
                sanitizeCharacters(catalogue.getTitle()),
                "share",
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onLoyaltyRewardScreenShown(LoyaltyReward loyaltyReward) {
        // isAvailable picks the AFFORDABLE or NOT_AFFORDABLE detail chapter. A successful order
        // sends the same page view again.
        trackPageView(
                loyaltyReward.isAvailable() ? XITIChapter.LOYALTY_REWARD_DETAIL_AFFORDABLE : XITIChapter.LOYALTY_REWARD_DETAIL_NOT_AFFORDABLE,
                sanitizeCharacters(loyaltyReward.getName())
        );
    }

    @Override
    public void onLoyaltyRewardScreenOrderSuccess(LoyaltyReward loyaltyReward) {
        trackPageView(
                loyaltyReward.isAvailable() ? XITIChapter.LOYALTY_REWARD_DETAIL_AFFORDABLE : XITIChapter.LOYALTY_REWARD_DETAIL_NOT_AFFORDABLE,
                sanitizeCharacters(loyaltyReward.getName())
        );
    }

    @Override
    public void onLocationsScreenShown() {
        // The localization screen is a STATIC page with the single param "localization".
        trackPageView(
                XITIChapter.STATIC,
                "localization"
        );
    }

    @Override
    public void onCatalogueScreenSimilarCataloguePressed(String facilityBrand, Catalogue catalogue, int position) {
        // The position goes in chapter 2, the brand in chapter 3, and "<title>--<id>" is the click
        // name.
        trackClick(
                "catalogue_recommend",
                String.valueOf(position),
                sanitizeCharacters(facilityBrand),
                combineClickParams(sanitizeCharacters(catalogue.getTitle()), catalogue.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onCatalogueScreenSimilarCatalogueDisplayed(Catalogue catalogue) {
        // Uses the catalogue's own type, so a catalogue-typed item gets the catalogue impression
        // format.
        trackImpression(catalogue.getId(), catalogue.getType());
    }

    @Override
    public void onCatalogueScreenPageDisplayed(boolean isLastPage, Catalogue catalogue, Facility facility) {
        // On the last page the chapter switches to CATALOGUE_RECOMMENDATIONS.
        // onCatalogueScreenDisplayed below sends the same hit.
        trackPageView(
                xitiUtils.getXitiCriteria(facility),
                sanitizeCharacters(facility.getBrand()),
                isLastPage ? XITIChapter.CATALOGUE_RECOMMENDATIONS : XITIChapter.CATALOGUE,
                sanitizeCharacters(catalogue.getTitle()),
                String.valueOf(catalogue.getId())
        );
    }

    @Override
    public void onCatalogueScreenNextCataloguePressed(Catalogue catalogue, Facility facility) {
        // Swipe hits join the company name, not the title, with the catalogue id.
        trackClick("catalogue_recommend",
                "swipe_on",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams(sanitizeCharacters(catalogue.getCompanyName()), catalogue.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onCatalogueScreenPreviousCataloguePressed(Catalogue catalogue, Facility facility) {
        trackClick("catalogue_recommend",
                "swipe_back",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams(sanitizeCharacters(catalogue.getCompanyName()), catalogue.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onCatalogueScreenDisplayed(boolean isLastPage, Catalogue catalogue, Facility facility) {
        trackPageView(
                xitiUtils.getXitiCriteria(facility),
                sanitizeCharacters(facility.getBrand()),
                isLastPage ? XITIChapter.CATALOGUE_RECOMMENDATIONS : XITIChapter.CATALOGUE,
                sanitizeCharacters(catalogue.getTitle()),
                String.valueOf(catalogue.getId())
        );
    }

    @Override
    public void onCatalogueScreenFacilityPressed(Catalogue catalogue, Facility facility) {
        trackClick(
                "catalogue",
                "store_link",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams(sanitizeCharacters(catalogue.getTitle()), catalogue.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onCatalogueScreenClosePressed(boolean isLastPage, Catalogue catalogue, Facility facility) {
        // On the last page the close is reported under "catalogue_recommend" with no brand.
        // Otherwise it goes under "catalogue" with the brand in chapter 3.
        if (isLastPage) {
            trackClick(
                    "catalogue_recommend",
                    "close_top",
                    null,
                    combineClickParams(sanitizeCharacters(catalogue.getTitle()), catalogue.getId()),
                    XITIClick.Type.NAVIGATION
            );
        } else {
            trackClick(
                    "catalogue",
                    "close_top",
                    sanitizeCharacters(facility.getBrand()),
                    combineClickParams(sanitizeCharacters(catalogue.getTitle()), catalogue.getId()),
                    XITIClick.Type.NAVIGATION
            );
        }
    }

    @Override
    public void onCatalogueScreenSharePressed(Catalogue catalogue, Facility facility) {
        // Share, subscription label and subscription toggle all pair the facility brand with
        // "<title>--<id>". They differ in chapter 2 and click type.
        trackClick(
                "catalogue",
                "share",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams(sanitizeCharacters(catalogue.getTitle()), catalogue.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onCatalogueScreenSubscriptionLabelPressed(Catalogue catalogue, Facility facility) {
        trackClick(
                "catalogue",
                "aktionsalarm_settings",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams(sanitizeCharacters(catalogue.getTitle()), catalogue.getId()),
                XITIClick.Type.NAVIGATION
        );
    }

    @Override
    public void onCatalogueScreenSubscriptionStatusChanged(boolean subscribed, Catalogue catalogue, Facility facility) {
        trackClick(
                "catalogue",
                subscribed ? "aktionsalarm_subscribe" : "aktionsalarm_unsubscribe",
                sanitizeCharacters(facility.getBrand()),
                combineClickParams(sanitizeCharacters(catalogue.getTitle()), catalogue.getId()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onLocationUpdateTaskPerformed() {
        // Each run sends four clicks, one per signal, all in chapter "location_services". Each
        // value reads device state at call time.
        trackLocationServiceAvailability("service", getLocatingMethod());
        trackLocationServiceAvailability("bluetooth", AndroidUtils.isBluetoothAvailable() ? "enabled" : "disabled");
        trackLocationServiceAvailability("wifi", AndroidUtils.isWifiEnabled(context) ? "enabled" : "disabled");
        trackLocationServiceAvailability("gps", AndroidUtils.isGPSEnabled(context) ? "enabled" : "disabled");
    }

    private void trackLocationServiceAvailability(String serviceName, String availability) {
        // The service name goes in chapter 2 and its state is the click name, with chapter 3 left
        // null.
        trackClick(
                "location_services",
                serviceName,
                null,
                availability, XITIClick.Type.ACTION
        );
    }

    private String getLocatingMethod() {
        // The checks run in order, so a missing fine-location permission outranks everything.
        // Example: permission granted, services on, GPS on, network off gives "battery_saving";
        // with GPS off the result is "device_only" whatever the network state.
        if (!AndroidUtils.hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            return "permission_denied";
        } else if (!LocationHelpers.areLocationServicesAvailable(context)) {
            return "off";
        } else if (LocationHelpers.isGpsProviderEnabled(context) && LocationHelpers.isNetworkProviderEnabled(context)) {
            return "high_accuracy";
        } else if (LocationHelpers.isGpsProviderEnabled(context)) {
            return "battery_saving";
        } else return "device_only";
    }

    @Override
    public void onGeofenceRegistered(GeofenceItem geofenceItem) {
        // A registration is logged as a click named after the sanitized geofence name, with null
        // chapters 2 and 3.
        trackClick(
                "geofence",
                null,
                null,
                sanitizeCharacters(geofenceItem.getName()),
                XITIClick.Type.ACTION
        );
    }

    @Override
    public void onPriorityOffersListScreenClosePressed() {
        // Closing the overlay list sends "close" under "offer_overlay" with null chapters 2 and 3.
        trackClick(
                "offer_overlay",
                null,
                null,
                "close",
                XITIClick.Type.NAVIGATION
        );
    }

    /**
     * The shortest overload, with criteria and brand both null.
     */
    private void trackPageView(@NonNull XITIChapter chapter, @NonNull String... params) {
        trackPageView(null, null, chapter, params);
    }

    /**
     * A call with a String followed by an XITIChapter resolves here. That is how callers such as
     * the store-list tabs put a name into the brand slot.
     */
    private void trackPageView(String facilityBrand, @NonNull XITIChapter chapter, @NonNull String... params) {
        trackPageView(null, facilityBrand, chapter, params);
    }

    /**
     * The only overload that reaches the provider, so every page view ends here.
     */
    private void trackPageView(String customCriteria, String facilityBrand, @NonNull XITIChapter chapter, @NonNull String... params) {
        xitiProvider.trackPageView(customCriteria, facilityBrand, chapter, params);
    }

    private void trackImpression(long dataId, ItemType dataType) {
        // Kept as is when the type is neither OFFER nor CATALOGUE. The provider is still called.
        String impression = "";

        if (dataType.equals(ItemType.OFFER)) {
            // The offer and catalogue formats both take the id and the current locale, so the
            // label can differ between locales.
            impression = formattingHelper.formatXitiImpressionOffer(dataId, localeController.getLocale());
        }

        if (dataType.equals(ItemType.CATALOGUE)) {
            impression = formattingHelper.formatXitiImpressionCatalogue(dataId, localeController.getLocale());
        }

        Timber.d("Tracking XITI impression %s", impression);

        // The literal 3 and the label are forwarded unchanged. This call runs whether or not a
        // formatter ran.
        xitiProvider.trackImpression(3, impression);
    }

    private void trackSearch(String searchKeyword, int totalNumberOfResult, XITIChapter xitiChapter, String siteName) {
        // Forwards the keyword and result count as received, with no sanitizing.
        xitiProvider.trackSearch(searchKeyword, totalNumberOfResult, xitiChapter, siteName);
    }

    private void trackClick(String xitiChapter1, String xitiChapter2, String xitiChapter3, @NonNull String clickName, XITIClick.Type xitiClickType) {
        // Every click funnels through here. The click name is annotated non-null, while the
        // chapters may be null, as many callers pass.
        xitiProvider.trackClick(xitiChapter1, xitiChapter2, xitiChapter3, clickName, xitiClickType);
    }

    private String createStoreCustomCriteriaString(Store store) {
        // Joins name and id with a single hyphen, not the "--" of click params. Centre id 15 gives
        // "<name>-15". Stores without a centre yield null.
        return store.hasShoppingCenter()
                ? sanitizeCharacters(store.getShoppingCenter().getName()) +
                "-" +
                store.getShoppingCenter().getId()
                : null;
    }

    private String sanitizeCharacters(String value) {
        // The single point where sanitizing is applied; every label helper here calls it.
        return characterSanitizer.sanitizeCharacters(value);
    }

    private static String combineClickParams(String firstParam, long secondParam) {
        // Converts the long so ids can be passed directly. ("offer", 12L) gives "offer--12".
        return combineClickParams(firstParam, String.valueOf(secondParam));
    }

    private static String combineClickParams(@NonNull String... params) {
        // Parts are appended one by one. A null element becomes "null" through string
        // concatenation.
        String combinedParam = "";
        for (int i = 0; i < params.length; i++) {
            combinedParam += params[i];
            // The separator is added only between parts, never at either end. ("a", "b", "c")
            // gives "a--b--c", and a single part comes back unchanged.
            if (i < params.length - 1) {
                combinedParam += "--";
            }
        }
        return combinedParam;
    }
}
