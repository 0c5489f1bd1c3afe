/*
 * Gson model that wraps a single Location, read from the JSON "location" field.
 */
package com.welvenor.android.disu.services.google.model;

import com.google.gson.annotations.SerializedName;

public class Geometry {

  @SerializedName("location")
  public Location location;

  public Geometry(final Location location) {
    this.location = location;
  }
}
