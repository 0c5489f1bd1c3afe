package com.welvenor.android.disu.location.event;

import android.location.Location;

/**
 * Posted when the current location changes to a valid one.
 */
public class LocationUpdateEvent {

  private Location location;

  public LocationUpdateEvent(Location location) {
    this.location = location;
  }

  public Location getLocation() {
    return location;
  }
}
