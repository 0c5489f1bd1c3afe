/*
 * Holds the string labels used to name and categorise click gestures, plus the Type enum that
 * decides how a click is sent. The strings go to XitiProvider.trackClick as chapter or gesture
 * names, and XitiProviderImpl turns an ACTION click into a touch and a NAVIGATION click into a
 * navigation. The class only holds constants and can't be instantiated.
 */
package com.welvenor.android.disu.tracking.xiti;

@SuppressWarnings("WeakerAccess")
public final class XITIClick {
    /**
     * Public constants like this one are reachable from other packages; the rest are
     * package-private, so only code in this tracking package can use them directly.
     */
    public static final String CUSTOM = "custom";
    /* STORE & OFFER*/
    static final String STORE = "store";
    public static final String OFFER = "offer";
    /* TOPIC */
    public static final String TOPIC = "topic";
    public static final String PROMOTION = "promotion";
    public static final String SHOPPING_CENTER = "shopping_center";
    public static final String CATALOGUE = "catalogue";
    public static final String COMPANY = "company";
    /**
     * Uses a hyphen, unlike SHOPPING_LIST_TAB below, which uses an underscore; the two produce
     * different labels and are not interchangeable.
     */
    public static final String SHOPPING_LIST = "shopping-list";
    static final String CALL = "call";
    static final String SHARE = "share";
    /**
     * The name differs from the value: a localization request is sent as find_me.
     */
    static final String LOCALIZATION_REQUEST = "find_me";
    static final String OFFER_LIST = "offer_list";
    static final String OFFER_OVERLAY = "offer_overlay";
    static final String OFFER_OVERLAY_SWIPE = "offer_overlay_swipe";
    static final String OFFER_OVERLAY_ARROW = "offer_overlay_arrow";
    /**
     * Same strings as XITIChapter.HOMESCREEN_NEARBY and HOMESCREEN_FEATURED, so click labels and
     * screen chapters for the home tabs read alike.
     */
    static final String HOME_SCREEN_TAB_ALL = "homescreen-around_you";
    static final String HOME_SCREEN_TAB_FEATURED = "homescreen-upsold";
    static final String ITEM_LIST = "item_list";
    static final String PRODUCT_LIST = "product_list";
    static final String CATALOGUE_LIST = "catalogue_list";
    static final String CATALOGUE_RECOMMEND = "catalogue_recommend";
    static final String EDIT = "edit";
    static final String NEW_LIST = "new_list";
    static final String ADD = "add";

    static final String SEARCH = "search";
    static final String MESSAGES = "messages";

    static final String INDUSTRY_FILTER = "industry_filter";
    //Shopping center tracking
    static final String STORE_LINK = "store_link";
    static final String PUSH_TO_ALL = "pushtoall";
    static final String CALENDAR = "calendar";
    /**
     * Carries the same value as MESSAGES, so the messages tab and a messages click produce an
     * identical label.
     */
    static final String NOTIFICATIONS_TAB = "messages";
    static final String PROFILE_TAB = "profile";
    /**
     * Matches XITIChapter.LOCALIZATION and XITIPage.LOCATION, which are also the string
     * localization.
     */
    static final String LOCATIONS_TAB = "localization";
    static final String SHOPPING_LIST_TAB = "shopping_list";
    /**
     * The nearby tab is labelled home, the same value as HOME further down.
     */
    static final String NEARBY_TAB = "home";
    static final String LOCATION_PERMISSION_DENIED = "permission_denied";
    static final String LOCATION_SERVICES = "location_services";
    static final String BLUETOOTH = "bluetooth";
    static final String OPEN = "open";
    static final String TOGGLE_CATALOGUES = "toggle_catalogues";
    static final String TOGGLE_OFFERS = "toggle_offers";
    static final String TOGGLE_OPEN = "toggle_open";
    //Shopping list
    static final String DESCRIPTION = "description";
    static final String SHOPPING_LIST_ADD = "shopping-list_add";
    static final String SHOPPING_LIST_REMOVE = "shopping-list_remove";
    static final String SHOPPING_LIST_VIEW = "shopping-list_view";
    static final String SERVICE = "service";
    static final String CONTACT_ADDRESS = "contact_address";
    static final String CONTACT_CALL = "contact_call";
    static final String CONTACT_WEB = "contact_web";

