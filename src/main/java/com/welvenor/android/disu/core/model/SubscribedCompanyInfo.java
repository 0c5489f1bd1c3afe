/*
 * Subscription tied to a company, with the subscription type and the notification state held in
 * SubscriptionInfo. Its id and name are the company's, and two instances are equal only if both
 * the company id and the type match.
 */
package com.welvenor.android.disu.core.model;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SubscribedCompanyInfo extends SubscriptionInfo {

  protected Company company;

  public SubscribedCompanyInfo(Company company, SubscriptionType type) {
    this(company, type, false);
  }

  public SubscribedCompanyInfo(Company company,
      SubscriptionType type,
      boolean areNotificationsActivated) {
    super(type);

    this.company = company;

    // The superclass constructor takes only the type, so the notification state is set afterwards
    // on the inherited field.
    notificationsActivated = areNotificationsActivated;
  }

  @Override
  public long getId() {
    return company.getId();
  }

  @Override
  public String getName() {
    return company.getName();
  }

  public Company getCompany() {
    return company;
  }

  public void setCompany(Company company) {
    this.company = company;
  }

  @Override
  public boolean equals(Object o) {
    return (o instanceof SubscribedCompanyInfo)
        && (company.getId() == ((SubscribedCompanyInfo) o).getCompany().getId())
        && (type == ((SubscribedCompanyInfo) o).type);
  }

  public static Type getListType() {
    return new TypeToken<List<SubscribedCompanyInfo>>() {
    }.getType();
  }
}
