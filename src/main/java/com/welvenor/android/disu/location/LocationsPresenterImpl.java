/*
 * Drives the locations screen: it reacts to the view's callbacks, asks LocationController about
 * permissions, device location services and fixed versus automatic mode, and pushes results back
 * through LocationsView. init must come first so view is set; onShowingScreen then registers on
 * the EventBus, builds the sections once, starts the search pipeline and picks a permission or
 * settings prompt, while onDestroyView stops the pipeline and unregisters. Search text flows
 * through autoCompleteSubject, is debounced, sent to the places autocomplete service, and the
 * predictions return to the view on the main thread. Picking a location from a list or a
 * prediction ends in setFixedLocationAndNavigateToNearbyTab.
 */
package com.welvenor.android.disu.location;

import android.location.Address;
import android.location.Location;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.UserLocation;
import com.welvenor.android.disu.core.rx.EndlessObserver;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.services.google.GoogleApiService;
import com.welvenor.android.disu.services.google.PlaceDetailCallback;
import com.welvenor.android.disu.services.google.model.PlaceDetail;
import com.welvenor.android.disu.services.google.model.PlacePrediction;
import com.welvenor.android.disu.services.google.model.PlacesAutoCompleteResponse;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.tutorial.events.HideSaveLocationTutorialEvent;
import com.welvenor.android.disu.tutorial.events.LocationTeaserTutorialEvent;
import com.welvenor.android.disu.tutorial.events.SaveLocationTutorialEvent;
import com.welvenor.android.disu.user.UserController;
import com.welvenor.android.disu.user.UserLocationsController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

class LocationsPresenterImpl implements LocationsPresenter {

    private final UserController userController;
    private final TutorialController tutorialController;
    private final GoogleApiService googleApiService;
    private final LocationController locationController;
    private final UserLocationsController userLocationsController;
    private final EventBus eventBus;
    private final Tracker tracker;
    private final LocaleController localeController;

    /**
     * A BehaviorSubject replays the latest query to each new subscriber. The pipeline is
     * subscribed once, on the first show.
     */
    private BehaviorSubject<String> autoCompleteSubject = BehaviorSubject.create();
    /**
     * Null until the first show; unsubscribed in onDestroyView, after which
     * setupAutoCompleteSubject subscribes again.
     */
    private Subscription autoCompleteSubscription;
    private LocationsView view;
    /**
     * Guards initializeView in onShowingScreen so the sections are built on the first show only;
     * later refreshes come from bus events and setFixedLocationAndNavigateToNearbyTab.
     */
    private boolean initialized;
    /**
     * True while the location services settings dialog counts as on screen; checked before showing
     * it so a second copy is not opened.
     */
    private boolean locationSettingsDialogActive;

    @Inject
    LocationsPresenterImpl(
            UserController userController,
            TutorialController tutorialController,
            GoogleApiService googleApiService,
            LocationController locationController,
            UserLocationsController userLocationsController,
            EventBus eventBus,
            Tracker tracker,
            LocaleController localeController) {
        this.userController = userController;
        this.tutorialController = tutorialController;
        this.googleApiService = googleApiService;
        this.locationController = locationController;
        this.userLocationsController = userLocationsController;
        this.eventBus = eventBus;
        this.tracker = tracker;
        this.localeController = localeController;
    }

    @Override
    public void init(LocationsView view) {
        // Must be called before any other method, since nearly every path dereferences view.
        this.view = view;
    }

    @Override
    public void onShowingScreen() {
        // EventBus throws when a subscriber registers twice, so the check lets this run on every
        // return to the screen.
        if (!eventBus.isRegistered(this)) eventBus.register(this);
        if (!initialized) {
            initializeView();
            initialized = true;
        }
        // Called on every show: it returns early while the subscription is live and resubscribes
        // after onDestroyView.
        setupAutoCompleteSubject();

        tutorialController.onLocationsScreenOpened();
        tracker.onLocationsScreenShown();

        showLocationDialogsIfNeeded();
    }

