/*
 * Base resource for a company subscription. The one-argument constructor stores the id serialized
 * as company_id, and the company relationship is filled when a response is read. Subclasses
 * inherit both and change the type name.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("devices-subscriptions-company")
public class SubscriptionCompanyResource extends BaseResource {

  public SubscriptionCompanyResource() {
    /* Needs empty constructor for deserialization to work */
  }

  public SubscriptionCompanyResource(long companyId) {
    this.companyId = companyId;
  }

  @JsonProperty("company_id")
  private long companyId;

  @Relationship("company")
  public CompanyResource companyResource;

  @JsonIgnore
  @Override
  public String getType() {
    return "devices-subscriptions-company";
  }
}
