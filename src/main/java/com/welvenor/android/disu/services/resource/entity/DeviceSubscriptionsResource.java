/*
 * Maps a devices-subscription resource that gathers a device's subscriptions into five
 * relationship lists: companies, company categories, company catalogues, shopping centers and
 * search terms. It has no attributes of its own, and unknown attributes are ignored.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("devices-subscription")
public class DeviceSubscriptionsResource extends BaseResource {

    /**
     * The JSON must use the relationship key, not the field name; for example, device_companies
     * fills subscriptionCompanies.
     */
    @Relationship("device_companies")
    public List<SubscriptionCompanyResource> subscriptionCompanies;

    @Relationship("device_companies_categories")
    public List<SubscriptionCompanyCategoriesResource>
            subscriptionCompanyCategories;

    @Relationship("device_companies_catalogues")
    public List<SubscriptionCompanyCataloguesResource>
            subscriptionCompanyCatalogues;

    @Relationship("device_shopping_centers")
    public List<SubscriptionShoppingCentersResource> subscriptionShoppingCenters;

    @Relationship("device_search_terms")
    public List<SubscriptionSearchTermResource> subscriptionSearchTerms;

    @Override
    public String getType() {
        return "devices-subscription";
    }

}