    /**
     * Priority order: the permission info view wins; otherwise the settings dialog if the
     * controller asks for it and none is active. The else branch also clears the flag, so while
     * the controller keeps asking, shows alternate: the first opens the dialog and sets the flag,
     * a second without an answer clears it, a third opens it again.
     */
    private void showLocationDialogsIfNeeded() {
        if (locationController.shouldShowLocationPermissionInfo()) {
            view.showLocationPermissionInfoView();
            locationController.onLocationPermissionInfoShown();
        } else if (shouldShowLocationSettingsDialogOnShowingScreen()) {
            view.showLocationServicesSettingsDialog();
            setLocationSettingsDialogActive();
        } else {
            setLocationSettingsDialogInactive();
        }
    }

    private void setLocationSettingsDialogActive() {
        locationSettingsDialogActive = true;
    }

    private boolean shouldShowLocationSettingsDialogOnShowingScreen() {
        return locationController.shouldShowLocationSettingsDialog() && !locationSettingsDialogActive;
    }

    @Override
    public void onLeavingScreen() {
        view.clearSearch();
    }

    @Override
    public void onDestroyView() {
        // Stops the pipeline so it no longer calls into the destroyed view; the subject is kept
        // and still holds the last query for the next subscription.
        if (autoCompleteSubscription != null && !autoCompleteSubscription.isUnsubscribed()) {
            autoCompleteSubscription.unsubscribe();
        }
        if (eventBus.isRegistered(this)) eventBus.unregister(this);
    }

    @Override
    public void onSearchClosePressed() {
        view.clearSearch();
    }

    @Override
    public void onSearchClearPressed() {
    }

    @Override
    public void onLocationUpdatePressed() {
        handleLocationUpdate();
    }

    @Override
    public void onLocationServicesSettingsDialogConfirm() {
        view.navigateToDeviceLocationSettingsScreen(2);
    }

    @Override
    public void onLocationServicesSettingsDialogSetAddress() {
        view.showKeyboardAndSelectSearchInput();
        // The user chose to type an address, so the dialog is marked closed and the switch is
        // re-synced with the controller.
        setLocationSettingsDialogInactive();
        refreshAutoLocationSwitch();
    }

    @Override
    public void onLocationServicesSettingsDialogCancel() {
        // Records the refusal in LocationController, then marks the dialog closed and re-syncs the
        // switch.
        locationController.dontShowLocationSettingsAnyMore();
        setLocationSettingsDialogInactive();
        refreshAutoLocationSwitch();
    }

    @Override
    public void onScrollToTopRequested() {
        view.scrollToTop();
    }

    private void setLocationSettingsDialogInactive() {
        locationSettingsDialogActive = false;
    }

    @Override
    public void onReturnedFromLocationServicesSettings() {
        // Services may still be off if the user came back without enabling them; only when they
        // are on does the update flow run again.
        if (locationController.hasServicesEnabled()) {
            handleLocationUpdate();
        } else {
            view.showErrorMessageLocationRequestFailed();
        }
    }

    @Override
    public void onLocationPermissionDialogConfirm() {
        view.requestLocationPermissions();
    }

    @Override
    public void onLocationPermissionGranted() {
        // Runs the same flow as the update button, which now gets past the permission check if the
        // controller sees the grant.
        onLocationUpdatePressed();
    }

    @Override
    public void onLocationPermissionDenied() {
        view.showLocationPermissionError();
        // Re-syncs the switch so it reflects the missing permission, which
        // refreshAutoLocationSwitch requires.
        refreshAutoLocationSwitch();
    }

    @Override
    public void onLocationEditLocationSaved() {
        view.clearSearch();
    }

    @Override
    public void onSearchInputChanged(String query) {
        // Every keystroke enters the pipeline; debouncing happens downstream, not here.
        autoCompleteSubject.onNext(query);
    }

    // --- List items actions

    @Override
    public void onPredictionInfoPressed(PlacePredictionItemWidget itemView) {
        view.collapseOtherPlacePredictionItemViews(itemView);
    }

