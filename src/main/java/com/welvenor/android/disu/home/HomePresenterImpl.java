/*
 * Runs the home screen: it keeps the view, the current tab and the active industry filter, and
 * turns user actions, lifecycle callbacks and event-bus messages into calls on HomeView, the
 * tracker and the location, user, tutorial and shopping-list controllers. init must run first,
 * because it stores the view that almost every other method uses; it then starts the static-page
 * fetch, sets up the tabs and runs the startup checks. Tab badges are re-read from preferences and
 * controllers whenever login state, user info, notifications or the shopping-list count change.
 * Static pages and version info load on an IO thread and arrive on the main thread.
 */
package com.welvenor.android.disu.home;

import android.location.Address;
import android.location.Location;

import com.welvenor.android.disu.BuildConfig;
import com.welvenor.android.disu.core.model.LatestVersionInfo;
import com.welvenor.android.disu.core.model.StaticPage;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.qualifiers.DisplayRateAppDialogPreference;
import com.welvenor.android.disu.di.qualifiers.LastNewAppVersionTimestampPreference;
import com.welvenor.android.disu.di.qualifiers.LastRateAppDialogTimestampPreference;
import com.welvenor.android.disu.di.qualifiers.NumberOfUnseenNotificationsPreference;
import com.welvenor.android.disu.fcm.NotificationEvent;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.login.LoginEvent;
import com.welvenor.android.disu.login.LogoutEvent;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.shoppinglist.ShoppingListController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.tutorial.events.NotificationSettingsTutorialEvent;
import com.welvenor.android.disu.user.UserController;
import com.welvenor.android.disu.user.UserInfoUpdatedEvent;
import com.welvenor.android.disu.user.UserLocationsController;
import com.welvenor.android.disu.user.UserSessionDeletedEvent;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Also listens to the shopping-list controller so a changed item count refreshes that tab's badge;
 * it is hooked up as the listener at the end of init.
 */
