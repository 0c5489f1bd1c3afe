package com.welvenor.android.disu.services.google.model;

import com.google.gson.annotations.SerializedName;

/**
 * One place suggested for the typed text.
 */
public class PlacePrediction {

  @SerializedName("description")
  public String description;

  @SerializedName("place_id")
  public String placeId;
}
