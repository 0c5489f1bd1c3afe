package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

/**
 * Root of every JSON:API resource. Lists and relationships typed with it are resolved to the
 * registered subclass by the document's "type"; its own type name never appears in a document.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("base-resources")
public abstract class BaseResource {

  @Id
  public String id;

  public String getId() {
    return id;
  }

  /**
   * The resource's JSON:API type name; not written as an attribute.
   */
  @JsonIgnore
  public abstract String getType();
}
