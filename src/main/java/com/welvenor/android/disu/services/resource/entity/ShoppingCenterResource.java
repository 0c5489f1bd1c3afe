/*
 * Maps a shopping-centers JSON:API resource. Name, coordinates, counts, contact and address text
 * fill public fields, and the logo and content relationships resolve to linked resources.
 * working_hours is parsed as an inline list of WorkingHoursResource, not as a relationship.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("shopping-centers")
public class ShoppingCenterResource extends BaseResource {

  @JsonProperty("name")
  public String name;

  /**
   * Primitive doubles, so a missing coordinate reads as 0.0 rather than null. The int counts below
   * behave the same way.
   */
  @JsonProperty("latitude")
  public double latitude;

  @JsonProperty("longitude")
  public double longitude;

  @JsonProperty("distance")
  public int distance;

  @JsonProperty("offers_count")
  public int offersCount;

  @JsonProperty("catalogues_count")
  public int cataloguesCount;

  @JsonProperty("email")
  public String email;

  @JsonProperty("phone_number")
  public String phoneNumber;

  @JsonProperty("street")
  public String street;

  @JsonProperty("postal_code")
  public String postalCode;

  @JsonProperty("city")
  public String city;

  @JsonProperty("description")
  public String description;

  @JsonProperty("accessibility")
  public String accessibility;

  @JsonProperty("parking_info")
  public String parkingInfo;

  @JsonProperty("external_url")
  public String externalUrl;

  @JsonProperty("external_url_with_tracking")
  public String externalUrlWithTracking;

  @JsonProperty("external_url_caption")
  public String externalUrlCaption;

  @JsonProperty("open")
  public int open;

  @JsonProperty("upsold")
  public boolean upsold;

  @Relationship("logo")
  public ImageResource logo;

  /**
   * The BaseResource element type lets linked content of any registered type appear here.
   */
  @Relationship("content")
  public List<BaseResource> contentList;

  /**
   * Plain attribute: each entry is read inline from the attributes object.
   */
  @JsonProperty("working_hours")
  public List<WorkingHoursResource> workingHoursResourceList;

  @Override
  public String getType() {
    return "shopping-centers";
  }
}
