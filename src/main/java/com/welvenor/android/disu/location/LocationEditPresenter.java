/*
 * Calls LocationEditActivity makes into its presenter: start-up with an existing location or a
 * name, user events from the form and the map, and the results of geocoding and reverse geocoding
 * that the activity reports back.
 */
package com.welvenor.android.disu.location;

import com.welvenor.android.disu.core.model.UserLocation;
import com.welvenor.android.disu.core.mvp.BasePresenter;

interface LocationEditPresenter extends BasePresenter<LocationEditView> {

  void init(LocationEditView view, UserLocation userLocation);

  void init(LocationEditView view, String reverseGeocodeName);

  void onLocationNameChanged(String locationName);

  void onLocationSavePressed();

  void onLocationDeletePressed();

  void onLocationUsePressed();

  void onGeocodingFinished(UserLocation userLocation);

  void onReverseGeocodingFinished(String addressName);

  void onMapReady();

  void onMarkerDragEnd(double latitude, double longitude);

  /**
   * hasMarker and myLocationEnabled are read from the map at the moment of the long-click.
   */
  void onMapLongClick(boolean hasMarker, boolean myLocationEnabled, double latitude,
      double longitude);

  void onMapLocationChanged(double latitude, double longitude);

  void onMyLocationTogglePressed(boolean enabled);
}
