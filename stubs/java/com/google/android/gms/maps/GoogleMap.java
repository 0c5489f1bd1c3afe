// Stand-in for Google Maps' GoogleMap, a renderer that can't be had here: a plain stand-in that
// keeps the camera and the markers and shows them as text on the MapFragment's placeholder view.
// A long press on that view is a long click on the map at the camera's target. The my-location
// layer hands on to android.location.LocationManager: while it is on, each fix of a provider but
// the passive one goes to the OnMyLocationChangeListener.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GoogleMap {
  private final LocationManager locationManager;
  private final List<Marker> markers = new ArrayList<>();
  private final UiSettings uiSettings = new UiSettings();
  private final android.location.LocationListener myLocationListener;
  private TextView view;
  private LatLng cameraTarget = new LatLng(0, 0);
  private float zoom = 2;
  private boolean myLocationEnabled;
  private OnMapLongClickListener onMapLongClickListener;
  private OnMyLocationChangeListener onMyLocationChangeListener;

  GoogleMap(Context context) {
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    myLocationListener = new android.location.LocationListener() {
      @Override public void onLocationChanged(Location location) {
        if (onMyLocationChangeListener != null) {
          onMyLocationChangeListener.onMyLocationChange(location);
        }
      }

      @Override public void onStatusChanged(String provider, int status, Bundle extras) {
      }

      @Override public void onProviderEnabled(String provider) {
      }

      @Override public void onProviderDisabled(String provider) {
      }
    };
  }

  void attachView(TextView view) {
    this.view = view;
    if (view != null) {
      view.setOnLongClickListener(v -> {
        if (onMapLongClickListener != null) {
          onMapLongClickListener.onMapLongClick(cameraTarget);
        }
        return onMapLongClickListener != null;
      });
    }
    render();
  }

  public void moveCamera(CameraUpdate update) {
    cameraTarget = update.target;
    zoom = update.zoom;
    render();
  }

  public void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options, this::render);
    markers.add(marker);
    render();
    return marker;
  }

  public void setMyLocationEnabled(boolean enabled) {
    if (enabled == myLocationEnabled) {
      return;
    }
    myLocationEnabled = enabled;
    if (enabled) {
      for (String provider : locationManager.getAllProviders()) {
        if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
          locationManager.requestLocationUpdates(provider, 0, 0, myLocationListener,
              Looper.getMainLooper());
        }
      }
    } else {
      locationManager.removeUpdates(myLocationListener);
    }
    render();
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  /** Markers are moved only by the app here: nothing on the placeholder drags them. */
  public void setOnMarkerDragListener(OnMarkerDragListener listener) {
  }

  public void setOnMapLongClickListener(OnMapLongClickListener listener) {
    onMapLongClickListener = listener;
  }

  public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    onMyLocationChangeListener = listener;
  }

  private void render() {
    if (view == null) {
      return;
    }
    StringBuilder text = new StringBuilder(
        String.format(Locale.US, "Map %s, zoom %.0f", cameraTarget, zoom));
    for (Marker marker : markers) {
      text.append("\nMarker ").append(marker.getPosition());
    }
    if (myLocationEnabled) {
      text.append("\nMy location on");
    }
    view.setText(text);
  }

  public static final class UiSettings {
    /** The placeholder draws no buttons, so this changes nothing on it. */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
  }

  public interface OnMarkerDragListener {
    void onMarkerDragStart(Marker marker);

    void onMarkerDrag(Marker marker);

    void onMarkerDragEnd(Marker marker);
  }

  public interface OnMapLongClickListener {
    void onMapLongClick(LatLng latLng);
  }

  public interface OnMyLocationChangeListener {
    void onMyLocationChange(Location location);
  }
}
