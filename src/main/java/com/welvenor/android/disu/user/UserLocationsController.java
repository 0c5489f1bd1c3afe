/*
 * Keeps the user's current location and their list of saved locations in memory, mirrors both to
 * shared preferences as JSON, and keeps them in step with a remote repository. The current
 * location comes either from a saved entry the user picked or from LocationController's device
 * location and address; the "using-saved-locations" flag decides which, and event bus
 * subscriptions and connectivity changes move between the two. Add, update and delete calls go to
 * the repository on the IO scheduler, then change the local list on the main thread. Every change
 * to the saved list goes through onSavedLocationsChanged, which caches the list, posts
 * SavedLocationsUpdatedEvent and re-checks the current location.
 */
package com.welvenor.android.disu.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.model.UserLocation;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.core.ui.base.BaseController;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.qualifiers.FavouritedLastSavedAddress;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.location.LocationHelpers;
import com.welvenor.android.disu.location.event.AutomaticLocationRetrievalChangeEvent;
import com.welvenor.android.disu.location.event.LocationAddressUpdateEvent;
import com.welvenor.android.disu.login.LoginEvent;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.EmptyResult;
import com.welvenor.android.disu.repository.scheme.ResultData;

import hugo.weaving.DebugLog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@PerApplication
public class UserLocationsController extends BaseController {
    private final DataRepository dataRepository;
    private final LocationController locationController;
    private final EventBus eventBus;
    private final UserController userController;
    private final Gson gson = new Gson();
    private BooleanPreference favouritedLastSavedAddressPref;
    private StringPreference currentLocationCache;
    private StringPreference savedLocationsCache;
    private BooleanPreference usingSavedLocation;
    /**
     * Null until the constructor loads it from the cache or from LocationController.
     */
    private UserLocation currentLocation;
    /**
     * Filled in place by the sync, so callers of getSavedLocations keep a live view of the same
     * list object.
     */
    private List<UserLocation> savedLocations;
    /**
     * Set only by a successful sync and cleared on a failed one, so syncSavedLocationsIfNeeded
     * retries after a failure.
     */
    private boolean locationsSynced = false;

    @Inject
    public UserLocationsController(@ApplicationContext Context applicationContext,
                                   DataRepository dataRepository,
                                   LocationController locationController,
                                   EventBus eventBus,
                                   @FavouritedLastSavedAddress BooleanPreference favouritedLastSavedAddressPref,
                                   SharedPreferences sharedPreferences,
                                   UserController userController) {
        this.dataRepository = dataRepository;
        this.locationController = locationController;
        this.eventBus = eventBus;
        this.favouritedLastSavedAddressPref = favouritedLastSavedAddressPref;
        this.userController = userController;

        currentLocationCache = new StringPreference(
                sharedPreferences, "current-location-cache", "{}");
        savedLocationsCache = new StringPreference(
                sharedPreferences, "saved-locations-cache", "[]");
        usingSavedLocation = new BooleanPreference(
                sharedPreferences, "using-saved-locations", false);

        // The saved list must be loaded before the current location, because setCurrentLocation,
        // reached through loadFromLocationsController, calls isSaved on this list. With no cache
        // the default "[]" gives an empty list.
        savedLocations = gson.fromJson(savedLocationsCache.get(), UserLocation.getListType());

        // The cached current location is used only when the user had picked a saved location;
        // otherwise the device location replaces it at startup.
        if (currentLocationCache.isSet() && usingSavedLocation.get()) {
            Timber.d("Loading location from cache");
            currentLocation = gson.fromJson(currentLocationCache.get(), UserLocation.class);
        } else {
            loadFromLocationsController();
        }
        eventBus.register(this);
        setupConnectivityBroadcastReceiver(applicationContext);
        // Syncs only if a user is logged in; otherwise the cached saved list stays as it is until
        // login or reconnection.
        syncSavedLocationsIfNeeded();
    }

    @Override
    protected void onConnectivityChanged(boolean connected) {
        super.onConnectivityChanged(connected);
        // A lost connection does nothing here; regaining one retries a sync that has not yet
        // succeeded.
        if (connected) {
            syncSavedLocationsIfNeeded();
        }
    }

