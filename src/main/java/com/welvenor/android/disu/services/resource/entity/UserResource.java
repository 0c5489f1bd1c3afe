/*
 * Maps a JSON:API "users" resource onto public fields for profile, address, loyalty points and
 * account state, using the snake_case keys given in each annotation. Unknown keys in a response
 * are skipped instead of failing the parse. The two password fields are private and have no
 * getters, so outside code can set them only through the ten-argument constructor, while Jackson
 * still writes them because they carry @JsonProperty.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true) @Type(UserResource.TYPE)
@SuppressWarnings("WeakerAccess") public class UserResource extends BaseResource {

  static final String TYPE = "users";

  @JsonProperty("user_firstname")
  public String firstName;

  @JsonProperty("user_surname")
  public String lastName;

  @JsonProperty("address")
  public String address;

  @JsonProperty("address_number")
  public String addressNumber;

  @JsonProperty("post_id")
  public String zipCode;

  @JsonProperty("user_city")
  public String city;

  @JsonProperty("country")
  public Long countryId;

  @JsonProperty("gender")
  public Integer gender;

  @JsonProperty("display_name")
  public String displayName;

  @JsonProperty("avatar_url")
  public String avatarUrl;

  @JsonProperty("email")
  public String email;

  @JsonProperty("shopping_list_items")
  public Integer shoppingListItems;

  @JsonProperty("points")
  public Integer points;

  /**
   * Primitive, unlike its boxed neighbours: when the key is absent the field stays 0 rather than
   * null, so a real 0 cannot be told apart from a missing value.
   */
  @JsonProperty("account_providers")
  public int accountProviders;

  @JsonProperty("password")
  private String password;

  @JsonProperty("new_password")
  private String newPassword;

  /**
   * Expiration date for the {@link UserResource#expiryPointsSum}
   */
  @JsonProperty("expiry_points_date")
  public String expiryPointsDate;

  /**
   * Number of points which expires on {@link UserResource#expiryPointsDate} date.
   */
  @JsonProperty("expiry_points_sum")
  public Integer expiryPointsSum;

  /**
   * Flag to indicate if user account is activated.
   */
  @JsonProperty("activated")
  public Boolean activated;

  @JsonIgnore
  @Override
  public String getType() {
    return TYPE;
  }

  public UserResource() {
    // no-op
  }

  /**
   * Fills only the name, address, gender and password fields; email, points, activated and the
   * rest stay null, and accountProviders stays 0.
   */
  public UserResource(String firstName, String lastName, String address, String addressNumber,
      String zipCode, String city, Long countryId, Integer gender, String password,
      String newPassword) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.address = address;
    this.addressNumber = addressNumber;
    this.zipCode = zipCode;
    this.city = city;
    this.countryId = countryId;
    this.gender = gender;
    this.password = password;
    this.newPassword = newPassword;
  }
}
