/*
 * Sends a users-password-reset resource that pairs a request token with a password. Both fields
 * are final and set once by the constructor, and getType is excluded from the attributes.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("users-password-reset")
public class UserResetPasswordResource extends BaseResource {
  @JsonProperty("request_token")
  private final String requestToken;

  @JsonProperty("password")
  private final String password;

  public UserResetPasswordResource(String requestToken, String password) {
    this.requestToken = requestToken;
    this.password = password;
  }

  @JsonIgnore
  @Override
  public String getType() {
    return "users-password-reset";
  }
}
