/*
 * Fans every tracking event out to a whole set of Tracker implementations, doing the fan-out on an
 * injected Executor instead of directly on the caller's thread. Each public method wraps its
 * arguments in a lambda and hands it to the private execute helper. When the resulting task runs,
 * it loops over the shared trackers set and calls the same-named method with the same arguments on
 * each member. The class keeps no state besides its two constructor fields and never reassigns
 * them, so the only ordering concerns come from the executor and from the set's own iteration
 * order. Because the class is concrete, every abstract Tracker method must be forwarded here in
 * this same shape.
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
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Being a Tracker itself, this class lets callers hold one Tracker reference and reach every
 * member of the set without knowing how many there are, or whether there are any.
 */
public class AggregateTracker implements Tracker {

    /**
     * Stored exactly as passed, without a copy, and read again each time a task runs. The set's
     * contents at run time, not at call time, therefore decide which trackers receive an event. A
     * null set is accepted by the constructor but makes every task throw NullPointerException at
     * its for-each loop.
     */
    private final Set<Tracker> trackers;
    /**
     * Receives one Runnable per event. The executor supplied decides whether events run in call
     * order, on one thread or on many, and whether they run at all.
     */
    private final Executor executor;

    /**
     * Neither argument is checked. A null executor only shows up as a NullPointerException inside
     * execute when the first event arrives, not during construction.
     */
    public AggregateTracker(Set<Tracker> trackers, Executor executor) {
        this.trackers = trackers;
        this.executor = executor;
    }

