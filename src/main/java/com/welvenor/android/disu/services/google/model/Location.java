/*
 * Gson model for a coordinate pair: the JSON keys "lat" and "lng" fill the latitude and longitude
 * fields.
 */
package com.welvenor.android.disu.services.google.model;

import com.google.gson.annotations.SerializedName;

public class Location {

  @SerializedName("lat")
  public double latitude;

  @SerializedName("lng")
  public double longitude;

  public Location(final double latitude, final double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
