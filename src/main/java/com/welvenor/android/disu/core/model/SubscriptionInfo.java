/*
 * Base for subscription entries. It holds the subscription kind and a notifications flag that
 * subclasses may set directly, and subclasses supply the id and name.
 */
package com.welvenor.android.disu.core.model;

public abstract class SubscriptionInfo {

    public enum SubscriptionType {
        COMPANY_NOTIFICATIONS("company_general"),
        COMPANY_CATALOGUE_NOTIFICATIONS("company_catalogues"),
        COMPANY_CATEGORY_NOTIFICATIONS("company_category"),
        SHOPPING_CENTER_NOTIFICATIONS("shopping_center_general"),
        SEARCH_NOTIFICATIONS("search_term");

        private String name;

        SubscriptionType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Returns the lowercase key, such as company_general, rather than the constant name,
            // so String.valueOf and string concatenation yield that key.
            return name;
        }
    }

    /**
     * Starts false by field default and changes only through a subclass or
     * setNotificationsActivated.
     */
    protected boolean notificationsActivated;
    protected SubscriptionType type;

    public SubscriptionInfo(SubscriptionType type) {
        this.type = type;
    }

    public void setNotificationsActivated(boolean notificationsActivated) {
        this.notificationsActivated = notificationsActivated;
    }

    public SubscriptionType getType() {
        return type;
    }

    public abstract long getId();

    public abstract String getName();

    public boolean areNotificationsActivated() {
        return notificationsActivated;
    }

}