    @Override
    public void onPredictionUseAsCurrentPressed(PlacePrediction prediction) {
        // Progress is hidden on both the success and the error path of the details request.
        view.showProgress();
        googleApiService.getPlaceDetails(prediction.placeId)
                .enqueue(new PlaceDetailCallback() {
                    @Override
                    protected void onSuccess(PlaceDetail placeDetail) {
                        view.hideProgress();
                        // A picked prediction is not a saved location, so saved-location mode is
                        // cleared before the fixed location is set.
                        userLocationsController.setUsingSavedLocation(false);
                        setFixedLocationAndNavigateToNearbyTab(placeDetail.geometry.location.latitude,
                                placeDetail.geometry.location.longitude,
                                placeDetail.address);
                    }

                    @Override
                    protected void onError() {
                        view.hideProgress();
                        view.showErrorMessageFailedToFindLocation();
                    }
                });
    }

    @Override
    public void onPredictionSaveToFavouritesPressed(PlacePrediction prediction) {
        // Saving needs an account; when logged out nothing happens, not even a progress indicator.
        if (userController.isLoggedIn()) {
            view.showProgress();
            googleApiService.getPlaceDetails(prediction.placeId)
                    .enqueue(new PlaceDetailCallback() {
                        @Override
                        protected void onSuccess(PlaceDetail placeDetail) {
                            view.hideProgress();
                            // Unlike use-as-current, this also carries the place name, so the edit
                            // screen receives name, address and coordinates.
                            startEditForLocation(new UserLocation(placeDetail.geometry.location.latitude,
                                    placeDetail.geometry.location.longitude,
                                    placeDetail.name,
                                    placeDetail.address));
                        }

                        @Override
                        protected void onError() {
                            view.hideProgress();
                            view.showErrorMessageFailedToFindLocation();
                        }
                    });
        }
    }

    @Override
    public void onAutolocateTogglePressed(boolean checked) {
        // Turning the switch on does not set its state here; it stays as the user left it until a
        // confirm, decline or failure calls refreshAutoLocationSwitch. Turning it off switches to
        // the fixed location at once.
        if (checked) {
            handleLocationUpdate();
        } else {
            locationController.setUsingFixedLocation(true);
            tracker.onLocationsScreenLocationChanged();
        }
    }

    /**
     * Checks run in order: permission, then device services, then a request for a fix. If services
     * are off but the settings dialog is already marked active, the last branch runs and the fix
     * is requested anyway.
     */
    private void handleLocationUpdate() {
        if (!locationController.hasNeededPermissions()) {
            view.showLocationPermissionInfoView();
        } else if (!locationController.hasServicesEnabled() && !locationSettingsDialogActive) {
            view.showLocationServicesSettingsDialog();
            setLocationSettingsDialogActive();
        } else {
            requestCurrentLocationForApproval();
        }
    }

    @Override
    public void onCurrentLocationDialogConfirmed(Location location, Address address) {
        // refreshAutoLocationSwitch runs after both controllers are updated, so the switch reads
        // their new state.
        locationController.setManual(location, address, false);
        userLocationsController.setCurrentLocation(location, address);
        refreshAutoLocationSwitch();
        tracker.onLocationsScreenLocationChanged();
    }

    @Override
    public void onCurrentLocationDialogDeclined() {
        // Nothing is applied on decline; the switch is re-synced because the user may have turned
        // it on to get here.
        refreshAutoLocationSwitch();
    }

    @Override
    public void onSaveLocationTutorialPressed() {
        startEditForLocation(userLocationsController.getCurrentLocation());
    }

    @Override
    public void onLocationsTeaserTutorialPressed() {
        tutorialController.onLocationsTeaserTutorialPressed();
        view.openAuthActivity();
    }

    private void initializeView() {
        // Builds all three sections and the switch from the controllers' current state, passing
        // login state to the saved and suggested sections.
        view.setupCurrentLocationView(userLocationsController.getCurrentLocation(), currentLocationListener);
        view.setupSavedLocationsContainer(userLocationsController.getSavedLocations(), savedLocationListener,
                userController.isLoggedIn());
        view.setupSuggestedLocations(LocationConstants.SUGGESTED_LOCATIONS, suggestedLocationListener,
                userController.isLoggedIn());

        refreshAutoLocationSwitch();
    }

