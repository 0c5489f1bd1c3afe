/*
 * Maps a tutorials resource to its name and a list of linked tutorials-slides resources, which the
 * converter resolves into TutorialSlideResource objects.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("tutorials")
public class TutorialResource extends BaseResource {

  @JsonProperty("name")
  public String name;

  /**
   * Each entry comes from a linked tutorials-slides resource.
   */
  @Relationship("slides")
  public List<TutorialSlideResource> slideResources;

  @Override
  public String getType() {
    return "tutorials";
  }
}