    @Subscribe
    public void onEvent(LocationAddressUpdateEvent event) {
        Timber.d("Received LocationAddressUpdateEvent");
        // Device location updates are ignored while a saved location is selected, so they never
        // overwrite the user's choice.
        if (!usingSavedLocation.get()) {
            loadFromLocationsController();
        }
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        favouritedLastSavedAddressPref.set(false);
        // Resets the favourited flag and syncs even when locationsSynced is already true, so a new
        // login always reloads the list.
        syncSavedLocations();
    }

    @Subscribe
    public void onEvent(AutomaticLocationRetrievalChangeEvent event) {
        Timber.d("Received AutomaticLocationRetrievalChangeEvent. Automatic: %b",
                event.isUsingAutomaticLocation());
        // Only a switch to automatic acts here: it clears the saved-location flag and reloads the
        // device location. A switch away from automatic changes nothing.
        if (event.isUsingAutomaticLocation()) {
            usingSavedLocation.set(false);
            loadFromLocationsController();
        }
    }

    /**
     * A network error and an unsuccessful result both end in onFailure. On success the returned
     * location is added to the local list before the callback runs, so the callback already sees
     * the new entry. Callbacks run on the main thread.
     */
    public void addLocation(UserLocation userLocation, @NonNull final ResultCallback resultCallback) {
        dataRepository.addUserLocation(userLocation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultData<UserLocation>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        resultCallback.onFailure();
                    }

                    @Override
                    @DebugLog
                    public void onNext(ResultData<UserLocation> userLocationResultData) {
                        if (userLocationResultData.isSuccess()) {
                            addLocationToSaved(userLocationResultData.getData());
                            resultCallback.onSuccess(userLocationResultData.getData());
                        } else {
                            resultCallback.onFailure();
                        }
                    }
                });
    }

    /**
     * Same flow as addLocation, but the returned location replaces its equal entry in the saved
     * list; a result not found in the list is only logged.
     */
    public void updateLocation(UserLocation userLocation, @NonNull final ResultCallback resultCallback) {
        dataRepository.updateUserLocation(userLocation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultData<UserLocation>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        resultCallback.onFailure();
                    }

                    @Override
                    @DebugLog
                    public void onNext(ResultData<UserLocation> userLocationResultData) {
                        if (userLocationResultData.isSuccess()) {
                            updateSavedLocation(userLocationResultData.getData());
                            resultCallback.onSuccess(userLocationResultData.getData());
                        } else {
                            resultCallback.onFailure();
                        }
                    }
                });
    }

    /**
     * Only the id is sent to the repository; on success the passed object is removed from the
     * local list, and onSuccess gets null because the delete result carries no location.
     */
    public void deleteLocation(final UserLocation userLocation,
                               @NonNull final ResultCallback resultCallback) {
        dataRepository.deleteUserLocation(userLocation.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        resultCallback.onFailure();
                    }

                    @Override
                    @DebugLog
                    public void onNext(EmptyResult emptyResult) {
                        if (emptyResult.isSuccess()) {
                            removeLocationFromSaved(userLocation);
                            resultCallback.onSuccess(null);
                        } else {
                            resultCallback.onFailure();
                        }
                    }
                });
    }

    public void setCurrentLocation(Location location, Address address) {
        setCurrentLocation(createFromLocationAndAddress(location, address));
    }

    /**
     * Caches the location before posting CurrentLocationUpdatedEvent, so listeners that read it
     * find it persisted. The saved flag is set when the location is in the saved list but never
     * cleared here.
     */
    public void setCurrentLocation(UserLocation location) {
        currentLocation = location;
        cacheCurrentLocation();
        if (isSaved(location)) {
            usingSavedLocation.set(true);
        }
        eventBus.post(new CurrentLocationUpdatedEvent());
    }

    public UserLocation getCurrentLocation() {
        return currentLocation;
    }

    public List<UserLocation> getSavedLocations() {
        return savedLocations;
    }

    public void addLocationToSaved(UserLocation userLocation) {
        Timber.d("Adding location to saved - %s", userLocation.toString());
        savedLocations.add(userLocation);
        onSavedLocationsChanged();
    }

    public void updateSavedLocation(UserLocation location) {
        // Matching uses UserLocation.equals, so an updated copy finds its older entry if the two
        // compare equal.
        int index = savedLocations.indexOf(location);
        if (index >= 0) {
            Timber.d("Updating location with id: %d on position: %d", location.getId(), index);
            savedLocations.set(index, location);
            onSavedLocationsChanged();
        } else {
            Timber.d("Location not found in saved: %s", location.toString());
        }
    }

    public void removeLocationFromSaved(UserLocation userLocation) {
        Timber.d("Location deleted");
        // The change steps run even when nothing was removed.
        savedLocations.remove(userLocation);
        onSavedLocationsChanged();
    }

    public boolean isCurrent(UserLocation userLocation) {
        // userLocation must be non-null; a null currentLocation simply gives false.
        return userLocation.equals(currentLocation);
    }

    public boolean isSaved(UserLocation userLocation) {
        return savedLocations.contains(userLocation);
    }

    public void setUsingSavedLocation(boolean usingSavedLocation) {
        this.usingSavedLocation.set(usingSavedLocation);
    }

    public boolean isUsingSavedLocation() {
        return this.usingSavedLocation.get();
    }

    /**
     * Also used by the constructor and the event handlers as the fallback whenever no saved
     * location is in use.
     */
    private void loadFromLocationsController() {
        Timber.d("Loading location from LocationController");
        Location location = locationController.getLocation();
        Address address = locationController.getAddress();
        setCurrentLocation(createFromLocationAndAddress(location, address));
    }

    private void onSavedLocationsChanged() {
        Timber.d("Saved locations updated. Total locations: %d", savedLocations.size());
        cacheSavedLocations();
        eventBus.post(new SavedLocationsUpdatedEvent());
        // While a saved location is in use, each entry equal to the current one is re-applied
        // through setCurrentLocation, so edited fields reach the current location. For example,
        // after the selected entry is deleted no entry matches, so the flag is cleared and the
        // device location takes over.
        if (usingSavedLocation.get()) {
            // Refresh the current location from the saved list, or fall back to the device location
            boolean found = false;
            for (UserLocation userLocation : savedLocations) {
                if (currentLocation.equals(userLocation)) {
                    setCurrentLocation(userLocation);
                    found = true;
                }
            }
            if (!found) {
                usingSavedLocation.set(false);
                loadFromLocationsController();
            }
        }
    }

    private void cacheCurrentLocation() {
        currentLocationCache.set(gson.toJson(currentLocation));
    }

    private void cacheSavedLocations() {
        savedLocationsCache.set(gson.toJson(savedLocations));
    }

    /**
     * Guards against repeat fetches from the constructor and from connectivity changes once a sync
     * has succeeded.
     */
    private void syncSavedLocationsIfNeeded() {
        if (userController.isLoggedIn() && !locationsSynced) {
            syncSavedLocations();
        }
    }

    private void syncSavedLocations() {
        Timber.d("Syncing saved locations...");
        dataRepository.getUserLocations()
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<UserLocation>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        locationsSynced = false;
                    }

                    @Override
                    public void onNext(List<UserLocation> locations) {
                        Timber.d("Saved locations sync - success");
                        locationsSynced = true;
                        // Replaces the contents rather than the list object, then runs the change
                        // steps so the cache, listeners and current location follow the server
                        // list.
                        savedLocations.clear();
                        savedLocations.addAll(locations);
                        onSavedLocationsChanged();
                    }
                });
    }

    /**
     * location must be non-null since its latitude and longitude are read directly.
     */
    private UserLocation createFromLocationAndAddress(Location location, Address address) {
        return new UserLocation(
                location.getLatitude(),
                location.getLongitude(),
                "",
                LocationHelpers.getFormattedAddressName(address));
    }

    /**
     * Receives the outcome of addLocation, updateLocation and deleteLocation on the main thread.
     */
    public interface ResultCallback {
        void onSuccess(UserLocation userLocation);

        void onFailure();
    }

    public static final class CurrentLocationUpdatedEvent {
    }

    public static final class SavedLocationsUpdatedEvent {
    }
}
