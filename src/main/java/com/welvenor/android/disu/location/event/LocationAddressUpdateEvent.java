package com.welvenor.android.disu.location.event;

import android.location.Address;
import android.location.Location;

/**
 * Posted when a location and its address were set together, exactly as given.
 */
public class LocationAddressUpdateEvent {

  private Location location;
  private Address address;

  public LocationAddressUpdateEvent(Location location, Address address) {
    this.location = location;
    this.address = address;
  }

  public Location getLocation() {
    return location;
  }

  public Address getAddress() {
    return address;
  }
}
