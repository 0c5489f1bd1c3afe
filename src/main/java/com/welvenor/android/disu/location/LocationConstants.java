/*
 * Holds a fallback address and coordinates, plus five suggested city locations. The suggestions
 * are kept in insertion order and filled once, when the class loads.
 */
package com.welvenor.android.disu.location;

import com.welvenor.android.disu.core.model.UserLocation;

import java.util.ArrayList;
import java.util.List;

final class LocationConstants {
  static final String ADDRESS_DEFAULT = "1010 Wien";
  static final float LOCATION_DEFAULT_LAT = 48.212940f;
  static final float LOCATION_DEFAULT_LNG = 16.363066f;
  /**
   * A plain static ArrayList, so anything that adds to or clears it changes the list for every
   * caller.
   */
  static final List<UserLocation> SUGGESTED_LOCATIONS = new ArrayList<>();

  static {
    SUGGESTED_LOCATIONS.add(new UserLocation(48.212941, 16.363066, ADDRESS_DEFAULT));
    SUGGESTED_LOCATIONS.add(new UserLocation(47.069144, 15.441709, "8020 Graz"));
    SUGGESTED_LOCATIONS.add(new UserLocation(48.318087, 14.283722, "4020 Linz"));
    SUGGESTED_LOCATIONS.add(new UserLocation(46.624333, 14.304303, "9020 Klagenfurt"));
    SUGGESTED_LOCATIONS.add(new UserLocation(47.266845, 11.393426, "6020 Innsbruck"));
  }
}
