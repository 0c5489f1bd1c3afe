/*
 * Represents one shopping-list-offers entry in both directions. The five-argument constructor
 * builds it for sending. The no-argument constructor lets the converter fill it from a response,
 * which resolves the offer and unit relationships.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("shopping-list-offers")
public class ShoppingListOfferResource extends BaseResource {

  /**
   * Written even when null, so the request always carries a unit_id key.
   */
  @JsonProperty("unit_id")
  @JsonInclude(JsonInclude.Include.ALWAYS)
  private Long unitId;

  @JsonProperty("offer_id")
  private Long offerId;

  @Relationship("offer")
  public OfferResource offerResource;

  @Relationship("unit")
  public UnitResource unitResource;

  @JsonProperty("expired")
  public Boolean expired;

  @JsonProperty("amount")
  @JsonInclude(JsonInclude.Include.ALWAYS)
  public Float amount;

  @JsonProperty("is_checked")
  public Boolean checked;

  public ShoppingListOfferResource() {
    // Default for deserialization
  }

  /**
   * Converts a non-null numeric id to the base class's string id, and stores a null checked flag
   * as false. For example, id 42 becomes "42", while a null id leaves the id unset.
   */
  public ShoppingListOfferResource(Long id,
      Long unitId,
      Float amount,
      Boolean checked,
      Long offerId) {
    if (id != null) {
      this.id = String.valueOf(id);
    }
    this.unitId = unitId;
    this.amount = amount;
    this.checked = checked == null ? false : checked;
    this.offerId = offerId;
  }

  @JsonIgnore
  @Override
  public String getType() {
    return "shopping-list-offers";
  }
}
