/*
 * Builds the app's stored settings for injection. One private SharedPreferences file is opened,
 * and every other provider wraps that same file in a typed preference object bound to one key and
 * a fallback value. Many providers return the same wrapper type, so callers ask for a wrapper type
 * plus a qualifier annotation, and only the qualifier tells the bindings apart. Every provider
 * carries @PerApplication, so a component holding that scope keeps one instance of each. Each
 * wrapper provider takes the SharedPreferences binding as its sole argument, so that binding must
 * resolve first.
 */
package com.welvenor.android.disu.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.di.qualifiers.AnimationEnabled;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.qualifiers.CopyOfLocalDataPreference;
import com.welvenor.android.disu.di.qualifiers.CountriesPreference;
import com.welvenor.android.disu.di.qualifiers.DailyNotificationsEnabledPreference;
import com.welvenor.android.disu.di.qualifiers.DisplayRateAppDialogPreference;
import com.welvenor.android.disu.di.qualifiers.FavouritedLastSavedAddress;
import com.welvenor.android.disu.di.qualifiers.GeofenceSyncDistance;
import com.welvenor.android.disu.di.qualifiers.LastNewAppVersionTimestampPreference;
import com.welvenor.android.disu.di.qualifiers.LastRateAppDialogTimestampPreference;
import com.welvenor.android.disu.di.qualifiers.LastSeenDeprecatedApiDialogTimestampPref;
import com.welvenor.android.disu.di.qualifiers.LastSeenUpdateTutorialIdPref;
import com.welvenor.android.disu.di.qualifiers.LastSeenUpdateTutorialVersionCodePref;
import com.welvenor.android.disu.di.qualifiers.LastSyncSuccessPreference;
import com.welvenor.android.disu.di.qualifiers.LastTimeSyncedPreference;
import com.welvenor.android.disu.di.qualifiers.LocationAvailabilityCheckIntervalPreference;
import com.welvenor.android.disu.di.qualifiers.LocationPermissionsInfoShown;
import com.welvenor.android.disu.di.qualifiers.ManualNotificationsEnabledPreference;
import com.welvenor.android.disu.di.qualifiers.NumberOfUnseenNotificationsPreference;
import com.welvenor.android.disu.di.qualifiers.ShoppingListUncheckedItemsCountPref;
import com.welvenor.android.disu.di.qualifiers.ShouldOpenLocationsScreen;
import com.welvenor.android.disu.di.qualifiers.ShouldPromptForCalendarConfirmationPref;
import com.welvenor.android.disu.di.qualifiers.ShouldPromptForLocalDataPreference;
import com.welvenor.android.disu.di.qualifiers.ShouldPushLocalDataPreference;
import com.welvenor.android.disu.di.qualifiers.ShouldShoppingListRefreshPref;
import com.welvenor.android.disu.di.qualifiers.ShouldShowLocationSettingsInfo;
import com.welvenor.android.disu.di.qualifiers.ShouldShowUnsubscribeDialog;
import com.welvenor.android.disu.di.qualifiers.SubscribedCompanyCategoryInfosPreference;
import com.welvenor.android.disu.di.qualifiers.SubscribedCompanyInfosPreference;
import com.welvenor.android.disu.di.qualifiers.SubscribedSearchTermInfosPreference;
import com.welvenor.android.disu.di.qualifiers.SubscribedShoppingCenterInfosPreference;
import com.welvenor.android.disu.di.qualifiers.TokenPreference;
import com.welvenor.android.disu.di.qualifiers.UnitsPreference;
import com.welvenor.android.disu.di.qualifiers.UserInfoPreference;
import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Module;
import dagger.Provides;

/**
 * Kept package-private. The per-binding factory classes in this same package call its provider
 * methods directly, so moving it to another package would stop them from compiling.
 */
@Module
class CorePersistenceModule {

    /**
     * The file name is the app's package name and MODE_PRIVATE keeps it readable only by this app.
     * All wrappers below write into this one file, so every key must stay distinct across
     * providers, as they are now.
     */
    @Provides
    @PerApplication
    SharedPreferences provideSharedPreferences(@ApplicationContext Context context) {
        return context
                .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Each wrapper pairs a fixed key string with a fallback. The key is the name stored on disk,
     * so renaming it leaves values already saved under the old key unread. Keys here mix hyphens
     * and underscores, and each must be kept exactly as written. The fallback here is the text
     * "[]".
     */
    @Provides
    @PerApplication
    @UnitsPreference
    StringPreference provideUnitsPreference(SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "units-preference", "[]");
    }

