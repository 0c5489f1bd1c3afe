/*
 * Gson target for a place's details. The address comes from the formatted_address field, and any
 * missing field stays null.
 */
package com.welvenor.android.disu.services.google.model;

import com.google.gson.annotations.SerializedName;

/**
 * A place's name, address and coordinates.
 */
public class PlaceDetail {

  @SerializedName("name")
  public String name;

  @SerializedName("formatted_address")
  public String address;

  @SerializedName("geometry")
  public Geometry geometry;
}