class HomePresenterImpl
        implements HomePresenter,
        ShoppingListController.ItemsChangeListener {

    private final DataRepository dataRepository;

    private final Tracker tracker;

    private final LocationController locationController;

    private final UserLocationsController userLocationsController;

    private final EventBus eventBus;

    private final UserController userController;

    private final IntPreference numberOfUnseenNotificationsPref;

    private final BooleanPreference shouldDisplayRateAppDialog;

    private final LongPreference lastRateAppDialogTimestampPref;

    private final LongPreference lastNewAppVersionTimestampPref;

    private final TutorialController tutorialController;

    private final ShoppingListController shoppingListController;

    private final FormattingHelper formattingHelper;

    /**
     * Null until init runs, so every method that touches the view assumes init has already been
     * called.
     */
    private HomeView view;
    /**
     * Starts on NEARBY and changes only in onPageOpened, so the back, toolbar, permission and
     * tutorial logic all act on the tab last reported as opened.
     */
    private HomeTab currentTab = HomeTab.NEARBY;
    /**
     * Replaced as a whole when a fetch succeeds; while it is still empty, each onPageOpened starts
     * a new fetch.
     */
    private List<StaticPage> staticPages = new ArrayList<>();
    /**
     * An empty string means no filter. Because isIndustryFilterActive tests for blankness, a name
     * made only of spaces also counts as no filter. The same value is used as the Nearby toolbar
     * title.
     */
    private String filteredIndustryName = "";

    /**
     * Only stores its collaborators and does no work, so the presenter can be built before any
     * view exists.
     */
    @Inject
    HomePresenterImpl(final DataRepository dataRepository,
                      final Tracker tracker,
                      final LocationController locationController,
                      final UserLocationsController userLocationsController,
                      final EventBus eventBus,
                      final UserController userController,
                      final TutorialController tutorialController,
                      @NumberOfUnseenNotificationsPreference final IntPreference numberOfUnseenNotificationsPref,
                      @DisplayRateAppDialogPreference final BooleanPreference shouldDisplayRateAppDialog,
                      @LastRateAppDialogTimestampPreference final LongPreference lastRateAppDialogTimestampPref,
                      @LastNewAppVersionTimestampPreference final LongPreference lastNewAppVersionTimestampPref,
                      final ShoppingListController shoppingListController,
                      final FormattingHelper formattingHelper) {
        this.dataRepository = dataRepository;
        this.tracker = tracker;
        this.locationController = locationController;
        this.userLocationsController = userLocationsController;
        this.eventBus = eventBus;
        this.userController = userController;
        this.numberOfUnseenNotificationsPref = numberOfUnseenNotificationsPref;
        this.shouldDisplayRateAppDialog = shouldDisplayRateAppDialog;
        this.lastRateAppDialogTimestampPref = lastRateAppDialogTimestampPref;
        this.lastNewAppVersionTimestampPref = lastNewAppVersionTimestampPref;
        this.tutorialController = tutorialController;
        this.shoppingListController = shoppingListController;
        this.formattingHelper = formattingHelper;
    }

    @Override
    public void init(final HomeView view) {
        // Stored before anything else because the static-page callback and all the calls below go
        // through this field.
        this.view = view;
        // Runs asynchronously; the menu is filled later by setupStaticPagesMenuItems when the list
        // arrives.
        fetchStaticPages();

        view.initializeView();
        // Initial badges: gender and formatted loyalty points from the user info, the
        // unseen-notification count from its preference, and the formatted shopping-list count.
        view.setupTabs(
                userController.getUserInfo().getGender(),
                userController.getUserInfo().getFormattedLoyaltyPoints(formattingHelper),
                numberOfUnseenNotificationsPref.get(),
                shoppingListController.getFormattedShoppingListItemsCount()
        );

        performInitialJobs();
        // Registered after the tabs are built with the current count, so later changes come in
        // through onShoppingListItemsCountChanged.
        shoppingListController.setItemsChangeListener(this);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // The check is needed because EventBus throws if the same subscriber is registered twice,
        // and onResume runs on every return to the screen.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        view.noticeFragmentForOnResume();
        // Re-reads all badge values, because counts may have changed while the screen was paused.
        refreshTabs();

        view.showOEWASurveyDialog();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Unregistering happens only here, not in onPause or onStop, so events still update the
        // badges while the screen is in the background.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        shoppingListController.onDestroy();

        locationController.onAppClosed();
    }

    /**
     * Only request code 1 is handled, and the choice rests on whether the view now reports a
     * location provider; other codes do nothing.
     */
    @Override
    public void onActivityResult(final boolean isSuccess, final int requestCode) {
        // Request code 1: location settings check
        if (requestCode == 1) {
            if (view.hasAvailableLocationProviders()) {
                Timber.v("Location settings changed, starting new location request");
                view.showLocationRequestInProgressMessage();
                locationController.startLocationUpdate();
            } else {
                Timber.v("Location settings not changed, still no provider enabled");
                // With still no provider, the user is asked instead to confirm the last known
                // location and address held by the location controller.
                view.showConfirmCurrentLocationDialog(
                        locationController.getLocation(),
                        locationController.getAddress(),
                        true,
                        true
                );
            }
        }
    }


    @Override
    public void onNewIntent(final HomeTab openTab, final int openInnerTab, final String displayMessage) {
        // Fragments are refreshed before the tab is opened; the message is shown only when it is
        // not blank (null, empty or whitespace).
        view.refreshFragments();
        view.openTab(openTab, openInnerTab);
        if (!Strings.isBlank(displayMessage)) {
            view.displayMessage(displayMessage);
        }
    }

    @Override
    public void onNewIntent(final HomeTab shoppingListTab, final long shoppingListItemId) {
        view.refreshFragments();
        // Goes straight to the item by its id; the tab parameter is not needed to pick the tab.
        view.openShoppingListTabAndScrollToItem(shoppingListItemId);
    }

    @Override
    public void onNewIntent(final boolean shouldOpenNotificationSettings) {
        view.refreshFragments();
        view.navigateToNotificationsTab();
        // The notifications tab is always opened; the settings screen is opened on top of it only
        // when requested.
        if (shouldOpenNotificationSettings) {
            view.navigateToNotificationCenterSettings();
        }
    }

    @Override
    public void onBackButtonPressed() {
        // Example: on NEARBY with a filter active, back closes the filter; on NEARBY with no
        // filter, it closes the screen; on any other tab, it returns to NEARBY.
        if (currentTab.equals(HomeTab.NEARBY)) {
            if (isIndustryFilterActive()) {
                view.notifyNearbyFragmentIndustryFilterClosePressed();
            } else {
                view.close();
            }
        } else {
            view.navigateToNearbyTab();
        }
    }

    @Override
    public void onLoyaltyPointsGained(int points) {
        // Re-reads the points total from the user controller instead of using the gained amount.
        refreshUserTab();
    }

    @Override
    public void onShoppingListItemsCountChanged(String count) {
        // Uses the controller's formatted count rather than the string passed in, so the badge
        // matches what setupTabs shows.
        refreshShoppingListTab();
    }

    @Override
    public boolean isLoggedIn() {
        return userController.isLoggedIn();
    }

    @Override
    public List<StaticPage> getStaticPages() {
        return staticPages;
    }

    @Override
    public void onIndustryFilterActive(final String industryName) {
        // The toolbar redraw then shows this name through getNearbyToolbarTitle.
        filteredIndustryName = industryName;
        view.refreshToolbar(isLoggedIn());
    }

    @Override
    public void onIndustryFilterInactive() {
        // Resetting to an empty string makes isIndustryFilterActive return false and blanks the
        // toolbar title.
        filteredIndustryName = "";
        view.refreshToolbar(isLoggedIn());
    }

    @Override
    public boolean isIndustryFilterActive() {
        return !Strings.isBlank(filteredIndustryName);
    }

    @Override
    public String getNearbyToolbarTitle() {
        return filteredIndustryName;
    }

    @Override
    public void onToolbarTitlePressed() {
        // Ignored on any tab but NEARBY; with a filter active the Nearby fragment handles the
        // press, otherwise it acts like the search button.
        if (currentTab.equals(HomeTab.NEARBY)) {
            if (isIndustryFilterActive()) {
                view.notifyNearbyFragmentToolbarTitlePressed();
            } else {
                onSearchPressed();
            }
        }
    }

    @Override
    public void onCloseIndustryFilterPressed() {
        view.notifyNearbyFragmentIndustryFilterClosePressed();
    }

    @Override
    public void onAboutPressed() {
        view.openAboutActivity();
    }

    @Override
    public void onOverflowMenuPressed() {
        view.showOverflowMenu(staticPages);
    }

    @Override
    public void onIndustryFilterPressed() {
        view.notifyNearbyFragmentIndustryFilterPressed();
    }

    @Override
    public void onLocationPermissionGranted() {
        // Permission results are passed on only while the Locations tab is current and are dropped
        // otherwise.
        if (currentTab.equals(HomeTab.LOCATION)) {
            view.notifyLocationPermissionGranted();
        }
    }

    @Override
    public void onLocationPermissionDenied() {
        if (currentTab.equals(HomeTab.LOCATION)) {
            view.notifyLocationPermissionDenied();
        }
    }

    @Override
    public void onSearchPressed() {
        tracker.onHomeScreenSearchPressed();
        view.navigateToSearchActivity();
    }

    @Override
    public void onPageOpened(final HomeTab selectedTab) {
        // An empty list means the earlier fetch either failed (onError leaves the list untouched)
        // or returned nothing, so each page change retries.
        if (staticPages.isEmpty()) {
            fetchStaticPages();
        }
        // Must run before currentTab is overwritten so the view gets both the tab being left and
        // the tab being opened.
        view.notifyTabVisibility(currentTab, selectedTab);
        currentTab = selectedTab;
        if (selectedTab.equals(HomeTab.NOTIFICATIONS)) {
            refreshNotificationTab();
        }
        // Redrawn on every page change because the toolbar differs per tab and per login state.
        view.refreshToolbar(userController.isLoggedIn());
    }

    @Override
    public void onTabSelected(final HomeTab homeTab) {
        // Tracking happens for explicit tab taps only, not for tabs opened through intents or back
        // navigation.
        trackTabSelection(homeTab);
        // -1: no inner tab to open
        view.openTab(homeTab, -1);
    }

    /**
     * Invoked when user decides to rate the app.
     */
    @Override
    public void onRateAppDialogSuccess() {
        // Do not display the dialog again
        shouldDisplayRateAppDialog.set(false);
        // Since the flag is now false, shouldShowRateAppDialog returns false on every later start,
        // whatever the elapsed time.
        tracker.onHomeScreenRateAppDialogConfirmed();
        view.navigateToUrl("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
    }

    /**
     * Invoked when user decides not to rate the app.
     */
    @Override
    public void onRateAppDialogFailure() {
        // Do not display the dialog again
        shouldDisplayRateAppDialog.set(false);
        tracker.onHomeScreenRateAppDialogDenied();
    }

    @Override
    public void onRateAppDialogDelay() {
        // The flag stays true, and performInitialJobs already reset the timestamp when it showed
        // the dialog, so the dialog comes back 10 days after that display.
        tracker.onHomeScreenRateAppDialogDelayed();
    }

    @Override
    public void onConfirmCurrentLocationDialogSuccess(final Location location,
                                                      final Address address,
                                                      final boolean isFixedLocation) {

        // The manual choice goes to the location controller first and is then saved as the user's
        // current location.
        locationController.setManual(
                location,
                address,
                isFixedLocation
        );
        userLocationsController.setCurrentLocation(location, address);
        tracker.onHomeScreenConfirmCurrentLocationConfirmed();
    }

    @Override
    public void onConfirmCurrentLocationDialogFailure(final boolean navigateLocationsIfCanceled) {
        // A cancelled dialog leads to the Locations tab only when the caller asked for it;
        // otherwise nothing happens.
        if (navigateLocationsIfCanceled) {
            navigateToLocationsTab();
        }
    }

    @Override
    public void onAddressHeaderPressed() {
        navigateToLocationsTab();
    }

    @Override
    public void onCurrentTabReselected() {
        view.scrollCurrentViewToTop();
    }

    @Override
    public void onShoppingListTutorialPressed() {
        view.informShoppingListTutorialPressed();
    }

    @Override
    public void onShoppingListSharePressed() {
        view.informShoppingListSharePressed();
    }

    @Override
    public void onNotificationCenterSettingsPressed() {
        view.navigateToNotificationCenterSettings();
    }

    @Override
    public void onStaticPagePressed(final int staticPageIndex) {
        // staticPageIndex must be a valid index into staticPages, or List.get throws
        // IndexOutOfBoundsException. The page id is passed on as a string.
        tracker.onHomeScreenStaticPagePressed(staticPages.get(staticPageIndex));
        view.navigateToStaticPageScreen(1, String.valueOf(staticPages.get(staticPageIndex).getId()));
    }

    @Override
    public void onNewVersionDialogSuccess() {
        tracker.onHomeScreenDownloadNewVersionConfirmed();
        view.navigateToUrl("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
    }

    @Override
    public void onNewVersionDialogFailure() {
        tracker.onHomeScreenDownloadNewVersionDenied();
    }

    @Override
    public void onTutorialShown() {
        tutorialController.onOpenNotificationSettingsTutorialSeen();
    }

    @Override
    public void onNotificationSettingsTutorialTargetViewPressed() {
        onNotificationCenterSettingsPressed();
    }

    @Subscribe
    public void onEvent(final NotificationSettingsTutorialEvent e) {
        // No thread mode is given, so delivery runs on the posting thread; the tutorial is shown
        // only while the notifications tab is current.
        if (currentTab.equals(HomeTab.NOTIFICATIONS)) {
            view.showNotificationSettingsTutorial(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NotificationEvent event) {
        // Delivered on the main thread because it updates the view; the count is read from the
        // preference, not from the event.
        refreshNotificationTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UserSessionDeletedEvent event) {
        // After the session is removed, the badges are recomputed, any progress overlay is hidden
        // and the startup dialog checks run again.
        Timber.d("Received user session deleted event");
        refreshTabs();
        view.hideProgressOverlay();
        performInitialJobs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LogoutEvent event) {
        // The login state is passed as a literal here, rather than asked of the user controller,
        // since the event already decides it.
        view.refreshToolbar(false);
        view.refreshFragments();
        refreshTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LoginEvent loginEvent) {
        view.refreshToolbar(true);
        view.refreshFragments();
        refreshTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UserInfoUpdatedEvent event) {
        // Gender or loyalty points may have changed, so all badges are recomputed.
        refreshTabs();
    }

    private void fetchStaticPages() {
        // Errors are handled by doing nothing: the list keeps its old value and the menu is not
        // rebuilt. The hugo @DebugLog annotation only logs the call in debug builds.
        dataRepository.getStaticPages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<StaticPage>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final List<StaticPage> staticPages) {
                        // The list reference is kept as delivered and is the same object returned
                        // by getStaticPages and passed to the overflow menu.
                        HomePresenterImpl.this.staticPages = staticPages;
                        view.setupStaticPagesMenuItems();
                    }
                });
    }

    private void performInitialJobs() {
        // The rate-app dialog and the version check never run in the same call; the version check
        // is skipped on any start where the rate dialog is shown.
        if (shouldShowRateAppDialog()) {
            // Display dialog encouraging user to rate the app
            view.showRateAppDialog();
            // Storing the display time restarts the 10-day wait, so a postponed dialog returns no
            // earlier than 10 days later.
            lastRateAppDialogTimestampPref.set(System.currentTimeMillis());
        } else {
            // Check if update of the new app version is available
            dataRepository.getLatestVersionInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LatestVersionInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        @DebugLog
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(final LatestVersionInfo versionInfo) {
                            // Example: a reported version code of 3060000 or less ends here;
                            // 3070000 goes on to the timing checks.
                            if (versionInfo == null || isLatestAppVersion(versionInfo.getLatestVersion())) {
                                // No version info or it's the latest app version. There's nothing to do.
                                return;
                            }
                            if (shouldShowDialogForNewVersion(versionInfo.getLastUpdateTimestamp())) {
                                // Written before the dialog is shown, so the next offer waits at
                                // least another 30 days whatever the user answers.
                                lastNewAppVersionTimestampPref.set(System.currentTimeMillis());
                                view.showNewVersionDialog(versionInfo);
                            }
                        }
                    });
        }

        // Runs on every call, whichever dialog branch was taken.
        view.checkPlayServices();
    }

    private boolean shouldShowDialogForNewVersion(final long lastUpdateTimestamp) {
        final long currentTimestamp = System.currentTimeMillis();
        // Both checks must pass. Example: a release 8 days old with the last offer 31 days ago
        // gives true; a release 3 days old gives false whatever the last offer time.
        return isNewVersionActiveMoreThanOneWeek(currentTimestamp, lastUpdateTimestamp) &&
                isPeriodForShowingNewAppDialogElapsed(currentTimestamp);
    }

    private boolean isPeriodForShowingNewAppDialogElapsed(final long currentTimestamp) {
        // Check if 1 month (30 days) passed since previous display of the dialog.
        if ((currentTimestamp - lastNewAppVersionTimestampPref.get()) > 2592000000L) {
            return true;
        }
        return false;
    }

    private boolean isNewVersionActiveMoreThanOneWeek(final long currentTimestamp, final long lastUpdateTimestamp) {
        // Check if it's more than 1 week since new app version was released. This value is
        // returned in milliseconds in the LatestVersionInfo object.
        if ((currentTimestamp - lastUpdateTimestamp) > 604800000L) {
            return true;
        }
        return false;
    }

    private boolean isLatestAppVersion(final int latestAppVersion) {
        // 3060000: version code of this build
        return latestAppVersion <= 3060000;
    }

    private void refreshTabs() {
        // Re-reads all three badge values from their current sources, in the same way as the
        // initial setupTabs call in init.
        refreshNotificationTab();
        refreshShoppingListTab();
        refreshUserTab();
    }

    private void refreshShoppingListTab() {
        view.refreshShoppingListTab(shoppingListController.getFormattedShoppingListItemsCount());
    }

    private void refreshUserTab() {
        view.refreshUserTab(
                userController.getUserInfo().getGender(),
                userController.getUserInfo().getFormattedLoyaltyPoints(formattingHelper)
        );
    }

    private void refreshNotificationTab() {
        view.refreshNotificationsTab(numberOfUnseenNotificationsPref.get());
    }

    private void navigateToLocationsTab() {
        view.navigateToLocationTab();
    }

    /**
     * Reads and may write the stored timestamp as a side effect. Example: the first check with a
     * stored value of 0 saves the current time and returns false; a check 9 days later returns
     * false; one at 10 days or more returns true. Once the flag is false, it always returns false.
     */
    private boolean shouldShowRateAppDialog() {
        boolean shouldShow = false;
        if (shouldDisplayRateAppDialog.get()) {
            // Also need to check elapsed time since last display of the dialog
            final long elapsedTimeFromLastDisplaying = System.currentTimeMillis() - lastRateAppDialogTimestampPref.get();
            if (lastRateAppDialogTimestampPref.get() == 0) {
                // First time flow, record this moment as the start of the waiting period
                // without displaying the dialog
                lastRateAppDialogTimestampPref.set(System.currentTimeMillis());
            } else if (elapsedTimeFromLastDisplaying >= 864000000L) {
                // 10 days elapsed since last display
                shouldShow = true;
            }
        }
        return shouldShow;
    }

    private void trackTabSelection(final HomeTab selectedTab) {
        // Only the selected tab is tracked, not the tab being left.
        tracker.onHomeScreenTabSelected(selectedTab);
    }
}
