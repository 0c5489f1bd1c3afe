/*
 * Subscription to notifications for a search term, typed SEARCH_NOTIFICATIONS, whose name is the
 * term itself.
 */
package com.welvenor.android.disu.core.model;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SubscribedSearchTermInfo extends SubscriptionInfo {

  private String term;

  public SubscribedSearchTermInfo(String term) {
    super(SubscriptionType.SEARCH_NOTIFICATIONS);

    this.term = term;
  }

  public String getTerm() {
    return term;
  }

  @Override
  public long getId() {
    // Terms have no numeric id, so every instance reports -1.
    return -1;
  }

  @Override
  public String getName() {
    return term;
  }

  @Override
  public boolean equals(Object o) {
    // Terms compare ignoring case, so "Milk" equals "milk".
    return (o instanceof SubscribedSearchTermInfo)
        && term.equalsIgnoreCase(((SubscribedSearchTermInfo) o).getTerm());
  }

  public static Type getListType() {
    return new TypeToken<List<SubscribedSearchTermInfo>>() {
    }.getType();
  }
}
