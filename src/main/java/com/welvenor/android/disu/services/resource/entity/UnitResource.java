/*
 * Maps a units JSON:API resource to its name, skipping unknown attributes. The unit relationships
 * of the shopping list entries resolve to it.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("units")
public class UnitResource extends BaseResource {

  @JsonProperty("name")
  public String name;

  @Override
  public String getType() {
    return "units";
  }
}
