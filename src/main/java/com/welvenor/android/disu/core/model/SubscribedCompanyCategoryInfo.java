/*
 * Subscription to notifications for one category within a company, typed
 * COMPANY_CATEGORY_NOTIFICATIONS. Its id and name come from the category rather than the company.
 */
package com.welvenor.android.disu.core.model;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SubscribedCompanyCategoryInfo extends SubscribedCompanyInfo {

  private StoreCategory category;

  public SubscribedCompanyCategoryInfo(Company company, StoreCategory category) {
    // Notifications start off unless the three-argument constructor is used.
    this(company, category, false);
  }

  public SubscribedCompanyCategoryInfo(Company company,
      StoreCategory category,
      boolean areNotificationsActivated) {
    super(
        company,
        SubscriptionType.COMPANY_CATEGORY_NOTIFICATIONS,
        areNotificationsActivated
    );

    this.category = category;
  }

  @Override
  public long getId() {
    return category.getId();
  }

  @Override
  public String getName() {
    return category.getCategoryName();
  }

  public StoreCategory getCategory() {
    return category;
  }

  @Override
  public boolean equals(Object o) {
    // Requires the parent's match on company id and type, then the same category id, so different
    // categories of one company stay distinct.
    return o instanceof SubscribedCompanyCategoryInfo
        && super.equals(o)
        && category.getId() == ((SubscribedCompanyCategoryInfo) o).getCategory().getId();
  }

  public static Type getListType() {
    return new TypeToken<List<SubscribedCompanyCategoryInfo>>() {
    }.getType();
  }
}
