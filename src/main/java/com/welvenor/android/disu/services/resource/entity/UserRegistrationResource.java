/*
 * Builds a users-registration request in one of two forms: a registration type with email and
 * password, or a registration type with a single token. Fields that the chosen constructor does
 * not take stay null.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("users-registration")
public class UserRegistrationResource extends BaseResource {

  /**
   * Allowed registration_type strings. The annotation documents the field but does not restrict
   * its value.
   */
  public @interface RegistrationType {

    String STANDARD = "standard";

    String FACEBOOK = "facebook";

    String GOOGLE = "google";

    String NJUSKALO = "njuskalo";
  }

  @JsonProperty("registration_type")
  @RegistrationType
  private String registrationType;

  @JsonProperty("token")
  private String token;

  @JsonProperty("email")
  private String email;

  @JsonProperty("password")
  private String password;

  @JsonIgnore
  @Override
  public String getType() {
    return "users-registration";
  }

  /**
   * Credential form; token stays null.
   */
  public UserRegistrationResource(@RegistrationType String registrationType,
      String email,
      String password) {
    this.registrationType = registrationType;
    this.email = email;
    this.password = password;
  }

  /**
   * Token form; email and password stay null.
   */
  public UserRegistrationResource(@RegistrationType String registrationType, String token) {
    this.registrationType = registrationType;
    this.token = token;
  }
}
