/*
 * Package-private set of screen operations for the locations screen. It covers progress and error
 * states, the current, suggested and saved location lists, tutorials, navigation, permission and
 * settings prompts, and place-search results. The list setup methods take a
 * LocationItemWidget.Listener, so item clicks are reported back to the caller rather than handled
 * inside the view.
 */
package com.welvenor.android.disu.location;

import android.location.Address;
import android.location.Location;

import com.welvenor.android.disu.core.model.UserLocation;
import com.welvenor.android.disu.services.google.model.PlacePrediction;

import java.util.List;

interface LocationsView {

  void showProgress();

  void showProgressLocationRequest();

  void hideProgress();

  void showErrorMessageFailedToFindLocation();

  void showErrorMessageLocationRequestFailed();

  void setupCurrentLocationView(UserLocation currentLocation,
      LocationItemWidget.Listener listener);

  void scrollToTop();

  void showLocationsTeaserTutorial();

  void hideSaveLocationTutorial();

  void showSaveLocationTutorial();

  void cancelEditLocationTutorial();

  void setupSuggestedLocations(
      List<UserLocation> userSuggestedLocations,
      LocationItemWidget.Listener listener,
      boolean showTutorial);

  void setupSavedLocationsContainer(List<UserLocation> savedLocations,
      LocationItemWidget.Listener listener,
      boolean editEnabled);

  /**
   * Each collapse method receives the item widget that was just used. PlacePredictionsAdapter
   * toggles a prediction item before telling its listener, so the widget passed here is already in
   * its new state.
   */
  void collapseOtherSavedLocationItemViews(LocationItemWidget locationItemWidget);

  void collapseOtherSuggestedLocationItemViews(LocationItemWidget locationItemWidget);

  void collapseOtherPlacePredictionItemViews(PlacePredictionItemWidget placePredictionItemWidget);

  /**
   * Both navigate-for-result methods take a request code that identifies the result when the
   * started screen returns.
   */
  void navigateToLocationEditScreen(UserLocation savedLocation, int requestCode);

  void navigateToDeviceLocationSettingsScreen(int requestCode);

  void navigateToNearbyTab();

  void showConfirmCurrentLocationDialog(Location location, Address address);

  void setAutoLocationSwitchState(boolean locationEnabled);

  void showLocationServicesSettingsDialog();

  void showLocationPermissionError();

  void showLocationPermissionInfoView();

  void requestLocationPermissions();

  void showKeyboardAndSelectSearchInput();

  void openAuthActivity();

  /**
   * isLoggedIn is the same flag PlacePredictionsAdapter takes to decide whether each prediction
   * can be saved to favourites.
   */
  void showPlacePredictions(List<PlacePrediction> placePredictions, boolean isLoggedIn);

  void showSearchProgressOverlay();

  void showFavouriteLocationsOverlay();

  void clearSearch();
}
