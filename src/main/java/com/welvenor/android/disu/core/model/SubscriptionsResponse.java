/*
 * Carries one subscriptions payload as five lists: companies, companies followed for catalogues,
 * shopping centers, search terms and company-category subscriptions. The fields are final, but the
 * constructor stores the given list references without copying them. Each getter hands back that
 * same reference, so a caller that edits a returned list changes what later getters see.
 */
package com.welvenor.android.disu.core.model;

import java.util.List;

public class SubscriptionsResponse {

    private final List<Company> companies;
    private final List<Company> companiesForCatalogues;
    private final List<ShoppingCenter> shoppingCenters;
    /**
     * Search terms arrive as plain strings, unlike the other four lists, which hold model objects.
     */
    private final List<String> searchTerms;
    private final List<CompanyCategorySubscription> companyCategorySubscriptions;

    public SubscriptionsResponse(List<Company> companies,
                                 List<Company> companiesForCatalogues,
                                 List<ShoppingCenter> shoppingCenters,
                                 List<String> searchTerms,
                                 List<CompanyCategorySubscription> companyCategorySubscriptions) {
        this.companies = companies;
        this.companiesForCatalogues = companiesForCatalogues;
        this.shoppingCenters = shoppingCenters;
        this.searchTerms = searchTerms;
        this.companyCategorySubscriptions = companyCategorySubscriptions;
    }

    public List<Company> getCompanies() {
        return companies;
    }

    public List<Company> getCompaniesForCatalogues() {
        return companiesForCatalogues;
    }

    public List<ShoppingCenter> getShoppingCenters() {
        return shoppingCenters;
    }

    public List<String> getSearchTerms() {
        return searchTerms;
    }

    public List<CompanyCategorySubscription> getCompanyCategorySubscriptions() {
        return companyCategorySubscriptions;
    }

}
