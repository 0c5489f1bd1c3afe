// Stand-in for Google Maps' MarkerOptions: what a new marker starts with.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
  private LatLng position;

  /** The map stand-in draws no images, so the icon is not kept. */
  public MarkerOptions icon(BitmapDescriptor icon) {
    return this;
  }

  public MarkerOptions draggable(boolean draggable) {
    return this;
  }

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public LatLng getPosition() {
    return position;
  }
}
