/*
 * Presenter for a screen that edits one user location: it holds the UserLocation being edited and
 * the view, and it changes that object's coordinates, address and name as map, geocoding and text
 * events arrive. Save, delete and use actions pass the same object to UserLocationsController or
 * LocationController and then close or navigate the view. One of the init overloads must run
 * before any other callback, because every other method reads view, and nearly all read location.
 * With the address overload, location stays null until onGeocodingFinished delivers it.
 */
package com.welvenor.android.disu.location;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.UserLocation;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserLocationsController;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import timber.log.Timber;

class LocationEditPresenterImpl implements LocationEditPresenter {

  private final UserLocationsController userLocationsController;
  private final LocationController locationController;
  private final Tracker tracker;
  private final LocaleController localeController;

  /**
   * The single model edited in place; every later save, delete or use call passes this same
   * instance on.
   */
  private UserLocation location;
  private LocationEditView view;
  /**
   * Starts true so that the first map location update also animates the camera;
   * onMyLocationTogglePressed sets it back so the next update re-centres once more.
   */
  private boolean shouldAnimateToLocation = true;

  @Inject
  LocationEditPresenterImpl(
      UserLocationsController userLocationsController,
      LocationController locationController,
      Tracker tracker,
      LocaleController localeController) {
    this.userLocationsController = userLocationsController;
    this.locationController = locationController;
    this.tracker = tracker;
    this.localeController = localeController;
  }

  @Override
  public void init(LocationEditView view) {
    // With no location to edit the screen cannot work, so it closes; view and location stay null
    // here.
    Timber.e("Closing activity because it was started without essential extras.");
    view.close();
  }

  @Override
  public void init(LocationEditView view, UserLocation userLocation) {
    this.view = view;
    this.location = userLocation;
    // Both fields must be set first, because initializeView and setupButtonVisibility read them.
    initializeView();
    setupButtonVisibility();
  }

  @Override
  public void init(LocationEditView view, String address) {
    this.view = view;
    // A location geocoded from free text is not saved yet, so there is nothing to delete.
    view.setupDeleteBtnVisibility(false);
    view.startGeocoding(address, localeController.getLocale());
  }

  @Override
  public void onGeocodingFinished(UserLocation userLocation) {
    location = userLocation;
    // Unlike the UserLocation init, setupButtonVisibility is not run here; only the delete button
    // was hidden, in init.
    initializeView();
  }

  @Override
  public void onReverseGeocodingFinished(String addressLine) {
    // Stored on the model as well as shown, so a later save or use carries the reverse-geocoded
    // address.
    location.setAddress(addressLine);
    view.setLocationAddress(addressLine);
  }

  @Override
  public void onMapReady() {
    view.setupMap(location.getLatitude(), location.getLongitude());
  }

  @Override
  public void onMapLocationChanged(double lat, double lng) {
    view.setMarkerPosition(lat, lng);

    // The flag is cleared before animating, so with repeated updates only the first one moves the
    // camera and later ones just move the marker.
    if (shouldAnimateToLocation) {
      shouldAnimateToLocation = false;
      view.setMapLocationAnimated(lat, lng);
    }

    onLocationChanged(lat, lng);
  }

  @Override
  public void onMarkerDragEnd(double lat, double lng) {
    Timber.d("Marker drag ended, lat/lng: %f/%f", lat, lng);
    // Dragging updates the model the same way as a map move, but the marker is not repositioned
    // because the drag already placed it.
    onLocationChanged(lat, lng);
  }

  @Override
  public void onMapLongClick(boolean markerExists, boolean myLocationEnabled, double lat, double lng) {
    // only set marker on long click if we are not currently using my location
    if (markerExists && !myLocationEnabled) {
      view.setMarkerPosition(lat, lng);
      onLocationChanged(lat, lng);
    }
  }

  @Override
  public void onLocationDeletePressed() {
    //Should never happen because button is disabled/hidden when it's not saved
    if (userLocationsController.isSaved(location)) {

      // Progress is shown before the asynchronous call, and each callback hides it again.
      view.showProgress();
      userLocationsController.deleteLocation(location,
          new UserLocationsController.ResultCallback() {
            @Override
            public void onSuccess(UserLocation userLocation) {
              Timber.d("Delete saved location - success: %s", location.toString());
              // Uses the field, not the callback argument, to remove the entry from the saved list
              // before closing.
              userLocationsController.removeLocationFromSaved(location);
              view.hideProgress();
              view.close();
            }

            @Override
            public void onFailure() {
              Timber.d("Failed to delete location with id %d.", location.getId());
              view.showDefaultErrorMessage();
              view.hideProgress();
            }
          });
    }
  }

