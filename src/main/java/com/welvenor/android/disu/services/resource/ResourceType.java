/*
 * Groups string constants that name resource types. As fields of an annotation type they are
 * implicitly public static final. Several values match path segments in ResourceApiService, such
 * as catalogues and geofences, while others are compound names like
 * catalogues-pages-markers-items.
 */
package com.welvenor.android.disu.services.resource;

/**
 * Declares no elements, so it serves only as a namespace; ResourceType.STORES is read without any
 * instance.
 */
public @interface  ResourceType{
    String USERS = "users";
    String DEVICES = "devices";
    String DEVICES_LOCATION = "devices-location";
    String DEVICES_NOTIFICATIONS = "devices-notifications-items";
    String DEVICES_TEST_NOTIFICATION = "devices-test-notification";
    /**
     * The value is singular, devices-subscription, while the per-kind subscription values below
     * start with devices-subscriptions-.
     */
    String DEVICES_SUBSCRIPTIONS = "devices-subscription";
    String DEVICES_SETTINGS = "devices-settings";
    String CATALOGUES = "catalogues";
    String CATALOGUES_PAGES = "catalogues-pages";
    String CATALOGUES_PAGES_MARKERS = "catalogues-pages-markers";
    String CATALOGUES_PAGES_MARKERS_ITEMS = "catalogues-pages-markers-items";
    String CATALOGUES_PAGES_MARKERS_ITEMS_LINKS = "catalogues-pages-markers-items-links";
    String IMAGES = "images";
    String OFFERS = "offers";
    String TUTORIALS = "tutorials";
    String TUTORIAL_SLIDES = "tutorials-slides";
    String VIDEOS = "videos";
    String INDUSTRIES = "industries";
    String CATEGORIES = "categories";
    String EXTERNAL_URLS = "external-urls";
    String MOBILE_VERSIONS = "mobile-versions";
    String GEOFENCES = "geofences";
    String SUGGESTIONS = "suggestions";
    String COMPANIES = "companies";
    String WORKING_HOURS = "working-hours";
    String SHOPPING_CENTERS = "shopping-centers";
    String STORES = "stores";
    String STATIC_PAGES = "static-pages";
    String TOPICS = "topics";
    String PROMOTIONS = "promotion-pages";
    String COUNTRIES = "countries";
    String UNITS = "units";
    String LOGS = "logs";
    String USERS_FAVOURITES_COMPANIES = "users-favourites-companies";
    String USERS_FAVOURITES_SHOPPING_CENTER = "users-favourites-shopping-centers";
    /**
     * The constant name and its value differ here: the value is users-favourites-locations, so
     * matching must use the string itself.
     */
    String USERS_LOCATIONS = "users-favourites-locations";
    String SHOPPING_LIST_OFFERS = "shopping-list-offers";
    String SHOPPING_LIST_SEARCH_TERMS = "shopping-list-search-terms";
    String SUBSCRIPTIONS_COMPANIES = "devices-subscriptions-company";
    String SUBSCRIPTIONS_SHOPPING_CENTERS = "devices-subscriptions-shopping-centers";
    String SUBSCRIPTIONS_SEARCH_TERMS = "devices-subscriptions-search-terms";
    String SUBSCRIPTIONS_COMPANIES_CATALOGUES = "devices-subscriptions-company-catalogues";
    String SUBSCRIPTIONS_COMPANIES_CATEGORIES = "devices-subscriptions-company-categories";
    String LOYALTY_REWARDS = "loyalty-rewards";
    /**
     * The value is users-loyalties-rewards, not loyalty-rewards, which belongs to LOYALTY_REWARDS,
     * so the two must not be swapped.
     */
    String LOYALTY_REWARDS_ORDER = "users-loyalties-rewards";
    String PROMOTION_CODES = "users-loyalties-promotion-codes";
    String LOYALTY_ACTIONS = "users-loyalties";
    String USERS_REGISTRATION = "users-registration";
    String USERS_REQUEST_PASSWORD = "users-password-request";
    String USERS_RESET_PASSWORD = "users-password-reset";
}
