/*
 * Represents a shopping-list-search-terms entry around a search_term string. The five-argument
 * constructor builds it for sending, or the converter fills it on reading and resolves the unit
 * relationship to a UnitResource.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("shopping-list-search-terms")
public class ShoppingListSearchTermResource extends BaseResource {

  /**
   * Called title in Java but read and written under the key search_term.
   */
  @JsonProperty("search_term")
  public String title;

  @JsonInclude(JsonInclude.Include.ALWAYS)
  @JsonProperty("unit_id")
  private Long unitId;

  @Relationship("unit")
  public UnitResource unitResource;

  @JsonProperty("offer_count")
  public Integer offerCount;

  @JsonProperty("is_checked")
  public Boolean checked;

  /**
   * Like unit_id, written even when null.
   */
  @JsonInclude(JsonInclude.Include.ALWAYS)
  @JsonProperty("amount")
  public Float amount;

  public ShoppingListSearchTermResource() {
    // Default for deserialization
  }

  /**
   * A null id leaves the base id unset and a null checked becomes false. For example, id 7 is
   * stored as "7".
   */
  public ShoppingListSearchTermResource(Long id,
      String title,
      Boolean checked,
      Float amount,
      Long unitId) {
    if (id != null) {
      this.id = String.valueOf(id);
    }
    this.title = title;
    this.checked = checked == null ? false : checked;
    this.amount = amount;
    this.unitId = unitId;
  }

  @JsonIgnore
  @Override
  public String getType() {
    return "shopping-list-search-terms";
  }
}
