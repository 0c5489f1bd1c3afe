/*
 * Drives the notification settings screen: init hands the view the two global switch states and
 * one combined subscription list, and later callbacks write user changes back to the settings and
 * subscriptions controllers and report them to the tracker. Pressing a shopping-centre or search
 * item opens its screen at once. Pressing a company item first fetches that company's closest
 * store in the background, then opens a store screen. The view field is null until init runs, so
 * init must come before any callback that touches the view. The closest-store request is kept in a
 * field so onDestroy can unsubscribe it.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.SubscribedCompanyCategoryInfo;
import com.welvenor.android.disu.core.model.SubscribedCompanyInfo;
import com.welvenor.android.disu.core.model.SubscribedSearchTermInfo;
import com.welvenor.android.disu.core.model.SubscribedShoppingCenterInfo;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.settings.SettingsController;
import com.welvenor.android.disu.stores.StoreTab;
import com.welvenor.android.disu.tracking.Tracker;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class NotificationSettingsPresenterImpl implements NotificationSettingsPresenter {

    private NotificationSettingsView view;
    private final SubscriptionsController subscriptionsController;
    private final Tracker tracker;
    private final SettingsController settingsController;
    private final DataRepository dataRepository;
    /**
     * Each company press replaces this with the newest request, and that request is the one
     * onDestroy unsubscribes.
     */
    private Subscription closestStoreSubscription;

    @Inject
    NotificationSettingsPresenterImpl(final SubscriptionsController subscriptionsController,
                                      final Tracker tracker,
                                      final SettingsController settingsController,
                                      final DataRepository dataRepository) {

        this.subscriptionsController = subscriptionsController;
        this.tracker = tracker;
        this.settingsController = settingsController;
        this.dataRepository = dataRepository;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void init(final NotificationSettingsView view) {
        this.view = view;
        // Both switches take their state from the stored settings before the list is filled.
        view.setupDailyNotificationsSwitch(settingsController.dailyNotificationsEnabled());
        view.setupManualNotificationsSwitch(settingsController.manualNotificationsEnabled());
        view.setListData(getNotificationListData());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDailyNotificationsSwitchChanged(final boolean isTurnedOn) {
        // The setting is persisted first, then the new value is reported to the tracker.
        settingsController.setDailyNotificationsEnabled(isTurnedOn);
        tracker.onNotificationSettingsDailyNotificationSwitchChanged(isTurnedOn);
    }

    @Override
    public void onManualNotificationsSwitchChanged(final boolean isTurnedOn) {
        settingsController.setManualNotificationsEnabled(isTurnedOn);
        tracker.onNotificationSettingsManualNotificationsSwitchChanged(isTurnedOn);
    }

    @Override
    public void onNotificationItemSwitchChanged(final SubscriptionInfo subscriptionInfo,
                                                final boolean isOn) {
        // The list is rebuilt from the controller's current subscriptions before the activation or
        // deactivation below runs.
        view.setListData(getNotificationListData());

        if (isOn) {
            // Only a search-term subscription can be refused, and only when the controller reports
            // that no more search subscriptions are possible; every other type is always
            // activated.
            final boolean isSearchTermToBeReactivated =
                    subscriptionInfo instanceof SubscribedSearchTermInfo &&
                            !subscriptionsController.isSearchTermSubscriptionPossible();

            if (isSearchTermToBeReactivated) {
                view.showSearchSubscriptionLimitReachedMessage();
                // In this branch the subscription is never activated; refreshList redraws the rows
                // after the refused change.
                view.refreshList();
            } else {
                subscriptionsController.activateSubscription(subscriptionInfo);
            }
        } else {
            subscriptionsController.deactivateSubscription(subscriptionInfo);
            // Only disabling an item is tracked; enabling one is not.
            tracker.onNotificationSettingsItemDisabled(subscriptionInfo);
        }
    }

    @Override
    public void onSubscriptionItemPressed(final SubscriptionInfo subscriptionInfo) {
        // The three company types share the closest-store path, so objects of those types must be
        // SubscribedCompanyInfo, and category objects must also be SubscribedCompanyCategoryInfo
        // for the cast in onNext.
        switch (subscriptionInfo.getType()) {
            case COMPANY_NOTIFICATIONS:
            case COMPANY_CATALOGUE_NOTIFICATIONS:
            case COMPANY_CATEGORY_NOTIFICATIONS:
                handleCompanySubscriptionPress((SubscribedCompanyInfo) subscriptionInfo);
                break;
            case SHOPPING_CENTER_NOTIFICATIONS:
                view.openShoppingCenterActivity(subscriptionInfo.getId());
                break;
            case SEARCH_NOTIFICATIONS:
                view.openSearchActivity(((SubscribedSearchTermInfo) subscriptionInfo).getTerm());
                break;
            default:
                // Unknown types are only logged, and no screen opens.
                Timber.e("Unknown notification type: %s", subscriptionInfo.getType().toString());
        }
    }

    private void handleCompanySubscriptionPress(final SubscribedCompanyInfo subscriptionInfo) {
        // The progress view shown here is hidden again in both onNext and onError.
        view.showProgress();
        // The request runs on the IO scheduler, and results come back on the Android main thread,
        // so the view calls in the callbacks run on the UI thread.
        closestStoreSubscription = dataRepository.getClosestStore(subscriptionInfo.getCompany().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Store>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    @DebugLog
                    public void onError(final Throwable e) {
                        view.hideProgressView();
                        view.showErrorView();
                    }

                    @Override
                    public void onNext(final Store store) {
                        Timber.d("Closest store info successfully fetched");
                        view.hideProgressView();

                        // A category subscription opens the store filter for its category. A
                        // catalogue subscription opens the store on the CATALOGUE tab, and a plain
                        // company subscription opens it on the OFFER tab.
                        if (subscriptionInfo.getType().equals(SubscriptionInfo.SubscriptionType
                                .COMPANY_CATEGORY_NOTIFICATIONS)) {
                            view.openStoreFilterActivity(store.getId(),
                                    ((SubscribedCompanyCategoryInfo) subscriptionInfo).getCategory());

                        } else {
                            view.openStoreActivity(store.getId(), subscriptionInfo.getType().equals(SubscriptionInfo.SubscriptionType.COMPANY_CATALOGUE_NOTIFICATIONS)
                                    ? StoreTab.CATALOGUE : StoreTab.OFFER);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        // Tracked on each resume, so every return to this screen is reported again.
        tracker.onNotificationSettingsShown();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Null when no company item was pressed during this presenter's life.
        if (closestStoreSubscription != null) {
            closestStoreSubscription.unsubscribe();
        }
    }

    /**
     * Builds the list in this order: shopping centres, general company subscriptions, company
     * categories, the remaining company subscriptions, then search terms. For example, the terms
     * "banana", "Apple" and "cherry" come out as Apple, banana, cherry, because the sort ignores
     * case.
     */
    private List<SubscriptionInfo> getNotificationListData() {
        final List<SubscriptionInfo> subscriptionList = new ArrayList<>();
        final List<SubscribedCompanyInfo> subscribedCompanies = subscriptionsController.getSubscribedCompanyInfos();
        final List<SubscribedCompanyCategoryInfo> subscribedCompanyCategories = subscriptionsController.getSubscribedCompanyCategoryInfos();
        final List<SubscribedSearchTermInfo> subscribedSearchTerms = subscriptionsController.getSubscribedSearchTermInfos();
        final List<SubscribedShoppingCenterInfo> subscribedShoppingCenters = subscriptionsController.getSubscribedShoppingCenterInfos();
        final List<SubscribedCompanyInfo> subscribedCompanyGeneral = new ArrayList<>();
        final List<SubscribedCompanyInfo> subscribedCompanyCatalogue = new ArrayList<>();

        // Any company info whose type is not COMPANY_NOTIFICATIONS goes into the catalogue group.
        for (final SubscribedCompanyInfo subscribedCompanyInfo : subscribedCompanies) {
            if (subscribedCompanyInfo.getType().equals(SubscriptionInfo.SubscriptionType.COMPANY_NOTIFICATIONS)) {
                subscribedCompanyGeneral.add(subscribedCompanyInfo);
            } else {
                subscribedCompanyCatalogue.add(subscribedCompanyInfo);
            }
        }

        // Sorts the list returned by the controller in place, not a copy.
        Collections.sort(subscribedSearchTerms,
                (sti1, sti2) -> sti1.getTerm().compareToIgnoreCase(sti2.getTerm()));
        subscriptionList.addAll(subscribedShoppingCenters);
        subscriptionList.addAll(subscribedCompanyGeneral);
        subscriptionList.addAll(subscribedCompanyCategories);
        subscriptionList.addAll(subscribedCompanyCatalogue);
        subscriptionList.addAll(subscribedSearchTerms);
        return subscriptionList;
    }
}
