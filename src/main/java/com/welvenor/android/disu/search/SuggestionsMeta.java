/*
 * Jackson model that reads the autosuggest_generic_caption field into defaultDescription and
 * ignores any other JSON fields.
 */
package com.welvenor.android.disu.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SuggestionsMeta {

  @JsonProperty("autosuggest_generic_caption")
  private String defaultDescription;

  public String getDefaultDescription() {
    return defaultDescription;
  }

}
