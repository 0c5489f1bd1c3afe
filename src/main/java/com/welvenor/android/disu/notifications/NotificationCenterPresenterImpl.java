/*
 * Drives the notification center screen: it loads the first page of notifications from the data
 * repository on the io scheduler, handles the result on the main thread, appends further pages on
 * demand, and turns a tapped notification into the screen its open action names. One isLoading
 * flag is shared by the first load, refresh, retry and load-more, so a new request is not started
 * while another is in flight. centerData holds the current list with its pagination and is
 * replaced on every successful first-page load. init must come first, because it stores the view
 * that the request callbacks and click handling use. onLoadMore, hasLoadedAllItems and
 * onListItemClicked also need a finished first load, since centerData is null until then.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Notification;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.di.qualifiers.NumberOfUnseenNotificationsPreference;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.ContentListData;
import com.welvenor.android.disu.repository.scheme.Pagination;
import com.welvenor.android.disu.stores.StoreTab;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;

import hugo.weaving.DebugLog;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class NotificationCenterPresenterImpl implements NotificationCenterPresenter {

    /**
     * Stored count of unseen notifications, reset to 0 every time the screen is shown.
     */
    private final IntPreference unseenNotificationsPreference;
    /**
     * Set on the first show so later shows don't reload; refresh and retry still reload
     * explicitly.
     */
    private boolean initialized;
    /**
     * True while a first-page or next-page request is in flight; both requestNotifications and
     * onLoadMore check it and their onNext and onError handlers clear it.
     */
    private boolean isLoading = false;

    private NotificationCenterView view;
    /**
     * Null until the first successful first-page load; replaced by each later one and extended in
     * place by onLoadMore.
     */
    private NotificationCenterData centerData;
    private final DataRepository dataRepository;
    private final TutorialController tutorialController;
    private final Tracker tracker;
    private final SubscriptionsController subscriptionsController;
    private final LocaleController localeController;

    @Inject
    NotificationCenterPresenterImpl(
            DataRepository dataRepository,
            TutorialController tutorialController,
            Tracker tracker,
            SubscriptionsController subscriptionsController,
            @NumberOfUnseenNotificationsPreference IntPreference unseenNotificationsPreference,
            LocaleController localeController
    ) {
        this.dataRepository = dataRepository;
        this.tutorialController = tutorialController;
        this.tracker = tracker;
        this.subscriptionsController = subscriptionsController;
        this.unseenNotificationsPreference = unseenNotificationsPreference;
        this.localeController = localeController;
    }

    /**
     * If the fragment is already visible, the show logic runs at once, so the first load starts
     * without waiting for a separate onShowingScreen call.
     */
    @Override
    public void init(NotificationCenterView view) {
        this.view = view;
        if (view.isFragmentVisible()) {
            onShowingScreen();
        }
    }

    @Override
    public void onLeavingScreen() {
    }

    /**
     * Only the first show requests the list, but every show resets the unseen count to 0 and
     * reports a screen view to the tracker.
     */
    @Override
    public void onShowingScreen() {
        if (!initialized) {
            requestNotifications();
            initialized = true;
        }

        unseenNotificationsPreference.set(0);

        tracker.onNotificationCenterScreenShown();
    }

    /**
     * The refreshing indicator is shown first; if a request is already running,
     * requestNotifications hides it again straight away.
     */
    @Override
    public void onRefreshRequested() {
        view.showRefreshingView();
        requestNotifications();
    }

    /**
     * Looks up the notification at position in the current list, where every item is cast to
     * Notification, and ignores it if it isn't visible. Otherwise it tracks the tap and opens the
     * screen for its open action. Every action except "search" needs the open action id to parse
     * as a long: "42" opens id 42, while "abc" is logged and nothing opens. Unknown actions are
     * only logged, after the tap has been tracked.
     */
    @Override
    public void onListItemClicked(int position) {
        Notification notification = (Notification) centerData.getContent().get(position);
        if (!notification.isVisible()) {
            return;
        }

        tracker.onNotificationCenterScreenNotificationPressed(notification);

        // "search" is handled before any parsing because its open action id is passed on as query
        // text, not as a number.
        if (notification.getOpenAction().equals("search")) {
            view.openSearchActivityWithQuery(notification.getOpenActionId(), "new");
        } else {
            long id;

            try {
                id = Long.parseLong(notification.getOpenActionId());
            } catch (NumberFormatException exception) {
                Timber.e("Error parsing notification id to Long: %s", exception.getMessage());
                return;
            }

            switch (notification.getOpenAction()) {
                case "promotion":
                    view.openPromotionActivity(id);
                    break;
                case "topic":
                    view.openTopicActivity(id);
                    break;
                case "catalog_detail":
                    view.openCatalogueActivity(id);
                    break;
                // "store" opens the tab carried by the notification, while "catalog" opens the
                // same store screen fixed to the catalogue tab.
                case "store":
                    view.openStoreActivity(notification.getOpenTab(), id);
                    break;
                case "offer":
                    view.openOfferActivity(id);
                    break;
                case "catalog":
                    view.openStoreActivity(StoreTab.CATALOGUE.value, id);
                    break;
                case "shopping_center":
                    view.openShoppingCenterActivity(id);
                    break;
                // A second id, the category id, is parsed the same way; if it isn't a number, the
                // error is logged and nothing opens.
                case "store_category": {
                    long categoryId;
                    try {
                        categoryId = Long.parseLong(notification.getCategoryId());
                    } catch (NumberFormatException exception) {
                        Timber.e("Error parsing notification category id to Long: %s", exception.getMessage());
                        return;
                    }
                    view.openStoreFilterActivity(id, categoryId);
                    break;
                }
                default:
                    Timber.d("Unknown Action type: %s", notification.getOpenAction());
            }


        }
    }

    /**
     * Fetches the page at the next URL of the current pagination, appends its items to the
     * existing list, and stores the new pagination so the following call moves on one page. It
     * then tells the view whether more remains. On error only the flag is cleared, so a later call
     * can try the same URL again.
     */
    @Override
    public void onLoadMore() {
        if (isLoading) {
            return;
        }

        isLoading = true;
        dataRepository
                .loadMoreContent(centerData.getNextUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContentListData<Content>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        isLoading = false;
                    }

                    @Override
                    public void onNext(ContentListData<Content> data) {
                        centerData.addContent(data.getData());
                        centerData.setPagination(data.getPagination());
                        view.notifyNotificationListChange();
                        view.setHasMoreDataToLoad(centerData.hasMore());
                        isLoading = false;
                    }
                });
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * True once the current pagination reports no further page; it reads centerData, so it needs a
     * finished first load.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return !centerData.hasMore();
    }

    /**
     * Shows the full loading view rather than the refresh indicator, then reloads the first page.
     */
    @Override
    public void onRetryPressed() {
        view.showLoadingView();
        requestNotifications();
    }

    /**
     * Does nothing while any request is in flight.
     */
    @Override
    public void onScrollToTopRequested() {
        if (!isLoading) {
            view.scrollToTop();
        }
    }

    /**
     * If a request is already running, it only hides the refresh indicator, so a refresh started
     * during a load doesn't keep spinning.
     */
    private void requestNotifications() {
        if (isLoading) {
            view.hideRefreshingView();
            return;
        }

        isLoading = true;
        dataRepository
                .getNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContentListData<Content>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        // centerData keeps its previous value, or stays null if nothing has loaded
                        // yet.
                        isLoading = false;
                        view.showRequestErrorView();
                        view.hideRefreshingView();
                    }

                    @Override
                    public void onNext(ContentListData<Content> data) {
                        // Replacing the whole state drops any pages that onLoadMore added before.
                        centerData = new NotificationCenterData(data);

                        // The list is replaced even by an empty result, so no stale rows stay. For
                        // an empty result, the no-data view is shown if the user has at least one
                        // notification subscription, otherwise the no-subscription view.
                        view.setupNotificationList(centerData.getContent(), centerData.hasMore(), localeController.getLocale());
                        if (!centerData.hasData()) {
                            if (subscriptionsController.getNotificationSubscriptionsCount() > 0) {
                                view.showNoDataView();
                            } else {
                                view.showNoSubscriptionView();
                            }
                        }

                        tutorialController.onNotificationCenterOpened();
                        // Both indicators are hidden, because this request may have come from the
                        // first show, a refresh or a retry.
                        view.hideRefreshingView();
                        view.hideLoadingView();
                        isLoading = false;
                    }
                });
    }

    /**
     * Wraps the repository result and forwards every call to it; addContent and setPagination
     * change that wrapped object in place.
     */
    private final class NotificationCenterData {
        private final ContentListData<Content> contentListData;

        NotificationCenterData(ContentListData<Content> contentListData) {
            this.contentListData = contentListData;
        }

        boolean hasData() {
            return contentListData.hasData();
        }

        boolean hasMore() {
            return contentListData.hasMore();
        }

        String getNextUrl() {
            return contentListData.getNextUrl();
        }

        List<Content> getContent() {
            return contentListData.getData();
        }

        void addContent(List<Content> contents) {
            contentListData.addData(contents);
        }

        void setPagination(Pagination pagination) {
            contentListData.setPagination(pagination);
        }
    }
}
