/*
 * Keeps a local copy of the user's settings and four kinds of subscription lists, and collects
 * from them the subscriptions whose notifications are turned on. Every field starts non-null, so a
 * fresh instance yields an empty result rather than failing. Setters replace whole lists and
 * getters hand out the stored lists, so edits made through either reach this copy.
 */
package com.welvenor.android.disu.core.model;

import java.util.ArrayList;
import java.util.List;

public class LocalDataCopy {

    private UserSettings userSettings = new UserSettings();

    private List<SubscribedSearchTermInfo> subscribedSearchTermInfos = new ArrayList<>();
    private List<SubscribedCompanyInfo> subscribedCompanyInfos = new ArrayList<>();
    private List<SubscribedShoppingCenterInfo> subscribedShoppingCenterInfos = new ArrayList<>();
    private List<SubscribedCompanyCategoryInfo> subscribedCompanyCategoryInfos = new ArrayList<>();

    /**
     * Result order is companies, company categories, shopping centers, then search terms, each in
     * its own list's order; a new list is built on each call.
     */
    public List<SubscriptionInfo> getAllActivatedSubscriptions() {
        List<SubscriptionInfo> activeSubscriptions = new ArrayList<>();

        activeSubscriptions.addAll(getActiveSubscriptions(subscribedCompanyInfos));
        activeSubscriptions.addAll(getActiveSubscriptions(subscribedCompanyCategoryInfos));
        activeSubscriptions.addAll(getActiveSubscriptions(subscribedShoppingCenterInfos));
        activeSubscriptions.addAll(getActiveSubscriptions(subscribedSearchTermInfos));

        return activeSubscriptions;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public List<SubscribedSearchTermInfo> getSubscribedSearchTermInfos() {
        return subscribedSearchTermInfos;
    }

    /**
     * Lists passed to these setters must not be null, since getAllActivatedSubscriptions iterates
     * each one.
     */
    public void setSubscribedSearchTermInfos(List<SubscribedSearchTermInfo> subscribedSearchTermInfos) {
        this.subscribedSearchTermInfos = subscribedSearchTermInfos;
    }

    public List<SubscribedCompanyInfo> getSubscribedCompanyInfos() {
        return subscribedCompanyInfos;
    }

    public void setSubscribedCompanyInfos(List<SubscribedCompanyInfo> subscribedCompanyInfos) {
        this.subscribedCompanyInfos = subscribedCompanyInfos;
    }

    public void setSubscribedShoppingCenterInfos(List<SubscribedShoppingCenterInfo> subscribedShoppingCenterInfos) {
        this.subscribedShoppingCenterInfos = subscribedShoppingCenterInfos;
    }

    public void setSubscribedCompanyCategoryInfos(List<SubscribedCompanyCategoryInfo> subscribedCompanyCategoryInfos) {
        this.subscribedCompanyCategoryInfos = subscribedCompanyCategoryInfos;
    }

    /**
     * Generic over subscription subtypes so each typed list can be filtered into one common list
     * of SubscriptionInfo; keeps only entries whose areNotificationsActivated returns true.
     */
    private static <T extends SubscriptionInfo> List<SubscriptionInfo> getActiveSubscriptions(List<T> subscriptions) {
        List<SubscriptionInfo> activeSubscriptions = new ArrayList<>();
        for (T subscription : subscriptions) {
            if (subscription.areNotificationsActivated()) {
                activeSubscriptions.add(subscription);
            }
        }
        return activeSubscriptions;
    }

}
