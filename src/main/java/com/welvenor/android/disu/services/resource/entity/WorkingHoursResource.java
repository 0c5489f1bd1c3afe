/*
 * Maps a JSON:API "working-hours" resource with a name, a closed flag held as an int, a timestamp
 * and a list of start/end intervals, all kept as raw strings without parsing.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true) @Type(WorkingHoursResource.TYPE)
public class WorkingHoursResource extends BaseResource {
  static final String TYPE = "working-hours";

  @Override
  public String getType() {
    return TYPE;
  }

  @JsonProperty("name")
  public String name;

  @JsonProperty("closed")
  public int closed;

  @JsonProperty("timestamp")
  public String timestamp;

  @JsonProperty("intervals")
  public List<IntervalResource> intervalResources;

  public static class IntervalResource {

    @JsonProperty("start")
    public String start;

    @JsonProperty("end")
    public String end;
  }
}
