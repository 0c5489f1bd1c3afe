/*
 * Token refresh request body: grant_type is fixed to refresh_token, and the token is written under
 * refresh_token.
 */
package com.welvenor.android.disu.repository.model;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenBody extends ClientAuthBody {

  @SerializedName("refresh_token") String refreshToken;

  public RefreshTokenBody(String refreshToken) {
    super("refresh_token");
    this.refreshToken = refreshToken;
  }
}
