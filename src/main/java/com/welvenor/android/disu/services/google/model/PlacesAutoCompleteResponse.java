/*
 * Gson target for an autocomplete reply: a status string and the list of predictions, null when
 * that field is missing.
 */
package com.welvenor.android.disu.services.google.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlacesAutoCompleteResponse {

  @SerializedName("status")
  public String status;

  @SerializedName("predictions")
  public List<PlacePrediction> predictions;
}