  @Override
  public void onLocationSavePressed() {
    // Whether the location is already saved decides between update and add.
    if (userLocationsController.isSaved(location)) {
      Timber.d("Updating existing location...");
      view.showProgress();

      userLocationsController.updateLocation(location,
          new UserLocationsController.ResultCallback() {
            @Override
            @DebugLog
            public void onSuccess(UserLocation userLocation) {
              // The saved copy is refreshed from the field; the userLocation returned to the
              // callback is not used.
              userLocationsController.updateSavedLocation(location);

              view.hideProgress();
              view.setResultLocationSaved();
              view.close();
            }

            @Override
            public void onFailure() {
              Timber.d("Failed to update location with id: %d", location.getId());
              view.showDefaultErrorMessage();
              view.hideProgress();
            }
          });

    } else {
      Timber.d("Adding new location...");
      view.showProgress();

      userLocationsController.addLocation(location,
          new UserLocationsController.ResultCallback() {
            @Override
            @DebugLog
            public void onSuccess(UserLocation userLocation) {
              // On a successful add the view only reports a saved result and closes.
              view.hideProgress();
              view.setResultLocationSaved();
              view.close();
            }

            @Override
            @DebugLog
            public void onFailure() {
              view.hideProgress();
              view.showDefaultErrorMessage();
            }
          });
    }
  }

  @Override
  public void onLocationUsePressed() {
    userLocationsController.setCurrentLocation(location);

    locationController.setFixed(
        LocationHelpers.toLocation(location.getLatitude(), location.getLongitude()),
        LocationHelpers.toAddress(location.getAddress(), localeController.getLocale()));

    tracker.onLocationEditScreenLocationChanged();

    view.navigateToHomeScreen();
  }

  @Override
  public void onLocationNameChanged(String newName) {
    // The comparison must run before setName, or equals would always match and the button would
    // stay disabled. Example: stored "Home", typed "Home" gives disabled; typed "Home2" gives
    // enabled.
    view.setSaveBtnEnabled(!Strings.isBlank(newName) && !newName.equals(location.getName()));
    location.setName(newName);
  }

  @Override
  public void onMyLocationTogglePressed(boolean checked) {
    view.setMyLocationEnabled(checked);
    // While the device location is on, the marker cannot be dragged; the flag reset makes the next
    // location update animate again.
    view.setMarkerDraggable(!checked);
    shouldAnimateToLocation = true;
  }

  private void initializeView() {
    Timber.d("Initializing view for location: %s", new Gson().toJson(location));
    view.setLocationAddress(location.getAddress());
    // Only saved locations prefill their name; an unsaved one starts with an empty field.
    view.setLocationNameAndListener(
        userLocationsController.isSaved(location) ? location.getName() : "");
    view.initializeMap();
  }

  private void setupButtonVisibility() {
    // The condition reduces to isCurrent || isSaved, so the use button remains only for a location
    // that is neither current nor saved.
    if (userLocationsController.isCurrent(location)
        || (!userLocationsController.isCurrent(location) && userLocationsController.isSaved(location))) {
      // remove 'use location' if we are editing current location
      // but also if we editing any other saved location
      view.setupUseBtnVisibility(false);
    }
    if (!userLocationsController.isSaved(location)) {
      // remove 'delete' button only if there is nothing to delete (location is not saved yet)
      view.setupDeleteBtnVisibility(false);
    }
  }

  /**
   * Shared by map move, marker drag and long click; any earlier reverse geocoding is cancelled so
   * a late result cannot overwrite the newest address.
   */
  private void onLocationChanged(double lat, double lng) {
    // update model with requested location update
    location.setLatitude(lat);
    location.setLongitude(lng);

    // cancell previous tasks, there was new latlng update
    view.cancelCurrentReverseGeocodingTasks();
    // begin new reverse geocoding task
    view.startReverseGeocoding(lat, lng, localeController.getLocale());

    // The save button is only ever enabled here, never disabled; with a blank name its state is
    // left unchanged.
    if (!Strings.isBlank(location.getName())) {
      // enable save button if we already have location name
      view.setSaveBtnEnabled(true);
    }
  }
}
