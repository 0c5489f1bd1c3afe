/*
 * Base request body that Gson writes with a grant_type field naming the authentication grant.
 */
package com.welvenor.android.disu.repository.model;

import com.google.gson.annotations.SerializedName;

public class ClientAuthBody {

  @SerializedName("grant_type") private final String grantType;

  public ClientAuthBody(String grantType) {
    this.grantType = grantType;
  }
}
