/*
 * Reads a meta object whose tokens key is parsed into a TokenResource. Other keys are skipped.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResetPasswordMetaResource {

  @JsonProperty("tokens")
  public TokenResource tokenResource;
}
