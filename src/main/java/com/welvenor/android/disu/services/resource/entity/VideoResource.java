/*
 * Maps a JSON:API "videos" resource: title, external link and code are read from attributes, while
 * mainImage is filled as an ImageResource from the "main_image" relationship rather than from an
 * attribute.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true) @Type(VideoResource.TYPE)
public class VideoResource extends BaseResource {
  static final String TYPE = "videos";

  @Override
  public String getType() {
    return TYPE;
  }

  @JsonProperty("video_title")
  public String title;

  @JsonProperty("external_video_url")
  public String url;

  @JsonProperty("external_video_code")
  public String code;

  @Relationship("main_image")
  public ImageResource mainImage;
}
