/*
 * Subscription resource for a shopping center. The constructor sets the id written as
 * shopping_center_id, and on reading the shopping_center relationship resolves to a
 * ShoppingCenterResource.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("devices-subscriptions-shopping-centers")
public class SubscriptionShoppingCentersResource extends BaseResource {

  @JsonProperty("shopping_center_id")
  private long shoppingCenterId;

  @Relationship("shopping_center")
  public ShoppingCenterResource shoppingCenterResource;

  public SubscriptionShoppingCentersResource() {
    /* Deserialization needs no args constructor */
  }

  public SubscriptionShoppingCentersResource(long shoppingCenterId) {
    this.shoppingCenterId = shoppingCenterId;
  }

  /**
   * Left out of the serialized attributes. It returns the same name as the Type annotation.
   */
  @JsonIgnore
  @Override
  public String getType() {
    return "devices-subscriptions-shopping-centers";
  }
}
