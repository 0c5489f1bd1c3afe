/*
 * Reuses the company id and company relationship of SubscriptionCompanyResource. It overrides only
 * the JSON:API type, setting it to devices-subscriptions-company-catalogues in both the annotation
 * and getType.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("devices-subscriptions-company-catalogues")
public class SubscriptionCompanyCataloguesResource extends SubscriptionCompanyResource {

  public SubscriptionCompanyCataloguesResource() {
    // For json serializing
  }

  public SubscriptionCompanyCataloguesResource(long companyId) {
    super(companyId);
  }

  @JsonIgnore
  @Override
  public String getType() {
    return "devices-subscriptions-company-catalogues";
  }
}
