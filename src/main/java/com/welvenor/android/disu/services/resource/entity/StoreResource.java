/*
 * Maps a stores JSON:API resource. Jackson fills the scalar fields from the attributes, and the
 * company, content and shopping_center relationships resolve to linked resources. working_hours is
 * read inline as a list of WorkingHoursResource.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("stores")
public class StoreResource extends BaseResource {

  @JsonProperty("name")
  public String name;

  /**
   * Primitive fields: a missing latitude, longitude or count reads as zero, not null.
   */
  @JsonProperty("latitude")
  public double latitude;

  @JsonProperty("longitude")
  public double longitude;

  @JsonProperty("street")
  public String street;

  @JsonProperty("postal_code")
  public String postalCode;

  @JsonProperty("city")
  public String city;

  @JsonProperty("phone_number")
  public String phoneNumber;

  @JsonProperty("email")
  public String email;

  @JsonProperty("url")
  public String url;

  @JsonProperty("catalogues_count")
  public int cataloguesCount;

  @JsonProperty("offers_count")
  public int offersCount;

  /**
   * Filled from the linked company resource, not from an attribute.
   */
  @Relationship("company")
  public CompanyResource companyResource;

  /**
   * The BaseResource element type lets the list carry linked resources of any registered type.
   */
  @Relationship("content")
  public List<BaseResource> contents;

  @JsonProperty("open_tab")
  public int openTab;

  @JsonProperty("external_url")
  public String externalUrl;

  @JsonProperty("external_url_with_tracking")
  public String externalUrlWithTracking;

  @JsonProperty("external_url_caption")
  public String externalUrlCaption;

  @JsonProperty("general_info")
  public String generalInfo;

  @JsonProperty("general_info_store_image")
  public String generalInfoImage;

  @JsonProperty("working_hours")
  public List<WorkingHoursResource> workingHoursList;

  @JsonProperty("open")
  public int open;

  /**
   * The relationship key uses an underscore, unlike the hyphenated resource type names.
   */
  @Relationship("shopping_center")
  public ShoppingCenterResource shoppingCenterResource;

  @JsonProperty("total_stores_num")
  public int totalStoresNum;

  @JsonProperty("upsold")
  public boolean upsold;

  @JsonProperty("tracking_url")
  public String trackingUrl;

  /**
   * Returns the same type name as the Type annotation.
   */
  @Override
  public String getType() {
    return "stores";
  }
}