    /**
     * There is no unqualified IntPreference binding in this module. Each injection site must
     * therefore name one of the five IntPreference qualifiers used here, or Dagger reports a
     * missing binding.
     */
    @Provides
    @PerApplication
    @ShoppingListUncheckedItemsCountPref
    IntPreference provideShoppingListUncheckedItemsCountPref(SharedPreferences sharedPreferences) {
        return new IntPreference(sharedPreferences, "shopping-list-unchecked-items-count", 0);
    }

    /**
     * Falls back to "{}", like user_info and copy_of_local_data, while units, the subscription
     * keys and countries fall back to "[]". Code that parses these strings must accept whichever
     * default applies to its key.
     */
    @Provides
    @PerApplication
    @TokenPreference
    StringPreference provideTokenPreference(SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "token_info", "{}");
    }

    @Provides
    @PerApplication
    @UserInfoPreference
    StringPreference provideUserInfoPreference(SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "user_info", "{}");
    }

    /**
     * Passes -1 as the fallback, while the version-code preference below passes 0. Code comparing
     * stored tutorial ids against this value must allow for -1.
     */
    @Provides
    @PerApplication
    @LastSeenUpdateTutorialIdPref
    IntPreference provideLastSeenUpdateTutorialIdPreference(SharedPreferences sharedPreferences) {
        return new IntPreference(sharedPreferences, "last_seen_update_tutorial_id",
                -1);
    }

    @Provides
    @PerApplication
    @LastSeenUpdateTutorialVersionCodePref
    IntPreference provideLastSeenUpdateTutorialVersionCodePreference(SharedPreferences sharedPreferences) {
        return new IntPreference(sharedPreferences, "last_seen_update_tutorial_version_code",
                0);
    }

    /**
     * This switch and the manual-notification one below both pass true as their fallback, so they
     * read as enabled until a value is saved under their keys.
     */
    @Provides
    @PerApplication
    @DailyNotificationsEnabledPreference
    BooleanPreference provideShowDailyNotificationsPreference(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "daily_gcm_notifications_activated", true);
    }

    @Provides
    @PerApplication
    @ManualNotificationsEnabledPreference
    BooleanPreference provideShowManualNotificationsPreference(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "manual_gcm_notifications_activated", true);
    }

    /**
     * Unlike the other subscription keys, this key ends in "_2_18". Keep the full string exactly,
     * since stored entries are looked up by that whole name.
     */
    @Provides
    @PerApplication
    @SubscribedCompanyInfosPreference
    StringPreference provideSCompanySubscriptionsPreference(SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "subscribed_company_infos_2_18", "[]");
    }

    @Provides
    @PerApplication
    @SubscribedCompanyCategoryInfosPreference
    StringPreference provideCompanyCategorySubscriptionsPreference(SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "subscribed_company_category_infos",
                "[]");
    }

    @Provides
    @PerApplication
    @SubscribedShoppingCenterInfosPreference
    StringPreference provideShoppingCenterSubscriptionsPreference(SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "subscribed_shopping_center_infos",
                "[]");
    }

    @Provides
    @PerApplication
    @SubscribedSearchTermInfosPreference
    StringPreference provideSubscribedSearchTermInfosPreference(SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "subscribed_search_term_infos",
                "[]");
    }

    /**
     * This flag, the push flag below and the local-data copy share the one preferences file. Their
     * fallbacks are false, false and "{}" respectively.
     */
    @Provides
    @PerApplication
    @ShouldPromptForLocalDataPreference
    BooleanPreference provideShouldPromptForLocalDataPreference(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "should_prompt_for_local_data", false);
    }

    @Provides
    @PerApplication
    @ShouldPushLocalDataPreference
    BooleanPreference provideShouldPushLocalDataPreference(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "should_push_local_data", false);
    }

    @Provides
    @PerApplication
    @CopyOfLocalDataPreference
    StringPreference provideCopyOfLocalDataPreference(SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "copy_of_local_data", "{}");
    }

    @Provides
    @PerApplication
    @ShouldPromptForCalendarConfirmationPref
    BooleanPreference provideShouldPromptCalendarAddConfirmationPreference(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "should_prompt_calendar_add_confirmation", true);
    }

    @Provides
    @PerApplication
    @FavouritedLastSavedAddress
    BooleanPreference provideFavouritedLastSavedAddressPreference(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "favourited_last_saved_address", false);
    }

    /**
     * Four of the five LongPreference bindings fall back to 0L: this one, last_time_synced and the
     * two dialog timestamps. Only the location interval below uses a non-zero fallback.
     */
    @Provides
    @PerApplication
    @LastSeenDeprecatedApiDialogTimestampPref
    LongPreference provideLastSeenDeprecatedApiDialogTimestampPreference(SharedPreferences sharedPreferences) {
        return new LongPreference(sharedPreferences, "last_seen_deprecated_api_dialog_timestamp", 0L);
    }

    @Provides
    @PerApplication
    @CountriesPreference
    StringPreference provideCountriesPreference(SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "countries_preference", "[]");
    }

    @Provides
    @PerApplication
    @NumberOfUnseenNotificationsPreference
    IntPreference provideNumberOfUnseenNotificationsPreference(SharedPreferences sharedPreferences) {
        return new IntPreference(sharedPreferences, "number_of_unseen_notifications", 0);
    }

    @Provides
    @PerApplication
    @LastTimeSyncedPreference
    LongPreference provideLastTimeSyncedPreference(SharedPreferences sharedPreferences) {
        return new LongPreference(sharedPreferences, "last_time_synced", 0L);
    }

    @Provides
    @PerApplication
    @LastSyncSuccessPreference
    BooleanPreference provideLastSyncSuccessPreference(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "last_sync_success", false);
    }

    /**
     * The rate-app flag falls back to true. It sits beside a timestamp preference whose fallback
     * is 0L.
     */
    @Provides
    @PerApplication
    @DisplayRateAppDialogPreference
    BooleanPreference provideDisplayRateAppDialogPreference(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "should_display_rate_app_dialog", true);
    }

    @Provides
    @PerApplication
    @LastRateAppDialogTimestampPreference
    LongPreference provideLastRateAppDialogTimestampPreference(SharedPreferences sharedPreferences) {
        return new LongPreference(sharedPreferences, "timestamp_rate_app_dialog_displayed", 0L);
    }

    @Provides
    @PerApplication
    @LastNewAppVersionTimestampPreference
    LongPreference provideLastNewAppVersionTimestampPreference(SharedPreferences sharedPreferences) {
        return new LongPreference(sharedPreferences, "timestamp_new_app_version_dialog_displayed", 0L);
    }

    @Provides
    @PerApplication
    @ShouldShoppingListRefreshPref
    BooleanPreference provideShouldShoppingListRefreshPref(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "should_shopping_list_refresh", true);
    }

    /**
     * Worked out: 22 h × 60 min × 60 s × 1000 ms = 79,200,000, the fallback passed below. The L
     * suffix makes it a long literal, the type LongPreference takes.
     */
    @Provides
    @PerApplication
    @LocationAvailabilityCheckIntervalPreference
    LongPreference provideLocationUpdateIntervalPreference(SharedPreferences sharedPreferences) {
        // Default interval of 22 hours, in milliseconds
        return new LongPreference(sharedPreferences, "location_availability_check_interval_preference",
                79200000L);
    }

    @Provides
    @PerApplication
    @AnimationEnabled
    BooleanPreference provideAnimationEnabled(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "animation_enabled_preference", true);
    }

    @Provides
    @PerApplication
    @LocationPermissionsInfoShown
    BooleanPreference provideLocationPermissionsInfoShown(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "location_permissions_info_shown", false);
    }

    /**
     * The method name says "Show" but the qualifier says "Open". Dagger matches injection sites by
     * type and qualifier only, so the method name can change without affecting them.
     */
    @Provides
    @PerApplication
    @ShouldOpenLocationsScreen
    BooleanPreference provideShouldShowLocationsScreen(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "should_show_locations_screen", false);
    }

    @Provides
    @PerApplication
    @ShouldShowLocationSettingsInfo
    BooleanPreference provideShouldShowLocationSettingInfo(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "should_show_location_settings_info", true);
    }

    @Provides
    @PerApplication
    @ShouldShowUnsubscribeDialog
    BooleanPreference provideShouldShowUnsubscribeDialog(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, "should_show_unsubscribe_dialog", true);
    }

    /**
     * Unlike the other methods, this one has no "provide" prefix, which does not matter to
     * Dagger's matching. The int fallback passed for this key is 5000.
     */
    @Provides
    @PerApplication
    @GeofenceSyncDistance
    IntPreference geofenceSyncDistance(SharedPreferences sharedPreferences) {
        return new IntPreference(sharedPreferences, "geofence_sync_distance", 5000);
    }
}