    /**
     * The enable and disable pairs here differ only in their suffix, so one label encodes both the
     * setting and its new state.
     */
    static final String PUSH_ENABLE = "pushtoall_enable";
    static final String PUSH_DISABLE = "pushtoall_disable";
    static final String COMPANY_ENABLE_ALL = "company_all_enable";
    static final String COMPANY_DISABLE_ALL = "company_all_disable";
    static final String BUY_INTERNAL = "buy_internal";
    static final String BUY_EXTERNAL = "buy_external";
    static final String SWIPE_BACK = "swipe_back";
    static final String SWIPE_ON = "swipe_on";

    static final String LATER = "later";
    static final String REVIEW = "review";
    static final String REACTIVATE = "reactivate";
    //Notification settings
    static final String NOTIFICATION_SETTINGS = "aktionsalarm_settings";
    static final String NOTIFICATIONS = "notifications";
    //SELECTION SCREEN
    static final String TOGGLE_NEW = "toggle_new";
    //Facility
    static final String ALL_STORES = "all_stores";
    //Group offer
    static final String PARTICIPATE = "participate";
    //PUSH MESSAGE
    static final String OPEN_WORKING_HOURS = "open_working_hours";
    static final String TOGGLE_ALL = "toggle_all";
    //MESSAGES
    static final String PUSH_NOTIFICATION = "push-notification";
    static final String GEOFENCE_LOCATION = "geofence";
    static final String SUBSCRIBE = "aktionsalarm_subscribe";
    static final String UNSUBSCRIBE = "aktionsalarm_unsubscribe";

    static final String ENABLED = "enabled";
    static final String DISABLED = "disabled";

    static final String SUBSCRIPTIONS = "aktionsalarm";

    static final String BACK = "back";
    static final String BATTERY_SAVING = "battery_saving";
    static final String CALENDAR_ADD = "calendar_add";
    static final String CHECK = "check";
    static final String CLOSE = "close";
    static final String CLOSE_TOP = "close_top";
    static final String DEVICE_ONLY = "device_only";
    static final String EXPIRED = "expired";
    static final String EXTERNAL = "external";
    static final String FEATURED_COMPANY = "featured_company";
    static final String GALLERY = "gallery";
    static final String GENERIC = "generic";
    static final String GPS = "gps";
    static final String GROUP_OFFER = "group_offer";
    static final String HIGH_ACCURACY = "high_accuracy";
    static final String HOME = "home";
    static final String HOMESCREEN = "homescreen";
    static final String INTERNAL = "internal";
    static final String MAP = "map";
    static final String NEGATIVE = "negative";
    static final String NO = "no";
    static final String OFF = "off";
    static final String POSITIVE = "positive";
    static final String REMOVE = "remove";
    static final String SHOPPING_CENTER_OVERVIEW = "shopping_center_overview";
    /**
     * Joined with a hyphen, unlike the underscore-joined SHOPPING_CENTER_OVERVIEW above.
     */
    static final String SHOPPING_CENTER_TOP = "shopping_center-top";
    static final String STATIC = "static";
    static final String STORE_OVERVIEW = "store_overview";
    static final String STORE_SCROLLER = "store_scroller";
    static final String STORE_TOP = "store_top";
    static final String SUPER_OFFER = "super_offer";
    static final String TOGGLE = "toggle";
    static final String UPDATE = "update";
    static final String WIFI = "wifi";
    static final String YES = "yes";

    /**
     * The private constructor blocks instantiation, so the class is used only for its constants.
     */
    private XITIClick() {
    }

    /**
     * Selects the send call in XitiProviderImpl.trackClick: ACTION sends a touch and NAVIGATION
     * sends a navigation; a null value there throws when switched on.
     */
    public enum Type {
        NAVIGATION,
        ACTION
    }
}
