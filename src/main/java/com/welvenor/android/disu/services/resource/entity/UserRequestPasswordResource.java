/*
 * Sends a users-password-request resource carrying one email address. The address is fixed at
 * construction because the field is final and has no setter.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("users-password-request")
public class UserRequestPasswordResource extends BaseResource {

  @JsonProperty("email")
  private final String email;

  public UserRequestPasswordResource(String email) {
    this.email = email;
  }

  @JsonIgnore
  @Override
  public String getType() {
    return "users-password-request";
  }
}
