/*
 * Screen operations the location edit presenter drives: address and name fields, progress, result
 * and navigation, geocoding requests, and map, marker and button state. Geocoding results are
 * expected back through the presenter's onGeocodingFinished and onReverseGeocodingFinished.
 */
package com.welvenor.android.disu.location;

import java.util.Locale;

interface LocationEditView {

  void setLocationAddress(String address);

  void setLocationNameAndListener(String name);

  void setResultLocationSaved();

  void showProgress();

  void hideProgress();

  void showDefaultErrorMessage();

  void close();

  void navigateToHomeScreen();

  void startGeocoding(String address, Locale locale);

  void startReverseGeocoding(double latitude, double longitude, Locale locale);

  void setMapLocationAnimated(double lat, double lng);

  void setMarkerPosition(double lat, double lng);

  void setupMap(double latitude, double longitude);

  void initializeMap();

  void cancelCurrentReverseGeocodingTasks();

  void setupDeleteBtnVisibility(boolean visibile);

  void setupUseBtnVisibility(boolean visible);

  void setSaveBtnEnabled(boolean enabled);

  void setMyLocationEnabled(boolean enabled);

  void setMarkerDraggable(boolean draggable);
}
