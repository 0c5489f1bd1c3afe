/*
 * Represents a users-favourites-locations resource. The five-argument constructor turns the
 * numeric id into the base string id and boxes the coordinates, and the empty constructor serves
 * reading.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("users-favourites-locations")
public class UserLocationResource extends BaseResource {

  /**
   * Boxed and always included, so a coordinate that was never set is sent as an explicit null.
   */
  @JsonProperty("latitude")
  @JsonInclude(JsonInclude.Include.ALWAYS)
  public Double latitude;

  @JsonProperty("longitude")
  @JsonInclude(JsonInclude.Include.ALWAYS)
  public Double longitude;

  @JsonProperty("alias")
  @JsonInclude(JsonInclude.Include.ALWAYS)
  public String alias;

  @JsonProperty("address")
  @JsonInclude(JsonInclude.Include.ALWAYS)
  public String address;

  public UserLocationResource() {
    super();
  }

  public UserLocationResource(long id,
      double latitude,
      double longitude,
      String alias,
      String address) {
    // The id is a primitive here, so it is always set. For example, 15 becomes "15".
    this.id = String.valueOf(id);
    this.latitude = latitude;
    this.longitude = longitude;
    this.alias = alias;
    this.address = address;
  }

  @JsonIgnore
  @Override public String getType() {
    return "users-favourites-locations";
  }
}