    /**
     * The shared pattern, traced with trackers {A, B}: a call here submits one task and returns.
     * When that task runs, it calls A.onStoreDetailsShown(store) and then B's, in the set's
     * iteration order. An empty set still costs one submitted task that does nothing.
     */
    @Override
    public void onStoreDetailsShown(final Store store) {
        // The lambda captures the store reference, not a copy. Trackers see the object as it is
        // when the task runs, including any changes the caller made after this method returned.
        execute(() -> {
            // If one tracker throws, the loop ends there and trackers later in iteration order
            // miss this event. The exception then goes wherever the executor sends failures from
            // its tasks.
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsShown(store);
            }
        });
    }

    /**
     * Both arguments are captured into one task, so every tracker receives the same pair that was
     * passed at call time, in the same order as the Tracker signature.
     */
    @Override
    public void onStoreDetailsTabChange(final StoreTab storeTab, final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsTabChange(storeTab, store);
            }
        });
    }

    /**
     * Reported per product item created, so a long list can queue one task per item. Each task
     * walks the whole tracker set on its own.
     */
    @Override
    public void onStoreDetailsProductItemCreated(final Product product) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsProductItemCreated(product);
            }
        });
    }

    /**
     * Home, search and back presses on the store screen are distinct Tracker methods, so trackers
     * tell them apart only by which method is called, not by any argument.
     */
    @Override
    public void onStoreDetailsHomePressed(final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsHomePressed(store);
            }
        });
    }

    @Override
    public void onStoreDetailsSearchPressed(final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsSearchPressed(store);
            }
        });
    }

    @Override
    public void onStoreDetailsWorkingHoursExpanded(final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsWorkingHoursExpanded(store);
            }
        });
    }

    /**
     * Like the other store-detail presses, this forwards only the store. Nothing here records
     * which screen came before or which one comes next.
     */
    @Override
    public void onStoreDetailsBackPressed(final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsBackPressed(store);
            }
        });
    }

    @Override
    public void onStoreDetailsViewOnMapPressed(final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsViewOnMapPressed(store);
            }
        });
    }

    @Override
    public void onStoreDetailShowAllStoresPressed(final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailShowAllStoresPressed(store);
            }
        });
    }

    /**
     * The store reference is forwarded unchanged. A null store is not rejected here and reaches
     * every tracker as null.
     */
    @Override
    public void onStoreDetailsPhonePressed(final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsPhonePressed(store);
            }
        });
    }

    @Override
    public void onStoreDetailsShoppingCenterInfoPressed(final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsShoppingCenterInfoPressed(store);
            }
        });
    }

    @Override
    public void onStoreDetailsAddressPressed(final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsAddressPressed(store);
            }
        });
    }

    /**
     * position is an int copied into the lambda at call time. A list that scrolls or reorders
     * before the task runs does not change the index trackers receive. The three arguments pass
     * through in their declared order.
     */
    @Override
    public void onStoreDetailsOfferItemPressed(final StoreTab selectedTab, final int position, final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsOfferItemPressed(selectedTab, position, store);
            }
        });
    }

    /**
     * This has the same shape as the offer-item forwarder above. Only the method name tells
     * trackers whether a catalogue or an offer item was pressed.
     */
    @Override
    public void onStoreDetailsCatalogueItemPressed(final StoreTab selectedTab, final int position, final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsCatalogueItemPressed(selectedTab, position, store);
            }
        });
    }

    /**
     * The boolean is captured by value. Two quick toggles produce two tasks, each carrying its own
     * state, and the order in which trackers see them follows the executor's ordering.
     */
    @Override
    public void onStoreDetailsSubscriptionStateChanged(final boolean isSubscribed, final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsSubscriptionStateChanged(isSubscribed, store);
            }
        });
    }

    @Override
    public void onStoreDetailsWebUrlPressed(final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsWebUrlPressed(store);
            }
        });
    }

    /**
     * Unlike its neighbours, this parameter is not declared final. It still compiles because a
     * lambda only needs captured variables to be effectively final, so assigning to store anywhere
     * in this method would break the build.
     */
    @Override
    public void onStoreDetailsSubscriptionLabelPressed(Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsSubscriptionLabelPressed(store);
            }
        });
    }

    /**
     * Shown and back-pressed events for the filter screen are separate calls. This class does not
     * pair them or check that one follows the other.
     */
    @Override
    public void onStoreDetailsFilterScreenShown(final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsFilterScreenShown(store);
            }
        });
    }

    @Override
    public void onStoreDetailsFilterScreenBackPressed(final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStoreDetailsFilterScreenBackPressed(store);
            }
        });
    }

    /**
     * Even with no arguments, the event still goes through the executor. Trackers are called from
     * whatever thread the executor uses, not necessarily from the caller's.
     */
    @Override
    public void onHomeScreenSearchPressed() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onHomeScreenSearchPressed();
            }
        });
    }

    /**
     * selectedTab is forwarded as passed. If the caller's variable is later pointed at another
     * tab, the task still holds the original reference.
     */
    @Override
    public void onHomeScreenTabSelected(final HomeTab selectedTab) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onHomeScreenTabSelected(selectedTab);
            }
        });
    }

    /**
     * The three rate-app outcomes (confirmed, denied, delayed) are separate events. Nothing here
     * limits a dialog to reporting just one of them.
     */
    @Override
    public void onHomeScreenRateAppDialogConfirmed() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onHomeScreenRateAppDialogConfirmed();
            }
        });
    }

    @Override
    public void onHomeScreenRateAppDialogDenied() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onHomeScreenRateAppDialogDenied();
            }
        });
    }

    @Override
    public void onHomeScreenRateAppDialogDelayed() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onHomeScreenRateAppDialogDelayed();
            }
        });
    }

    /**
     * No location data travels with this event. Trackers receive only the fact that the
     * confirmation happened.
     */
    @Override
    public void onHomeScreenConfirmCurrentLocationConfirmed() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onHomeScreenConfirmCurrentLocationConfirmed();
            }
        });
    }

    /**
     * The static page object is captured by reference and forwarded unchanged to each tracker.
     */
    @Override
    public void onHomeScreenStaticPagePressed(final StaticPage staticPage) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onHomeScreenStaticPagePressed(staticPage);
            }
        });
    }

    /**
     * The confirmed and denied outcomes for the new-version prompt are independent forwarders.
     * Calling both for one prompt would report both.
     */
    @Override
    public void onHomeScreenDownloadNewVersionConfirmed() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onHomeScreenDownloadNewVersionConfirmed();
            }
        });
    }


    @Override
    public void onHomeScreenDownloadNewVersionDenied() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onHomeScreenDownloadNewVersionDenied();
            }
        });
    }

    /**
     * This is a parameterless press event. Its only effect here is one queued task that calls each
     * tracker once.
     */
    @Override
    public void onNearbyScreenIndustryFilterPressed() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNearbyScreenIndustryFilterPressed();
            }
        });
    }

    /**
     * The shown and refreshed events carry the same pair of arguments. Trackers distinguish the
     * two only by which method is invoked.
     */
    @Override
    public void onNearbyScreenShown(final NearbyTab currentTab, final Industry currentIndustry) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNearbyScreenShown(currentTab, currentIndustry);
            }
        });
    }


    /**
     * Each refresh is its own task. Repeated pull-to-refresh calls queue one task apiece, and none
     * of them are merged here.
     */
    @Override
    public void onNearbyScreenRefreshed(final NearbyTab currentTab, final Industry currentIndustry) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNearbyScreenRefreshed(currentTab, currentIndustry);
            }
        });
    }

    /**
     * Only the industry is passed. The tab is implied by the method name, whereas
     * onNearbyScreenShown takes the tab explicitly.
     */
    @Override
    public void onNearbyScreenFeaturedTabSelected(final Industry currentIndustry) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNearbyScreenFeaturedTabSelected(currentIndustry);
            }
        });
    }

    @Override
    public void onNearbyScreenAllTabSelected(final Industry currentIndustry) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNearbyScreenAllTabSelected(currentIndustry);
            }
        });
    }

    /**
     * currentIndustry is forwarded as passed, and a null value reaches trackers unchanged.
     */
    @Override
    public void onNearbyScreenCloseIndustryPressed(final Industry currentIndustry) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNearbyScreenCloseIndustryPressed(currentIndustry);
            }
        });
    }

    @Override
    public void onNearbyScreenAddressPressed() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNearbyScreenAddressPressed();
            }
        });
    }

    /**
     * Like the other "view created" forwarders, this can fire once per bound item, so the
     * executor's queue grows with the number of items shown.
     */
    @Override
    public void onNearbyScreenProductViewCreated(final Product product) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNearbyScreenProductViewCreated(product);
            }
        });
    }

    /**
     * The facility, its int position and the tab are forwarded in the same order as the Tracker
     * signature. The position is fixed at call time.
     */
    @Override
    public void onNearbyScreenFacilityInfoPressed(final Facility facility, final int position, final NearbyTab currentTab) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNearbyScreenFacilityInfoPressed(facility, position, currentTab);
            }
        });
    }

    /**
     * Two int arguments, facilityPosition and cardPosition, travel side by side. Swapping them in
     * the inner call would still compile, so their order must match the Tracker signature exactly.
     */
    @Override
    public void onNearbyScreenCardPressed(final Facility facility, final int facilityPosition, final Product product, final int cardPosition, final NearbyTab currentTab) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNearbyScreenCardPressed(facility, facilityPosition, product, cardPosition, currentTab);
            }
        });
    }


    /**
     * The item reference is captured for later use. Trackers read its state when the task runs,
     * not when the view was created.
     */
    @Override
    public void onNearbyScreenSuperContentViewCreated(final SuperContent item) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNearbyScreenSuperContentViewCreated(item);
            }
        });
    }

    /**
     * name and type are both Strings, so an accidental swap would compile silently. The inner call
     * keeps the declared order: superContent, name, type, position.
     */
    @Override
    public void onNearbyScreenSuperItemPressed(final SuperContent superContent, final String name, final String type, final int position) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNearbyScreenSuperItemPressed(superContent, name, type, position);
            }
        });
    }

    /**
     * The shown event and the profile-completion event below are independent. Neither depends on
     * the other having been sent first.
     */
    @Override
    public void onUserDetailsScreenShown() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onUserDetailsScreenShown();
            }
        });
    }

    @Override
    public void onUserDetailsScreenProfileCompletion() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onUserDetailsScreenProfileCompletion();
            }
        });
    }

    /**
     * The topic is captured by reference and delivered to each tracker in turn.
     */
    @Override
    public void onTopicScreenShown(final Topic topic) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onTopicScreenShown(topic);
            }
        });
    }

    /**
     * Here position comes before the object. Other forwarders, such as
     * onShoppingListScreenItemEditPressed, put it after, and each one mirrors its own Tracker
     * signature.
     */
    @Override
    public void onTopicScreenOfferPressed(final int position, final Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onTopicScreenOfferPressed(position, offer);
            }
        });
    }

    @Override
    public void onTopicScreenCataloguePressed(final int position, final Catalogue catalogue) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onTopicScreenCataloguePressed(position, catalogue);
            }
        });
    }

    /**
     * Each company store-list event has a shopping-center twin below that takes a ShoppingCenter.
     * A tracker must implement both to see both.
     */
    @Override
    public void onCompanyStoreListBackPressed(final Company company) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCompanyStoreListBackPressed(company);
            }
        });
    }

    @Override
    public void onShoppingCenterStoreListBackPressed(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterStoreListBackPressed(shoppingCenter);
            }
        });
    }

    /**
     * The tab openings for "all" and "open" are separate methods, so the chosen tab is conveyed by
     * the method name alone.
     */
    @Override
    public void onCompanyStoreListAllTabOpened(final Company company) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCompanyStoreListAllTabOpened(company);
            }
        });
    }

    @Override
    public void onShoppingCenterStoreListAllTabOpened(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterStoreListAllTabOpened(shoppingCenter);
            }
        });
    }

    @Override
    public void onCompanyStoreListOpenTabOpened(final Company company) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCompanyStoreListOpenTabOpened(company);
            }
        });
    }

    @Override
    public void onShoppingCenterStoreListOpenTabOpened(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterStoreListOpenTabOpened(shoppingCenter);
            }
        });
    }

    /**
     * Shown events are forwarded once per call. Any de-duplication of repeated shows would have to
     * happen in the trackers.
     */
    @Override
    public void onCompanyStoreListShown(final Company company) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCompanyStoreListShown(company);
            }
        });
    }

    @Override
    public void onShoppingCenterStoreListShown(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterStoreListShown(shoppingCenter);
            }
        });
    }

    /**
     * The list reference is shared with trackers, not copied. Elements the caller adds or removes
     * before the task runs are what trackers iterate over, and an empty list is forwarded as is.
     */
    @Override
    public void onCompanyStoreListInitialized(final List<Store> stores) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCompanyStoreListInitialized(stores);
            }
        });
    }

    /**
     * The int position is captured at call time, paired with the store that was pressed.
     */
    @Override
    public void onCompanyStoreListStorePressed(final int position, final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCompanyStoreListStorePressed(position, store);
            }
        });
    }

    /**
     * This mirrors the company variant above, with the same argument order of position then store.
     */
    @Override
    public void onShoppingCenterStoreListStorePressed(final int position, final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterStoreListStorePressed(position, store);
            }
        });
    }

    /**
     * Here position precedes the item, while the edit and check-change forwarders below take the
     * item first. Each follows its own Tracker signature.
     */
    @Override
    public void onShoppingListScreenItemDeleted(final int position, final ShoppingListItem item) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingListScreenItemDeleted(position, item);
            }
        });
    }

    @Override
    public void onShoppingListScreenItemEditPressed(final ShoppingListItem item, final int position) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingListScreenItemEditPressed(item, position);
            }
        });
    }

    /**
     * Item, position and checked state are fixed when the task is created. Rapid check and uncheck
     * calls arrive at trackers as separate tasks, each with its own boolean.
     */
    @Override
    public void onShoppingListScreenItemCheckChange(final ShoppingListItem item, final int position, final boolean checked) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingListScreenItemCheckChange(item, position, checked);
            }
        });
    }

    /**
     * The query and the result count are forwarded as given. A count of zero is still reported,
     * and a null query reaches trackers as null.
     */
    @Override
    public void onShoppingListScreenSearchPerformed(final String lastSearchQuery, final int resultCount) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingListScreenSearchPerformed(lastSearchQuery, resultCount);
            }
        });
    }

    /**
     * item and body are two separate references, and both are passed along untouched. The position
     * int is copied at call time.
     */
    @Override
    public void onShoppingListScreenItemAdded(final int position, final ShoppingListItem item, final ShoppingListItemBody body) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingListScreenItemAdded(position, item, body);
            }
        });
    }

    @Override
    public void onShoppingListScreenShown() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingListScreenShown();
            }
        });
    }

    /**
     * The offer press on the shopping list carries the list item rather than an Offer, together
     * with its position.
     */
    @Override
    public void onShoppingListScreenOfferPressed(final int position, final ShoppingListItem item) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingListScreenOfferPressed(position, item);
            }
        });
    }

    @Override
    public void onShoppingListScreenSharePressed() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingListScreenSharePressed();
            }
        });
    }

    /**
     * Every shopping-center-screen event forwards the ShoppingCenter it was given. Trackers get no
     * extra context from this class.
     */
    @Override
    public void onShoppingCenterScreenShown(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenShown(shoppingCenter);
            }
        });
    }

    @Override
    public void onShoppingCenterScreenHomePressed(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenHomePressed(shoppingCenter);
            }
        });
    }

    @Override
    public void onShoppingCenterScreenSearchPressed(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenSearchPressed(shoppingCenter);
            }
        });
    }

    @Override
    public void onShoppingCenterScreenPhonePressed(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenPhonePressed(shoppingCenter);
            }
        });
    }

    @Override
    public void onShoppingCenterScreenWebPressed(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenWebPressed(shoppingCenter);
            }
        });
    }

    /**
     * Both the center and the pressed store are forwarded, in that order.
     */
    @Override
    public void onShoppingCenterScreenStorePressed(final ShoppingCenter shoppingCenter, final Store store) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenStorePressed(shoppingCenter, store);
            }
        });
    }

    @Override
    public void onShoppingCenterScreenViewOnMapPressed(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenViewOnMapPressed(shoppingCenter);
            }
        });
    }

    @Override
    public void onShoppingCenterScreenShowAllStoresPressed(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenShowAllStoresPressed(shoppingCenter);
            }
        });
    }


    @Override
    public void onShoppingCenterScreenWorkingHoursExpanded(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenWorkingHoursExpanded(shoppingCenter);
            }
        });
    }

    /**
     * Offer and catalogue presses on this screen carry only a position and the center, not the
     * pressed item itself.
     */
    @Override
    public void onShoppingCenterScreenOfferPressed(final int position, final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenOfferPressed(position, shoppingCenter);
            }
        });
    }

    @Override
    public void onShoppingCenterScreenCataloguePressed(final int position, final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenCataloguePressed(position, shoppingCenter);
            }
        });
    }

    /**
     * This can be called once per displayed product, producing one task per product.
     */
    @Override
    public void onShoppingCenterScreenProductDisplayed(final Product product) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenProductDisplayed(product);
            }
        });
    }

    /**
     * The boolean comes first, matching the store-screen version. It is captured by value, so
     * later toggles do not alter this task.
     */
    @Override
    public void onShoppingCenterScreenSubscriptionStateChanged(final boolean isSubscribed, final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenSubscriptionStateChanged(isSubscribed, shoppingCenter);
            }
        });
    }

    @Override
    public void onShoppingCenterScreenSubscriptionLabelPressed(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenSubscriptionLabelPressed(shoppingCenter);
            }
        });
    }

    /**
     * A back press is forwarded like any other event. Nothing here flushes or waits for earlier
     * tasks before it is queued.
     */
    @Override
    public void onShoppingCenterScreenBackPressed(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onShoppingCenterScreenBackPressed(shoppingCenter);
            }
        });
    }

    /**
     * The shown and back-pressed events for search are independent forwarders with no pairing
     * enforced.
     */
    @Override
    public void onSearchScreenShown() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onSearchScreenShown();
            }
        });
    }

    @Override
    public void onSearchScreenBackPressed() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onSearchScreenBackPressed();
            }
        });
    }

    /**
     * These parameters are not final. They are only effectively final, and assigning to either
     * would stop the lambda from compiling.
     */
    @Override
    public void onSearchScreenOfferPressed(int position, Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onSearchScreenOfferPressed(position, offer);
            }
        });
    }

    @Override
    public void onSearchScreenCataloguePressed(int position, Catalogue catalogue) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onSearchScreenCataloguePressed(position, catalogue);
            }
        });
    }

    /**
     * The position int and the facility reference are forwarded in declared order.
     */
    @Override
    public void onSearchScreenFacilityPressed(final int position, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onSearchScreenFacilityPressed(position, facility);
            }
        });
    }

    @Override
    public void onSearchScreenProductShown(final Product product) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onSearchScreenProductShown(product);
            }
        });
    }

    /**
     * The term and result count are captured together. For example, a call with ("milk", 0)
     * reaches every tracker as exactly that pair.
     */
    @Override
    public void onSearchScreenSearchTrackingRequested(final String term, final int resultsCount) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onSearchScreenSearchTrackingRequested(term, resultsCount);
            }
        });
    }

    /**
     * Offer-screen events mostly pass the offer, and often the facility too. Each tracker receives
     * the references as given, without copies.
     */
    @Override
    public void onOfferScreenBackPressed(final Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenBackPressed(offer);
            }
        });
    }

    /**
     * The offer and facility travel together. Either may be null as far as this class is
     * concerned.
     */
    @Override
    public void onOfferScreenFacilityPressed(final Offer offer, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenFacilityPressed(offer, facility);
            }
        });
    }

    @Override
    public void onOfferScreenSharePressed(final Offer offer, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenSharePressed(offer, facility);
            }
        });
    }

    @Override
    public void onOfferScreenPhonePressed(final Offer offer, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenPhonePressed(offer, facility);
            }
        });
    }

    @Override
    public void onOfferScreenHomePressed(final Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenHomePressed(offer);
            }
        });
    }

    @Override
    public void onOfferScreenSearchPressed(final Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenSearchPressed(offer);
            }
        });
    }

    @Override
    public void onOfferScreenDescriptionPressed(final Offer offer, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenDescriptionPressed(offer, facility);
            }
        });
    }

    /**
     * The int position refers to the similar offer pressed and is captured at call time.
     */
    @Override
    public void onOfferScreenSimilarOfferPressed(final int position, final Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenSimilarOfferPressed(position, offer);
            }
        });
    }

    /**
     * Buy-in-store and buy-online are separate methods with identical arguments, so the channel is
     * conveyed by the method name.
     */
    @Override
    public void onOfferScreenBuyInStorePressed(final Offer offer, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenBuyInStorePressed(offer, facility);
            }
        });
    }

    @Override
    public void onOfferScreenBuyOnlinePressed(final Offer offer, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenBuyOnlinePressed(offer, facility);
            }
        });
    }

    /**
     * Only the confirmation is forwarded here. The calendar press itself is a separate event
     * below.
     */
    @Override
    public void onOfferScreenAddCalendarEventConfirmed(final Offer offer, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenAddCalendarEventConfirmed(offer, facility);
            }
        });
    }

    /**
     * The shown event carries both offer and facility, unlike back, home and search, which carry
     * only the offer.
     */
    @Override
    public void onOfferScreenShown(final Offer offer, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenShown(offer, facility);
            }
        });
    }

    @Override
    public void onOfferScreenAddToShoppingListPressed(final Offer offer, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenAddToShoppingListPressed(offer, facility);
            }
        });
    }

    @Override
    public void onOfferScreenCalendarPressed(final Offer offer, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenCalendarPressed(offer, facility);
            }
        });
    }

    /**
     * This is the per-product view-created event for the offer screen, queued once per call.
     */
    @Override
    public void onOfferScreenProductViewCreated(final Product product) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenProductViewCreated(product);
            }
        });
    }


    /**
     * Pressed and swiped are distinct events with the same single argument, so trackers can count
     * each gesture separately.
     */
    @Override
    public void onOfferScreenOpenPriorityOffersPressed(final Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenOpenPriorityOffersPressed(offer);
            }
        });
    }

    @Override
    public void onOfferScreenOpenPriorityOffersSwiped(final Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onOfferScreenOpenPriorityOffersSwiped(offer);
            }
        });
    }

    /**
     * The priority offer events each forward just the offer reference.
     */
    @Override
    public void onPriorityOfferDetailsScreenShown(final Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onPriorityOfferDetailsScreenShown(offer);
            }
        });
    }

    @Override
    public void onPriorityOfferDetailsScreenExternalLinkPressed(final Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onPriorityOfferDetailsScreenExternalLinkPressed(offer);
            }
        });
    }

    @Override
    public void onPriorityOfferDetailsScreenFacilityPressed(final Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onPriorityOfferDetailsScreenFacilityPressed(offer);
            }
        });
    }

    @Override
    public void onPriorityOfferDetailsScreenOpenDetailsPressed(final Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onPriorityOfferDetailsScreenOpenDetailsPressed(offer);
            }
        });
    }

    /**
     * The switch state is captured by value. A switch flipped on and then off yields two tasks
     * carrying true and then false.
     */
    @Override
    public void onNotificationSettingsDailyNotificationSwitchChanged(final boolean enabled) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationSettingsDailyNotificationSwitchChanged(enabled);
            }
        });
    }

    @Override
    public void onNotificationSettingsManualNotificationsSwitchChanged(final boolean enabled) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationSettingsManualNotificationsSwitchChanged(enabled);
            }
        });
    }

    /**
     * The subscription info object is forwarded unchanged when an item is disabled.
     */
    @Override
    public void onNotificationSettingsItemDisabled(final SubscriptionInfo subscriptionInfo) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationSettingsItemDisabled(subscriptionInfo);
            }
        });
    }

    @Override
    public void onNotificationSettingsShown() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationSettingsShown();
            }
        });
    }

    /**
     * Notification-press events forward the push payload reference. Some forwarders also pass the
     * resolved model object.
     */
    @Override
    public void onDailyNotificationPressed(final PushNotificationPayload payload) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onDailyNotificationPressed(payload);
            }
        });
    }


    @Override
    public void onNotificationTopicPressed(final PushNotificationPayload payload) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationTopicPressed(payload);
            }
        });
    }

    /**
     * This one receives a ShoppingCenter rather than a payload, and forwards it alone.
     */
    @Override
    public void onNotificationShoppingCenterPressed(final ShoppingCenter shoppingCenter) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationShoppingCenterPressed(shoppingCenter);
            }
        });
    }

    @Override
    public void onNotificationCatalogueExpiredPressed(final PushNotificationPayload payload) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationCatalogueExpiredPressed(payload);
            }
        });
    }

    /**
     * The payload and catalogue are both forwarded, in that order.
     */
    @Override
    public void onNotificationCataloguePressed(final PushNotificationPayload payload, final Catalogue catalogue) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationCataloguePressed(payload, catalogue);
            }
        });
    }

    @Override
    public void onNotificationOfferExpiredPressed(final PushNotificationPayload payload) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationOfferExpiredPressed(payload);
            }
        });
    }

    @Override
    public void onNotificationOfferPressed(final PushNotificationPayload payload, final Offer offer) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationOfferPressed(payload, offer);
            }
        });
    }

    /**
     * The Store parameter is named data here. It is passed straight through as the second
     * argument.
     */
    @Override
    public void onNotificationCompanyPressed(final PushNotificationPayload payload, final Store data) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationCompanyPressed(payload, data);
            }
        });
    }

    @Override
    public void onNotificationPromotionPressed(final PushNotificationPayload payload) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationPromotionPressed(payload);
            }
        });
    }


    @Override
    public void onNotificationCenterScreenShown() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationCenterScreenShown();
            }
        });
    }

    /**
     * The pressed notification is captured by reference for every tracker.
     */
    @Override
    public void onNotificationCenterScreenNotificationPressed(final Notification notification) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onNotificationCenterScreenNotificationPressed(notification);
            }
        });
    }

    /**
     * Marker-item events pass the facility brand string first and the catalogue second.
     */
    @Override
    public void onMarkerItemsScreenOfferLinkPressed(final String facilityBrand, final Catalogue catalogue) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onMarkerItemsScreenOfferLinkPressed(facilityBrand, catalogue);
            }
        });
    }

    @Override
    public void onMarkerItemsScreenExternalLinkPressed(final String facilityBrand, final Catalogue catalogue) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onMarkerItemsScreenExternalLinkPressed(facilityBrand, catalogue);
            }
        });
    }

    @Override
    public void onMarkerItemsScreenShoppingListLinkPressed(final String facilityBrand, final Catalogue catalogue) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onMarkerItemsScreenShoppingListLinkPressed(facilityBrand, catalogue);
            }
        });
    }

    /**
     * offerId is a long captured by value, so it cannot change between this call and the trackers
     * seeing it.
     */
    @Override
    public void onMarkerItemsScreenShoppingListItemAdded(final String facilityBrand, final Catalogue catalogue, final long offerId) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onMarkerItemsScreenShoppingListItemAdded(facilityBrand, catalogue, offerId);
            }
        });
    }

    @Override
    public void onMarkerItemsScreenShoppingListItemRemoved(final String facilityBrand, final Catalogue catalogue) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onMarkerItemsScreenShoppingListItemRemoved(facilityBrand, catalogue);
            }
        });
    }

    @Override
    public void onMarkerItemsScreenShareOfferPressed(final String facilityBrand, final Catalogue catalogue) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onMarkerItemsScreenShareOfferPressed(facilityBrand, catalogue);
            }
        });
    }

    /**
     * The brand, catalogue and int position are forwarded in declared order.
     */
    @Override
    public void onCatalogueScreenSimilarCataloguePressed(final String facilityBrand, final Catalogue catalogue, final int position) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCatalogueScreenSimilarCataloguePressed(facilityBrand, catalogue, position);
            }
        });
    }

    /**
     * isLastPage is a boolean captured per call. For example, paging through a five-page catalogue
     * yields five tasks, with true on the last.
     */
    @Override
    public void onCatalogueScreenPageDisplayed(final boolean isLastPage, final Catalogue catalogue, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCatalogueScreenPageDisplayed(isLastPage, catalogue, facility);
            }
        });
    }

    /**
     * This parameter is not final, only effectively final. The lambda depends on it never being
     * reassigned.
     */
    @Override
    public void onCatalogueScreenSimilarCatalogueDisplayed(Catalogue catalogue) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCatalogueScreenSimilarCatalogueDisplayed(catalogue);
            }
        });
    }

    @Override
    public void onCatalogueScreenNextCataloguePressed(final Catalogue catalogue, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCatalogueScreenNextCataloguePressed(catalogue, facility);
            }
        });
    }

    @Override
    public void onCatalogueScreenPreviousCataloguePressed(final Catalogue catalogue, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCatalogueScreenPreviousCataloguePressed(catalogue, facility);
            }
        });
    }

    /**
     * This shares its argument list with the page-displayed forwarder, so only the method name
     * separates whole-screen from per-page events.
     */
    @Override
    public void onCatalogueScreenDisplayed(final boolean isLastPage, final Catalogue catalogue, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCatalogueScreenDisplayed(isLastPage, catalogue, facility);
            }
        });
    }

    /**
     * The close event also carries isLastPage, captured at call time.
     */
    @Override
    public void onCatalogueScreenClosePressed(final boolean isLastPage, final Catalogue catalogue, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCatalogueScreenClosePressed(isLastPage, catalogue, facility);
            }
        });
    }

    /**
     * These parameters are not final. Keeping them unassigned is what lets the lambda capture
     * them.
     */
    @Override
    public void onCatalogueScreenFacilityPressed(Catalogue catalogue, Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCatalogueScreenFacilityPressed(catalogue, facility);
            }
        });
    }

    @Override
    public void onCatalogueScreenSharePressed(Catalogue catalogue, Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCatalogueScreenSharePressed(catalogue, facility);
            }
        });
    }

    @Override
    public void onCatalogueScreenSubscriptionLabelPressed(Catalogue catalogue, Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCatalogueScreenSubscriptionLabelPressed(catalogue, facility);
            }
        });
    }

    /**
     * The subscription flag comes first, ahead of catalogue and facility, as in the other
     * subscription-change forwarders.
     */
    @Override
    public void onCatalogueScreenSubscriptionStatusChanged(final boolean subscribed, final Catalogue catalogue, final Facility facility) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onCatalogueScreenSubscriptionStatusChanged(subscribed, catalogue, facility);
            }
        });
    }

    /**
     * Promotion-screen events each forward the single promotion reference.
     */
    @Override
    public void onPromotionScreenShown(final Promotion promotion) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onPromotionScreenShown(promotion);
            }
        });
    }

    @Override
    public void onPromotionScreenGalleryPressed(final Promotion promotion) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onPromotionScreenGalleryPressed(promotion);
            }
        });
    }

    @Override
    public void onPromotionScreenActionButtonPressed(final Promotion promotion) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onPromotionScreenActionButtonPressed(promotion);
            }
        });
    }

    /**
     * This is fired per subscription added, and forwards only the subscription info.
     */
    @Override
    public void onSubscriptionAdded(final SubscriptionInfo subscriptionInfo) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onSubscriptionAdded(subscriptionInfo);
            }
        });
    }

    /**
     * The shown event and the order-success event both forward the loyalty reward reference.
     */
    @Override
    public void onLoyaltyRewardScreenShown(final LoyaltyReward loyaltyReward) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onLoyaltyRewardScreenShown(loyaltyReward);
            }
        });
    }

    @Override
    public void onLoyaltyRewardScreenOrderSuccess(LoyaltyReward loyaltyReward) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onLoyaltyRewardScreenOrderSuccess(loyaltyReward);
            }
        });
    }

    /**
     * The location-related events here carry no arguments, so trackers learn only that they
     * occurred.
     */
    @Override
    public void onLocationsScreenShown() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onLocationsScreenShown();
            }
        });
    }

    @Override
    public void onLocationsScreenLocationChanged() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onLocationsScreenLocationChanged();
            }
        });
    }

    @Override
    public void onLocationEditScreenLocationChanged() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onLocationEditScreenLocationChanged();
            }
        });
    }


    /**
     * pageView and sourceId are fixed at call time. The long is copied, while pageView is captured
     * by reference.
     */
    @Override
    public void onGalleryScreenShown(final PageView pageView, final long sourceId) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onGalleryScreenShown(pageView, sourceId);
            }
        });
    }

    @Override
    public void onLoyaltyScreenShown() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onLoyaltyScreenShown();
            }
        });
    }

    /**
     * This is a parameterless event, still dispatched through the executor.
     */
    @Override
    public void onStaticPageShown() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onStaticPageShown();
            }
        });
    }

    /**
     * The String array is shared by reference with every tracker. Changes to its elements by the
     * caller before the task runs, or by a tracker earlier in the loop, are seen by trackers that
     * run later.
     */
    @Override
    public void onWebViewShown(final XITIChapter xitiChapter, final String[] xitiParams) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onWebViewShown(xitiChapter, xitiParams);
            }
        });
    }

    /**
     * The geofence item is forwarded unchanged to each tracker.
     */
    @Override
    public void onGeofenceRegistered(final GeofenceItem geofenceItem) {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onGeofenceRegistered(geofenceItem);
            }
        });
    }

    /**
     * Trackers are told only that the task ran. No result data is passed.
     */
    @Override
    public void onLocationUpdateTaskPerformed() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onLocationUpdateTaskPerformed();
            }
        });
    }

    /**
     * This forwards the close press with no arguments, like the other parameterless events.
     */
    @Override
    public void onPriorityOffersListScreenClosePressed() {
        execute(() -> {
            for (Tracker tracker : trackers) {
                tracker.onPriorityOffersListScreenClosePressed();
            }
        });
    }

    /**
     * Every public method funnels through this helper, so any change to how tasks are submitted
     * applies to all events at once.
     */
    private void execute(Runnable runnable) {
        // Under the Executor contract this may throw RejectedExecutionException if the task cannot
        // be accepted. That exception surfaces on the caller's thread, from the event method it
        // called.
        executor.execute(runnable);
    }
}
