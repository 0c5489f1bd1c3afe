/*
 * Pairs a company with a subscription type. The display name is taken from the company, and
 * notifications start off.
 */
package com.welvenor.android.disu.migration;

import com.google.gson.reflect.TypeToken;
import com.welvenor.android.disu.core.model.Company;

import java.lang.reflect.Type;
import java.util.List;

class Migration218SubscribedCompanyInfo extends Migration218SubscriptionInfo {
  private Company company;

  public Migration218SubscribedCompanyInfo(Company company, Migration218SubscriptionType type) {
    super(type);
    this.company = company;
    // Sets the parent's package-private field directly, because the parent constructor only stores
    // the type.
    this.notificationsActivated = false;
  }

  @Override public String getName() {
    return company.getName();
  }

  public Company getCompany() {
    return company;
  }

  public void setCompany(Company company) {
    this.company = company;
  }

  @Override public boolean equals(Object o) {
    // Both the company id and the type must match, so the same company can appear once for each
    // subscription type.
    return o instanceof Migration218SubscribedCompanyInfo &&
        this.company.getId() == ((Migration218SubscribedCompanyInfo) o).getCompany().getId() &&
        this.type == ((Migration218SubscribedCompanyInfo) o).type;
  }

  public static Type getListType() {
    return new TypeToken<List<Migration218SubscribedCompanyInfo>>() {
    }.getType();
  }
}