    private void refreshAutoLocationSwitch() {
        // On only when automatic mode is in use and permissions are granted: a fixed location or a
        // missing permission each show it off.
        view.setAutoLocationSwitchState(!locationController.isUsingFixedLocation()
                && locationController.hasNeededPermissions());
    }

    private void setupAutoCompleteSubject() {
        // Idempotent while the subscription is alive, which lets onShowingScreen call it on every
        // show.
        if (autoCompleteSubscription != null && !autoCompleteSubscription.isUnsubscribed()) {
            return;
        }
        // Typing "ro" then "rom" within 750 ms switches overlays twice but sends only "rom"; blank
        // queries are dropped after the debounce, so clearing the text never reaches the service.
        autoCompleteSubscription = autoCompleteSubject
                .doOnNext(query -> {
                    // Runs for every query, before the debounce and on the thread that called
                    // onSearchInputChanged: a blank query shows the favourites overlay, anything
                    // else the progress overlay.
                    if (Strings.isBlank(query)) {
                        view.showFavouriteLocationsOverlay();
                    } else {
                        view.showSearchProgressOverlay();
                    }
                    view.cancelEditLocationTutorial();
                })
                .debounce(750, TimeUnit.MILLISECONDS)
                .filter(query -> !Strings.isBlank(query))
                .flatMap(query -> {
                    // An empty list is the fallback: a failed call, a null body or null
                    // predictions all yield no results instead of an error, so the subscription
                    // stays alive for later queries.
                    List<PlacePrediction> predictions = new ArrayList<>();
                    try {
                        // execute() blocks; it runs on the scheduler debounce emits on,
                        // computation by default, not on the main thread.
                        PlacesAutoCompleteResponse response = googleApiService.getPlacesPredictions(query)
                                .execute()
                                .body();
                        if (response != null && response.predictions != null) {
                            predictions = response.predictions;
                        }
                    } catch (IOException e) {
                        Timber.d("Error: " + e.getMessage());
                    }

                    return Observable.just(predictions);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EndlessObserver<List<PlacePrediction>>() {
                    @Override
                    public void onNext(List<PlacePrediction> predictions) {
                        // Delivered on the main thread through observeOn; login state is read at
                        // delivery time, not at query time.
                        Timber.d("Predictions result count: %d", predictions.size());
                        view.showPlacePredictions(predictions, userController.isLoggedIn());
                    }
                });
    }

    private void setFixedLocationAndNavigateToNearbyTab(
            double latitude,
            double longitude,
            String address) {
        // Converts raw coordinates and address text into platform Location and Address objects,
        // using the current locale for the address.
        locationController.setFixed(
                LocationHelpers.toLocation(latitude, longitude),
                LocationHelpers.toAddress(address, localeController.getLocale()));
        tracker.onLocationsScreenLocationChanged();
        view.navigateToNearbyTab();
        view.clearSearch();
        // Re-runs initializeView so the sections and the switch reflect the new location.
        initializeView();
    }

    private void setCurrentLocation(UserLocation location) {
        userLocationsController.setCurrentLocation(location);
        setFixedLocationAndNavigateToNearbyTab(location.getLatitude(), location.getLongitude(), location.getAddress());
    }

    private void setSavedLocation(UserLocation location) {
        userLocationsController.setCurrentLocation(location);
        setFixedLocationAndNavigateToNearbyTab(location.getLatitude(), location.getLongitude(), location.getAddress());
    }

    private void setSuggestedLocation(UserLocation location) {
        // Suggested locations are not stored as current; only saved-location mode is cleared
        // before the location is fixed.
        userLocationsController.setUsingSavedLocation(false);
        setFixedLocationAndNavigateToNearbyTab(location.getLatitude(), location.getLongitude(), location.getAddress());
    }

    private void startEditForLocation(UserLocation location) {
        // Every edit path goes through this gate, so logged-out users only produce a log line.
        if (!userController.isLoggedIn()) {
            Timber.d("User is not logged in. Edit unavailable");
        } else {
            view.navigateToLocationEditScreen(location, 1);
        }
    }

    private void requestCurrentLocationForApproval() {
        // The fix arrives asynchronously; both callbacks hide the progress shown here.
        view.showProgressLocationRequest();
        locationController.startLocationInfoRequest(new LocationController.LocationInfoListener() {
            @Override
            public void onSuccess(Location location, Address address) {
                view.hideProgress();
                // Nothing is applied yet; the location takes effect only through
                // onCurrentLocationDialogConfirmed.
                view.showConfirmCurrentLocationDialog(location, address);
            }

            @Override
            public void onFailure() {
                view.hideProgress();
                refreshAutoLocationSwitch();
                view.showErrorMessageLocationRequestFailed();
            }
        });
    }

    // LISTENERS:

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLocationsController.CurrentLocationUpdatedEvent event) {
        // MAIN thread mode delivers on the UI thread whatever thread posted, so the view can be
        // touched directly.
        view.setupCurrentLocationView(userLocationsController.getCurrentLocation(), currentLocationListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLocationsController.SavedLocationsUpdatedEvent event) {
        view.setupSavedLocationsContainer(userLocationsController.getSavedLocations(), savedLocationListener,
                userController.isLoggedIn());

        tutorialController.onSavedLocationsUpdated();
    }

    /**
     * Default thread mode: delivered on the posting thread.
     */
    @Subscribe
    public void onEvent(LocationTeaserTutorialEvent event) {
        view.showLocationsTeaserTutorial();
    }

    @Subscribe
    public void onEvent(SaveLocationTutorialEvent event) {
        view.showSaveLocationTutorial();
    }

    @Subscribe
    public void onEvent(HideSaveLocationTutorialEvent event) {
        view.hideSaveLocationTutorial();
    }

    /**
     * Current-location row: it expands only for logged-in users and does not collapse the other
     * rows; edit does nothing.
     */
    private LocationItemWidget.Listener currentLocationListener = new LocationItemWidget.Listener() {

        @Override
        public void onInfoClick(LocationItemWidget itemView) {
            if (userController.isLoggedIn()) {
                itemView.toggleExpanded();
            }
        }

        @Override
        public void onUseAsCurrentClick(UserLocation location) {
            setCurrentLocation(location);
        }

        @Override
        public void onSaveToFavoritesClick(UserLocation location) {
            startEditForLocation(location);
        }

        @Override
        public void onEditClick(UserLocation location) {
        }
    };

    /**
     * Saved rows: expanding one collapses the others; use-as-current applies it and edit opens the
     * editor.
     */
    private LocationItemWidget.Listener savedLocationListener = new LocationItemWidget.Listener() {

        @Override
        public void onInfoClick(LocationItemWidget itemView) {
            itemView.toggleExpanded();
            view.collapseOtherSavedLocationItemViews(itemView);
        }

        @Override
        public void onUseAsCurrentClick(UserLocation location) {
            setSavedLocation(location);
        }

        @Override
        public void onSaveToFavoritesClick(UserLocation location) {
        }

        @Override
        public void onEditClick(UserLocation location) {
            startEditForLocation(location);
        }
    };

    /**
     * Suggested rows behave like saved rows but offer saving to favourites instead of editing.
     */
    private LocationItemWidget.Listener suggestedLocationListener = new LocationItemWidget.Listener() {

        @Override
        public void onInfoClick(LocationItemWidget itemView) {
            itemView.toggleExpanded();
            view.collapseOtherSuggestedLocationItemViews(itemView);
        }

        @Override
        public void onUseAsCurrentClick(UserLocation location) {
            setSuggestedLocation(location);
        }

        @Override
        public void onSaveToFavoritesClick(UserLocation location) {
            startEditForLocation(location);
        }

        @Override
        public void onEditClick(UserLocation location) {
        }
    };
}
