/*
 * Gson target for a place-details reply: a status string and the place, each null when absent.
 */
package com.welvenor.android.disu.services.google.model;

import com.google.gson.annotations.SerializedName;

public class PlaceDetailsResponse {

  @SerializedName("status")
  public String status;

  @SerializedName("result")
  public PlaceDetail result;
}
