/*
 * Maps a suggestions resource with a label, a description and a suggestion type. The origin
 * relationship is typed as BaseResource so it can resolve to any registered resource type.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("suggestions")
public final class SuggestionsResource extends BaseResource {

  @JsonProperty("label")
  public String label;

  @JsonProperty("description")
  public String description;

  @JsonProperty("suggestion_type")
  @SuggestionType
  public String suggestionType;

  @Relationship("origin")
  public BaseResource origin;

  @Override
  public String getType() {
    return "suggestions";
  }

  /**
   * Lists the accepted suggestion_type strings as constants. Annotating the field does not by
   * itself restrict its value.
   */
  public @interface SuggestionType {

    String SEARCH = "search";

    String TOPIC = "topic";

    String COMPANY = "company";

    String SHOPPING_CENTER = "shopping-center";
  }
}
