// Stand-in for Google Maps' Marker: a pin kept by the map stand-in, which shows its position.
package com.google.android.gms.maps.model;

public final class Marker {
  private final Runnable onChange;
  private LatLng position;

  /** @param onChange run after each change, so that the map shows it */
  public Marker(MarkerOptions options, Runnable onChange) {
    this.onChange = onChange;
    position = options.getPosition();
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng position) {
    this.position = position;
    onChange.run();
  }

  public void setDraggable(boolean draggable) {
    // Nothing on the placeholder drags markers.
  }
}
