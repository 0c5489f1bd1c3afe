/*
 * Drives the shopping center details screen. init(view, id) stores the view and id, and the first
 * onResume calls fetchData, which combines four repository streams (details, content, gallery,
 * stores) into one ShoppingCenterDetailsData on an IO thread and delivers it to the view on the
 * main thread. The resulting detailsData and shoppingCenter fields are shared state that most
 * press handlers read, so those handlers expect a load to have succeeded; only home, back and
 * search check shoppingCenter for null. Content and store paging append to the same detailsData
 * and toggle flags the view polls. Subscription toggling and the tutorial go through
 * SubscriptionsController and TutorialController, and most actions are reported to the Tracker.
 */
package com.welvenor.android.disu.shoppingcenters;

import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Gallery;
import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.SubscribedShoppingCenterInfo;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.core.mvp.BaseLifecyclePresenterImpl;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.ContentListData;
import com.welvenor.android.disu.repository.scheme.DetailsData;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tracking.enums.PageView;
import com.welvenor.android.disu.tutorial.TutorialController;

import hugo.weaving.DebugLog;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class ShoppingCenterPresenterImpl extends BaseLifecyclePresenterImpl<ShoppingCenterView>
        implements ShoppingCenterPresenter {

    /**
     * Delay handed to view.showSubscriptionTutorial when the tutorial appears on its own after a
     * load; the manual value of 0 is used when the user taps the subscription label, so it shows
     * at once.
     */
    private static final int AUTOMATIC_SUBSCRIPTION_TUTORIAL_DELAY = 1000;
    private static final int MANUAL_SUBSCRIPTION_TUTORIAL_DELAY = 0;

    private final DataRepository dataRepository;
    private final LocationController locationController;
    private final SubscriptionsController subscriptionsController;
    private final Tracker tracker;
    private final LocaleController localeController;
    private final TutorialController tutorialController;

    /**
     * Set only by init(view, id) and read only by fetchData; it keeps its default of 0 if init saw
     * the invalid id and closed.
     */
    private long id;
    /**
     * Null until the first fetchData onNext. The paging methods and hasLoadedAll* dereference it,
     * so they may only be called after a successful load.
     */
    private ShoppingCenterDetailsData detailsData;
    /**
     * Same object as detailsData.detailsData.data, with the gallery attached. A null value means
     * nothing has loaded yet, and onResume uses that to decide between fetching and refreshing.
     */
    private ShoppingCenter shoppingCenter;
    private ShoppingCenterView view;
    /**
     * Set to true before a page request and back to false in onNext or onError, so the view can
     * check whether a content page is still in flight.
     */
    private boolean isContentLoading;
    private boolean isStoresLoading;
    /**
     * Handle to the latest fetchData stream, cancelled in onDestroy; each retry overwrites it with
     * the new stream.
     */
    private Subscription detailsSubscription;

    @Inject
    ShoppingCenterPresenterImpl(DataRepository dataRepository,
                                LocationController locationController,
                                Tracker tracker,
                                SubscriptionsController subscriptionsController,
                                LocaleController localeController,
                                TutorialController tutorialController) {
        this.dataRepository = dataRepository;
        this.locationController = locationController;
        this.tracker = tracker;
        this.subscriptionsController = subscriptionsController;
        this.localeController = localeController;
        this.tutorialController = tutorialController;
    }

    /**
     * Used when the screen was opened without an id. It logs, then closes through the given view
     * without storing it.
     */
    @Override
    public void init(ShoppingCenterView view) {
        Timber.e("Screen launched without necessary extras, closing...");
        view.close();
    }

    /**
     * The view is stored before the check, so close reaches it in both branches. An id equal to
     * SHOPPING_CENTER_ID_INVALID (-1) closes the screen and leaves id unset.
     */
    @Override
    public void init(ShoppingCenterView view, long id) {
        this.view = view;

        if (id == ShoppingCenterView.SHOPPING_CENTER_ID_INVALID) {
            view.close();
        } else {
            this.id = id;
        }
    }

    /**
     * Tracking needs a loaded center but navigation does not, so home still works while loading or
     * after an error.
     */
    @Override
    public void onHomePressed() {
        if (shoppingCenter != null) {
            tracker.onShoppingCenterScreenHomePressed(shoppingCenter);
        }
        view.navigateToHomeScreen();
    }

    /**
     * The view returns false when it cannot start a call, and the error message then shows the
     * center's name and number.
     */
    @Override
    public void onPhonePressed() {
        tracker.onShoppingCenterScreenPhonePressed(shoppingCenter);
        if (!view.startCallIfAvailable(shoppingCenter.getPhoneNumber())) {
            view.showErrorMessagePhoneUnavailable(
                    shoppingCenter.getName(),
                    shoppingCenter.getPhoneNumber()
            );
        }
    }

    @Override
    public void onWebPressed() {
        tracker.onShoppingCenterScreenWebPressed(shoppingCenter);
        view.openUrlInBrowser(shoppingCenter.getExternalUrlWithTracking());
    }

    @Override
    public void onStoreListItemPressed(Store store) {
        tracker.onShoppingCenterScreenStorePressed(shoppingCenter, store);
        view.navigateToStoreScreen(store.getId());
    }

    /**
     * Opens the gallery at the tapped media's index within the gallery that fetchData attached to
     * the center. This tap is not tracked.
     */
    @Override
    public void onGalleryPressed(Media media) {
        view.navigateToGalleryScreen(
                shoppingCenter.getGallery(),
                shoppingCenter.getId(),
                PageView.GALLERY_SHOPPING_CENTER,
                shoppingCenter.getGallery().getMediaPosition(media)
        );
    }

    @Override
    public void onViewOnMapPressed() {
        tracker.onShoppingCenterScreenViewOnMapPressed(shoppingCenter);
        view.openMap(
                shoppingCenter.getLatitude(),
                shoppingCenter.getLongitude(),
                shoppingCenter.getShortAddressFromFacility()
        );
    }

    @Override
    public void onShowAllStoresPressed() {
        tracker.onShoppingCenterScreenShowAllStoresPressed(shoppingCenter);
        view.navigateToAllStoresScreen(shoppingCenter);
    }

    /**
     * position is the item's list index and goes only to the tracker; navigation uses just the
     * offer id.
     */
    @Override
    public void onOfferItemPressed(Offer offer, int position) {
        tracker.onShoppingCenterScreenOfferPressed(position, shoppingCenter);
        view.navigateToOfferScreen(offer.getId());
    }

    @Override
    public void onCatalogueItemPressed(Catalogue catalogue, int position) {
        tracker.onShoppingCenterScreenCataloguePressed(position, shoppingCenter);
        view.navigateToCatalogueScreen(catalogue.getId());
    }

    @Override
    public void onProductItemDisplayed(Product product) {
        tracker.onShoppingCenterScreenProductDisplayed(product);
    }

    /**
     * Restarts the whole four-stream load, showing progress again.
     */
    @Override
    public void onRetryPressed() {
        fetchData();
    }

    @Override
    public void onSubscriptionLabelPressed() {
        showSubscriptionTutorial(MANUAL_SUBSCRIPTION_TUTORIAL_DELAY);
    }

    /**
     * Toggles based on the controller's current state: inactive leads to subscribing, active leads
     * to the unsubscribe path, which may first ask for confirmation.
     */
    @Override
    public void onSubscriptionPressed() {
        final boolean shouldSubscribe = !subscriptionsController.isShoppingCenterSubscriptionActivated(shoppingCenter);

        if (shouldSubscribe) {
            handleSubscribe();
        } else {
            handleUnsubscribe();
        }
    }

    /**
     * The view is switched to subscribed right after the controller call, without waiting for any
     * result.
     */
    private void handleSubscribe() {
        subscriptionsController.activateSubscription(getSubscribedShoppingCenterInfo());
        tracker.onShoppingCenterScreenSubscriptionStateChanged(true, shoppingCenter);
        view.changeSubscriptionState(true);
    }

    /**
     * When the controller says the info dialog is due, deactivation waits until the user confirms
     * through onUnsubscribeConfirmed. Otherwise it happens immediately.
     */
    private void handleUnsubscribe() {
        if (subscriptionsController.shouldShowUnsubscribeInfoDialog()) {
            view.showUnsubscribeInfoDialog();
        } else {
            deactivateSubscription();
        }
    }

    /**
     * Passing dontShowAgain = true stores false for the dialog flag, so later unsubscribes go
     * straight to deactivateSubscription.
     */
    @Override
    public void onUnsubscribeConfirmed(boolean dontShowAgain) {
        subscriptionsController.setShouldShowUnsubscribeInfoDialog(!dontShowAgain);
        deactivateSubscription();
    }

    private void deactivateSubscription() {
        subscriptionsController.deactivateSubscription(getSubscribedShoppingCenterInfo());
        view.changeSubscriptionState(false);
        tracker.onShoppingCenterScreenSubscriptionStateChanged(false, shoppingCenter);
    }

    /**
     * Activation and deactivation both build their key here, so both refer to the same center with
     * the SHOPPING_CENTER_NOTIFICATIONS type.
     */
    @NonNull
    private SubscribedShoppingCenterInfo getSubscribedShoppingCenterInfo() {
        return new SubscribedShoppingCenterInfo(
                shoppingCenter,
                SubscriptionInfo.SubscriptionType.SHOPPING_CENTER_NOTIFICATIONS
        );
    }

    @Override
    public void onBackPressed() {
        if (shoppingCenter != null) {
            tracker.onShoppingCenterScreenBackPressed(shoppingCenter);
        }
    }

    /**
     * Requests the page at the nextUrl of the current pagination. On success it appends the items
     * to detailsData and replaces the pagination, so the next call uses the following URL and
     * hasLoadedAllContent reflects the new page; only the new items go to the view. On error it
     * only clears the flag, so the view can ask again.
     */
    @Override
    public void onLoadMoreContentRequested() {
        isContentLoading = true;

        dataRepository.loadMoreContent(detailsData.contentData.getNextUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContentListData<Content>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isContentLoading = false;
                    }

                    @Override
                    public void onNext(ContentListData<Content> contentListData) {
                        detailsData.addMoreContent(contentListData.getData());
                        detailsData.contentData.setPagination(contentListData.getPagination());
                        view.addLoadedContent(contentListData.getData(), contentListData.hasMore());
                        isContentLoading = false;
                    }
                });
    }

    @Override
    public boolean isContentLoading() {
        return isContentLoading;
    }

    /**
     * True once the most recent pagination reports no further content page.
     */
    @Override
    public boolean hasLoadedAllContent() {
        return !detailsData.hasMoreContent();
    }

    /**
     * Same flow as content paging, using the store list's nextUrl and pagination and the
     * isStoresLoading flag.
     */
    @Override
    public void onLoadMoreStoresRequested() {
        isStoresLoading = true;
        dataRepository.loadMoreStores(detailsData.storeListData.getNextUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContentListData<Store>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @DebugLog
                    @Override
                    public void onError(Throwable e) {
                        isStoresLoading = false;
                    }

                    @Override
                    public void onNext(ContentListData<Store> storeListData) {
                        detailsData.addMoreStores(storeListData.getData());
                        detailsData.storeListData.setPagination(storeListData.getPagination());
                        view.addLoadedStores(storeListData.getData(), storeListData.hasMore());
                        isStoresLoading = false;
                    }
                });
    }

    @Override
    public boolean isStoresLoading() {
        return isStoresLoading;
    }

    @Override
    public boolean hasLoadedAllStores() {
        return !detailsData.hasMoreStores();
    }

    @Override
    public void onSearchPressed() {
        if (shoppingCenter != null) {
            tracker.onShoppingCenterScreenSearchPressed(shoppingCenter);
        }
        view.navigateToSearchScreen();
    }

    @Override
    public void onWorkingHoursExpanded() {
        tracker.onShoppingCenterScreenWorkingHoursExpanded(shoppingCenter);
    }

    /**
     * The first resume with nothing loaded starts the fetch, and so does a resume after a failed
     * fetch, since shoppingCenter is still null. Later resumes only track the screen again and
     * re-read the subscription state from the controller, so the button matches it.
     */
    @Override
    public void onResume() {
        if (shoppingCenter != null) {
            tracker.onShoppingCenterScreenShown(shoppingCenter);
            view.refreshSubscriptionState(
                    subscriptionsController.isShoppingCenterSubscriptionActivated(shoppingCenter)
            );
        } else {
            fetchData();
        }
    }

    /**
     * Cancels the details load so its callbacks no longer reach the view. It is null if no fetch
     * has started.
     */
    @Override
    public void onDestroy() {
        if (detailsSubscription != null) {
            detailsSubscription.unsubscribe();
        }
    }

    /**
     * combineLatest emits only after all four sources have emitted, and again whenever any one of
     * them emits later. Each emission builds a fresh ShoppingCenterDetailsData, so onNext would
     * reinitialize the view once per extra emission. An error from any source ends the stream and
     * shows the error state.
     */
    private void fetchData() {
        view.showProgress();

        detailsSubscription = Observable
                .combineLatest(dataRepository.getShoppingCenterDetails(id),
                        dataRepository.getShoppingCenterContent(id),
                        dataRepository.getShoppingCenterGallery(id),
                        dataRepository.getShoppingCenterStores(id),
                        ShoppingCenterDetailsData::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShoppingCenterDetailsData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @DebugLog
                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(ShoppingCenterDetailsData shoppingCenterDetailsData) {
                        // The center comes from the details payload and gets the separately loaded
                        // gallery, which onGalleryPressed later reads from the center.
                        detailsData = shoppingCenterDetailsData;
                        shoppingCenter = detailsData.detailsData.data;
                        shoppingCenter.setGallery(shoppingCenterDetailsData.gallery);

                        final boolean shouldShowAds = shoppingCenterDetailsData.shouldShowAds();

                        // Location, subscription state and locale are read from their controllers
                        // at this moment; ad flag and targeting come from the details response
                        // meta.
                        view.initializeView(
                                shoppingCenter,
                                shoppingCenterDetailsData.contentData.getData(),
                                shoppingCenterDetailsData.hasMoreContent(),
                                shoppingCenterDetailsData.storeListData.getData(),
                                shoppingCenterDetailsData.hasMoreStores(),
                                locationController.getLocation(),
                                shouldShowAds,
                                subscriptionsController.isShoppingCenterSubscriptionActivated(shoppingCenter),
                                detailsData.detailsData.meta.adServerTargeting,
                                localeController.getLocale()
                        );
                        tracker.onShoppingCenterScreenShown(shoppingCenter);
                        // Runs after initializeView, so the tutorial appears over a filled screen.
                        handleSubscriptionTutorial();
                    }
                });
    }

    /**
     * The automatic tutorial appears only when the controller allows it, with the longer delay.
     */
    private void handleSubscriptionTutorial() {
        if (tutorialController.shouldShowSubscriptionScreenOnShoppingCenterScreen()) {
            showSubscriptionTutorial(AUTOMATIC_SUBSCRIPTION_TUTORIAL_DELAY);
        }
    }

    /**
     * Both the manual and automatic paths report the tutorial as seen to the controller right
     * after asking the view to show it.
     */
    private void showSubscriptionTutorial(int animationDelay) {
        view.showSubscriptionTutorial(animationDelay);
        tutorialController.onShoppingCenterScreenSubscriptionTutorialSeen();
    }

    /**
     * Holds the four results of one load. Paging later extends its lists in place, so the same
     * instance answers the hasMore checks after every page.
     */
    static class ShoppingCenterDetailsData {
        final DetailsData<ShoppingCenter> detailsData;
        final ContentListData<Content> contentData;
        final Gallery gallery;
        final ContentListData<Store> storeListData;

        ShoppingCenterDetailsData(DetailsData<ShoppingCenter> detailsData,
                                  ContentListData<Content> contentData,
                                  Gallery gallery,
                                  ContentListData<Store> storeListData) {
            this.detailsData = detailsData;
            this.contentData = contentData;
            this.gallery = gallery;
            this.storeListData = storeListData;
        }

        /**
         * Reads the showAds flag from the details response meta.
         */
        boolean shouldShowAds() {
            return detailsData.meta.showAds;
        }

        void addMoreContent(List<Content> contentList) {
            contentData.addData(contentList);
        }

        boolean hasMoreContent() {
            return contentData.hasMore();
        }

        void addMoreStores(List<Store> moreStores) {
            storeListData.addData(moreStores);
        }

        boolean hasMoreStores() {
            return storeListData.hasMore();
        }
    }
}
