/*
 * Maps a promotion-pages JSON:API resource onto public fields. Jackson fills them from the
 * attributes, while the jsonapi-converter library fills the image and multimedia fields from
 * linked resources.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

/**
 * Unknown attributes are skipped, so extra server fields do not make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("promotion-pages")
public class PromotionResource extends BaseResource {

  @JsonProperty("title")
  public String title;

  @JsonProperty("description_text")
  public String descriptionText;

  @JsonProperty("button_text")
  public String buttonText;

  @JsonProperty("content_id")
  public long contentId;

  @JsonProperty("content_type")
  public int contentType;

  @JsonProperty("valid_to")
  public String validTo;

  @Relationship("image")
  public ImageResource leadImage;

  @JsonProperty("content")
  public String content;

  /**
   * Typed with BaseResource so the list can hold linked resources of any registered type.
   */
  @Relationship("multimedia")
  public List<BaseResource> multimediaList;

  @JsonProperty("login_required")
  public boolean loginRequired;

  @JsonProperty("label")
  public String label;


  /**
   * Returns the same type name as the Type annotation on the class.
   */
  @Override
  public String getType() {
    return "promotion-pages";
  }
}
