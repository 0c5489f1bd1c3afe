/*
 * Extends the company subscription resource with a category. The two-argument constructor sets the
 * inherited company id through the parent constructor and adds category_id, and the category
 * relationship is filled on reading.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("devices-subscriptions-company-categories")
public class SubscriptionCompanyCategoriesResource extends SubscriptionCompanyResource {

  @JsonProperty("category_id")
  private long categoryId;

  /**
   * Resolved from the linked category resource.
   */
  @Relationship("category")
  public CategoryResource categoryResource;

  public SubscriptionCompanyCategoriesResource() {
    /* Needs empty constructor for deserialization to work */
  }

  public SubscriptionCompanyCategoriesResource(long companyId, long categoryId) {
    super(companyId);
    this.categoryId = categoryId;
  }

  @JsonIgnore
  @Override
  public String getType() {
    return "devices-subscriptions-company-categories";
  }
}
