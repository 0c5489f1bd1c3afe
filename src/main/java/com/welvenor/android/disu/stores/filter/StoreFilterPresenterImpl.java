/*
 * Drives a screen that lists one store's content filtered to one category. The view first calls an
 * init overload, then lifecycle and UI callbacks. On resume, if no store has loaded yet,
 * requestInitialPage zips three sources: the store details, the category (fetched only when init
 * did not pass one in) and the first content page. It then fills the view, refreshes the
 * subscription state and may show the subscription tutorial. loadMore appends further pages by
 * following the stored next URL, and isLoading keeps requests from overlapping. The subscription
 * and tutorial handlers read store and storeCategory, so they assume the initial page has arrived.
 */
package com.welvenor.android.disu.stores.filter;

import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.SubscribedCompanyCategoryInfo;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.ContentListData;
import com.welvenor.android.disu.repository.scheme.DetailsData;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;

import hugo.weaving.DebugLog;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class StoreFilterPresenterImpl implements StoreFilterPresenter {

    /**
     * Delays handed to the view's tutorial display: zero when the user taps the subscription
     * label, and the larger value when the tutorial appears on its own after loading.
     */
    private static final int MANUAL_SUBSCRIPTION_TUTORIAL_DELAY = 0;
    private static final int AUTOMATIC_SUBSCRIPTION_TUTORIAL_DELAY = 1000;

    private final DataRepository dataRepository;
    private final AuthSessionController authSessionController;
    private final Tracker tracker;
    private final LocationController locationController;
    private final SubscriptionsController subscriptionController;
    private final LocaleController localeController;
    private final TutorialController tutorialController;

    /**
     * Set by whichever init overload runs, and read by almost every later callback, so an init
     * call must come first.
     */
    private StoreFilterView view;

    /**
     * Stays null until the first page arrives; loadMore and hasLoadedAllItems read it without a
     * null check, so they rely on requestInitialPage having succeeded.
     */
    private StoreFilterData storeFilterData;
    private long storeId;
    private long categoryId;
    /**
     * Null until the initial page loads; onResume and onBackPressed use this null check to tell
     * whether data is present.
     */
    private Store store;
    private StoreCategory storeCategory;
    /**
     * Set when a request starts and cleared when it succeeds or fails with a shown error; loadMore
     * does nothing while it is set.
     */
    private boolean isLoading;
    private AdServerTargeting adServerTargeting;

    @Inject
    StoreFilterPresenterImpl(DataRepository dataRepository,
                             AuthSessionController authSessionController, Tracker tracker,
                             LocationController locationController,
                             SubscriptionsController subscriptionController,
                             LocaleController localeController,
                             TutorialController tutorialController) {
        this.dataRepository = dataRepository;
        this.authSessionController = authSessionController;
        this.tracker = tracker;
        this.locationController = locationController;
        this.subscriptionController = subscriptionController;
        this.localeController = localeController;
        this.tutorialController = tutorialController;
    }

    /**
     * Handles a launch without store and category extras: it only logs and closes the view,
     * leaving every other field at its default.
     */
    @Override
    public void init(StoreFilterView view) {
        this.view = view;
        Timber.e("Closing store filter view because it started without the necessary extras.");
        view.close();
    }

    /**
     * Used when the category object is already known; categoryId is taken from it, so
     * getStoreCategoryObservable will not fetch the category again.
     */
    @Override
    public void init(StoreFilterView view,
                     long storeId,
                     StoreCategory storeCategory) {
        this.view = view;
        this.storeId = storeId;
        this.storeCategory = storeCategory;
        this.categoryId = storeCategory.getId();
    }

    /**
     * Used when only IDs are known, as from a notification; storeCategory stays null, so the
     * initial request also fetches the category details.
     */
    @Override
    public void init(StoreFilterView view, long storeId, long storeCategoryId) {
        this.view = view;
        this.storeId = storeId;
        this.categoryId = storeCategoryId;
        view.setStartedFromNotification(true);
    }

    /**
     * The back press is tracked only once a store has loaded; the view closes in both cases.
     */
    @Override
    public void onBackPressed() {
        if (store != null) {
            tracker.onStoreDetailsFilterScreenBackPressed(store);
        }
        view.close();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    /**
     * Loads the page on the first resume, and on any resume while no store has arrived; once a
     * store is loaded, a resume only tracks the screen again.
     */
    @Override
    public void onResume() {
        if (store != null) {
            tracker.onStoreDetailsFilterScreenShown(store);
        } else {
            requestInitialPage();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onFilterCancelPressed() {
        view.cancelStoreFilter(storeId);
    }

    @Override
    public void onLoadMore() {
        loadMore();
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * The inverse of the content list's own flag; it reads storeFilterData, so it only gives an
     * answer after the first page arrived.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return !storeFilterData.hasMore();
    }

    /**
     * Store info takes the same path as cancelling the filter and hands storeId back to the view.
     */
    @Override
    public void onStoreInfoPressed() {
        onFilterCancelPressed();
    }

    /**
     * Toggles from the controller's current state for this company and category; unsubscribing may
     * first ask the user to confirm.
     */
    @Override
    public void onSubscriptionPressed() {
        if (!isSubscribed()) {
            activateSubscription();
        } else {
            handleUnsubscribe();
        }
    }

    @Override
    public void onSubscriptionLabelPressed() {
        showSubscriptionTutorial(MANUAL_SUBSCRIPTION_TUTORIAL_DELAY);
    }

    /**
     * Stores the inverse of the checkbox, so ticking it stops the dialog on later unsubscribes;
     * the subscription is then deactivated.
     */
    @Override
    public void onUnsubscribeConfirmed(boolean dontShowAgain) {
        subscriptionController.setShouldShowUnsubscribeInfoDialog(!dontShowAgain);
        deactivateSubscription();
    }

    /**
     * Needs store and storeCategory loaded; on the dialog path, deactivation waits until
     * onUnsubscribeConfirmed runs.
     */
    private void handleUnsubscribe() {
        if (subscriptionController.shouldShowUnsubscribeInfoDialog()) {
            view.showUnsubscribeInfo(store.getCompany().getName(),
                    storeCategory.getCategoryName());
        } else {
            deactivateSubscription();
        }
    }

    /**
     * Activate and deactivate each pair the controller change with the matching status shown in
     * the view.
     */
    private void deactivateSubscription() {
        subscriptionController.deactivateSubscription(getSubscribedCompanyCategoryInfo());
        view.changeSubscriptionStatus(false);
    }

    private void activateSubscription() {
        subscriptionController.activateSubscription(getSubscribedCompanyCategoryInfo());
        view.changeSubscriptionStatus(true);
    }

    @NonNull
    private SubscribedCompanyCategoryInfo getSubscribedCompanyCategoryInfo() {
        return new SubscribedCompanyCategoryInfo(store.getCompany(), storeCategory);
    }

    private void refreshSubscriptionStatus() {
        view.refreshSubscriptionStatus(isSubscribed());
    }

    private boolean isSubscribed() {
        return subscriptionController
                .isCompanyCategorySubscriptionActivated(store.getCompany(), storeCategory);
    }

    @Override
    public void onActionBarPressed() {
        view.scrollToTop();
    }

    @Override
    public void onOfferItemPressed(int position, Offer offer) {
        view.navigateToOfferActivity(offer.getId());
    }

    @Override
    public void onCataloguePressed(int position, Catalogue catalogue) {
        view.navigateToCatalogueActivity(catalogue.getId());
    }

    @Override
    public void onRetryButtonPressed() {
        view.showProgress();
        requestInitialPage();
    }

    /**
     * The zip combiner runs once each source has emitted; the requests run on the io scheduler and
     * the result is delivered on the main thread.
     */
    private void requestInitialPage() {
        isLoading = true;
        Timber.d("Requesting initial page (filtered store offers)");

        Observable
                .zip(dataRepository.getStoreDetailsData(storeId),
                        getStoreCategoryObservable(),
                        dataRepository.getStoreFilterContent(storeId, categoryId),
                        (storeData, category, contentData) -> {
                            // Keep the fetched category and content alongside the store details
                            if (storeCategory == null) {
                                storeCategory = category;
                            }
                            storeFilterData = new StoreFilterData(storeData, contentData);
                            return storeData;
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DetailsData<Store>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @DebugLog
                    @Override
                    public void onError(Throwable e) {
                        // While an auth session or token refresh is in progress, the progress
                        // stays visible and isLoading is left true, so loadMore stays blocked;
                        // otherwise the error view is shown and the flag is cleared.
                        if (authSessionController.isRefreshInProgress() ||
                                authSessionController.isAuthInProgress()) {
                            view.showProgress();
                        } else {
                            view.showError();
                            isLoading = false;
                        }
                    }

                    @Override
                    public void onNext(DetailsData<Store> storeData) {
                        view.hideProgress();
                        // storeCategory is non-null here, because the zip combiner assigns it
                        // whenever init left it null.
                        view.setToolbarTitle(storeCategory.getCategoryName());

                        adServerTargeting = storeData.meta.adServerTargeting;

                        store = storeData.data;
                        // The ad flag comes from the response meta and is copied onto the store
                        // before initView, so the view sees it.
                        store.setShouldShowAds(storeData.meta.showAds);
                        view.initView(store,
                                storeFilterData.contentData.getData(),
                                locationController.getLocation(),
                                storeFilterData.hasMore(),
                                adServerTargeting,
                                storeCategory.getCategoryName(),
                                localeController.getLocale());

                        isLoading = false;

                        // The subscription status and the tutorial both need store, so they run
                        // only after it is assigned above.
                        refreshSubscriptionStatus();
                        handleSubscriptionTutorial();

                        tracker.onStoreDetailsFilterScreenShown(store);
                    }
                });
    }

    /**
     * The automatic tutorial appears only when the tutorial controller allows it, and it uses the
     * longer delay.
     */
    private void handleSubscriptionTutorial() {
        if (tutorialController.shouldShowStoreFilterSubscriptionTutorial()) {
            showSubscriptionTutorial(AUTOMATIC_SUBSCRIPTION_TUTORIAL_DELAY);
        }
    }

    /**
     * Every display marks the tutorial as seen, including displays the user asked for by tapping
     * the label.
     */
    private void showSubscriptionTutorial(int delay) {
        view.showSubscriptionTutorial(delay,
                store.getCompany().getName(),
                storeCategory.getCategoryName());
        tutorialController.onStoreFilterScreenSubscriptionTutorialSeen();
    }

    /**
     * When init supplied a category, it is wrapped as a single-item observable; otherwise it is
     * requested by categoryId, so the zip has a category source either way.
     */
    private Observable<StoreCategory> getStoreCategoryObservable() {
        return storeCategory == null ?
                dataRepository.getCategoryDetails(categoryId) : Observable.just(storeCategory);
    }

    /**
     * Skips the call while any load is running, including the initial one, and requests the next
     * URL of the current pagination.
     */
    private void loadMore() {
        if (!isLoading) {
            isLoading = true;

            dataRepository
                    .loadMoreContent(storeFilterData.contentData.getNextUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ContentListData<Content>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @DebugLog
                        @Override
                        public void onError(Throwable e) {
                            // A failed page only clears the flag; the pagination is unchanged, so
                            // the next onLoadMore asks for the same next URL again.
                            isLoading = false;
                        }

                        @Override
                        public void onNext(ContentListData<Content> data) {
                            // The pagination is replaced first, so hasMore reflects the new page
                            // before the view is told whether more pages remain.
                            storeFilterData.contentData.setPagination(data.getPagination());
                            storeFilterData.addMoreContent(data.getData());
                            view.addLoadedOffers(data.getData(), storeFilterData.hasMore());
                            isLoading = false;
                        }
                    });
        }
    }

    /**
     * Keeps the store response together with the growing content list; each new page is appended
     * into the same contentData object.
     */
    private static class StoreFilterData {
        final DetailsData<Store> storeData;
        final ContentListData<Content> contentData;

        StoreFilterData(DetailsData<Store> storeData,
                        ContentListData<Content> contentData) {
            this.storeData = storeData;
            this.contentData = contentData;
        }

        void addMoreContent(List<Content> contents) {
            contentData.addData(contents);
        }

        public boolean hasMore() {
            return contentData.hasMore();
        }
    }
}
