package com.welvenor.android.disu.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Represents Company-Category connection
 * <p>
 * Category can have brands (companies) within.
 * So this object represents combination
 * <p>
 * For example, brand A can be under category X but also defined under
 * category Y.
 */

public class CompanyCategorySubscription {

    /**
     * Gson maps the "company" and "category" keys. The same company may appear in several
     * instances, each paired with a different category.
     */
    @SerializedName ("company") private Company company;
    @SerializedName ("category") private StoreCategory category;

    public CompanyCategorySubscription(final Company company, final StoreCategory category) {
        this.company = company;
        this.category = category;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public StoreCategory getCategory() {
        return category;
    }

    public void setCategory(StoreCategory category) {
        this.category = category;
    }
}
