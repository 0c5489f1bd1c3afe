/*
 * Password-grant login body: sets grant_type to password and adds username and password fields for
 * Gson.
 */
package com.welvenor.android.disu.repository.model;

import com.google.gson.annotations.SerializedName;

public class UserAuthBody extends ClientAuthBody {

  @SerializedName("username") private String username;
  @SerializedName("password") private String password;

  public UserAuthBody(String username, String password) {
    super("password");
    this.username = username;
    this.password = password;
  }
}
