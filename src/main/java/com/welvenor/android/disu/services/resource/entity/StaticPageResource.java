/*
 * Maps a static-pages JSON:API resource to its title and content strings, skipping any other
 * attributes. getType returns the same name as the Type annotation.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("static-pages")
public class StaticPageResource extends BaseResource {

  @JsonProperty("title")
  public String title;

  @JsonProperty("content")
  public String content;

  @Override
  public String getType() {
    return "static-pages";
  }
}
