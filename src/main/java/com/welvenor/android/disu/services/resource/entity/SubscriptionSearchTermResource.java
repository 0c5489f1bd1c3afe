/*
 * Wraps a single search_term string in a devices-subscriptions-search-terms resource. The
 * one-argument constructor builds it for sending, and the empty one lets it be filled on reading.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("devices-subscriptions-search-terms")
public class SubscriptionSearchTermResource extends BaseResource {

  @JsonProperty("search_term")
  public String searchTerm;

  public SubscriptionSearchTermResource() {
    // Must have empty constructor
  }

  public SubscriptionSearchTermResource(String searchTerm) {
    this.searchTerm = searchTerm;
  }

  @JsonIgnore
  @Override
  public String getType() {
    return "devices-subscriptions-search-terms";
  }
}
