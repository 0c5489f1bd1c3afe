/*
 * Base for subscription records. It stores the subscription type and a notification flag, and
 * leaves the display name to subclasses.
 */
package com.welvenor.android.disu.migration;

/**
 * Subscription info in the form used by version 2.18, kept for migration.
 */
abstract class Migration218SubscriptionInfo {
  protected Migration218SubscriptionType type;
  /**
   * Package-private so that subclasses in this package can set it from their constructors.
   */
  boolean notificationsActivated;

  Migration218SubscriptionInfo(Migration218SubscriptionType type) {
    this.type = type;
  }

  public void setNotificationsActivated(boolean notificationsActivated) {
    this.notificationsActivated = notificationsActivated;
  }

  public Migration218SubscriptionType getType() {
    return type;
  }

  public boolean areNotificationsActivated() {
    return notificationsActivated;
  }

  public abstract String getName();

  enum Migration218SubscriptionType {

    /**
     * toString returns the key passed in here, not the constant's name, so GENERAL_NOTIFICATIONS
     * prints as companies.
     */
    GENERAL_NOTIFICATIONS("companies"),
    CATALOGUE_NOTIFICATIONS("catalogs"),
    SEARCH_NOTIFICATIONS("search_terms");

    private String name;

    Migration218SubscriptionType(String name) {
      this.name = name;
    }

    @Override public String toString() {
      return name;
    }
  }
}
