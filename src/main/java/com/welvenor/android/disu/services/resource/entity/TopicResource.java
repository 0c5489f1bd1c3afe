/*
 * Maps a topics JSON:API resource to its title, headline and description text, and resolves the
 * image relationship to an ImageResource. Unknown attributes are skipped.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("topics")
public class TopicResource extends BaseResource {

  @JsonProperty("title")
  public String title;

  @JsonProperty("headline")
  public String headline;

  @JsonProperty("description")
  public String description;

  /**
   * Filled from the linked image resource, not from an attribute.
   */
  @Relationship("image")
  public ImageResource imageResource;

  @Override
  public String getType() {
    return "topics";
  }
}
