/*
 * Maps a tutorials-slides resource. Title, headline, description and a background colour string
 * come from the attributes, and the image relationship resolves to an ImageResource.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("tutorials-slides")
public class TutorialSlideResource extends BaseResource {

  @JsonProperty("title")
  public String title;

  @JsonProperty("headline")
  public String headline;

  @JsonProperty("description")
  public String description;

  /**
   * Kept as the raw string; no colour parsing happens here.
   */
  @JsonProperty("background_color")
  public String backgroundColor;

  @Relationship("image")
  public ImageResource imageResource;

  @Override
  public String getType() {
    return "tutorials-slides";
  }
}
