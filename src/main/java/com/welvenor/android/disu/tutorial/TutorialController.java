/*
 * Records which tutorials the user has seen or pressed, and decides when to announce them. The
 * flags live in a TutorialLog that the constructor reads from a JSON string preference and
 * onDestroy writes back, so flags set by the on…Seen methods are saved only when onDestroy runs.
 * The screen-open and update hooks post tutorial events on the EventBus, based on login state and
 * saved locations, each with a fixed delay value.
 */
package com.welvenor.android.disu.tutorial;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.core.ui.base.BaseController;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.tutorial.events.HideSaveLocationTutorialEvent;
import com.welvenor.android.disu.tutorial.events.LocationTeaserTutorialEvent;
import com.welvenor.android.disu.tutorial.events.NotificationSettingsTutorialEvent;
import com.welvenor.android.disu.tutorial.events.SaveLocationTutorialEvent;
import com.welvenor.android.disu.user.UserController;
import com.welvenor.android.disu.user.UserLocationsController;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerApplication
public class TutorialController extends BaseController {

    /**
     * Delay values carried by the posted events. Only the notification settings event gets a
     * nonzero value, 1000.
     */
    private static final int LOCATION_TEASER_TUTORIAL_DELAY = 0;
    private static final int NOTIFICATION_SETTINGS_TUTORIAL_DELAY = 1000;
    private static final int SAVE_LOCATION_TUTORIAL_DELAY = 0;

    private final UserController userController;
    private final UserLocationsController userLocationsController;
    private final EventBus eventBus;
    /**
     * Stored under the key tutorial_info with a default of "{}", so on a first run the parsed log
     * has every flag false.
     */
    private StringPreference tutorialInfoCache;
    private TutorialLog tutorialLog;

    @Inject
    public TutorialController(final UserController userController,
                              final UserLocationsController userLocationsController,
                              final EventBus eventBus,
                              final SharedPreferences sharedPreferences) {

        this.userController = userController;
        this.userLocationsController = userLocationsController;
        this.eventBus = eventBus;

        tutorialInfoCache = new StringPreference(sharedPreferences, "tutorial_info", "{}");
        // Parsed once here. After that, changes live only in memory until onDestroy writes them.
        tutorialLog = new Gson().fromJson(tutorialInfoCache.get(), TutorialLog.class);
    }

    public void onDestroy() {
        // Serializes the whole log as JSON, replacing the stored value. If this is never called,
        // flags set since construction are lost.
        tutorialInfoCache.set(new Gson().toJson(tutorialLog));
    }

    /**
     * Each should… method returns true until its matching on…Seen method sets the flag.
     */
    public boolean shouldShowSubscriptionTutorialOnStoreScreen() {
        return !tutorialLog.storeScreenSubscriptionTutorialSeen;
    }

    public void onStoreScreenSubscriptionTutorialSeen() {
        tutorialLog.setStoreScreenSubscriptionTutorialSeen(true);
    }

    public void onSearchScreenSubscriptionTutorialSeen() {
        tutorialLog.setSearchScreenSubscriptionTutorialSeen(true);
    }

    public boolean shouldShowSearchSubscriptionTutorial() {
        return !tutorialLog.searchScreenSubscriptionTutorialSeen;
    }

    /**
     * Posts every time the center opens until onOpenNotificationSettingsTutorialSeen sets the
     * flag. This method never sets the flag itself.
     */
    public void onNotificationCenterOpened() {
        if (!tutorialLog.notificationCenterSettingsTutorialSeen) {
            eventBus.post(new NotificationSettingsTutorialEvent(NOTIFICATION_SETTINGS_TUTORIAL_DELAY));
        }
    }

    /**
     * A logged-in user gets the save-location event whenever they have no saved locations, with no
     * seen flag involved. A logged-out user gets the teaser until onLocationsTeaserTutorialPressed
     * is called.
     */
    public void onLocationsScreenOpened() {
        if (userController.isLoggedIn()) {
            if (userLocationsController.getSavedLocations().isEmpty()) {
                eventBus.post(new SaveLocationTutorialEvent(SAVE_LOCATION_TUTORIAL_DELAY));
            }
        } else {
            if (!tutorialLog.locationTeaserTutorialPressed) {
                eventBus.post(new LocationTeaserTutorialEvent(LOCATION_TEASER_TUTORIAL_DELAY));
            }
        }
    }

    /**
     * Posts on every update where a logged-in user has at least one saved location, whether or not
     * a save-location tutorial is showing.
     */
    public void onSavedLocationsUpdated() {
        if (userController.isLoggedIn() && !userLocationsController.getSavedLocations().isEmpty()) {
            eventBus.post(new HideSaveLocationTutorialEvent());
        }
    }

    public void onOpenNotificationSettingsTutorialSeen() {
        tutorialLog.setNotificationCenterSettingsTutorialSeen(true);
    }

    public void onLocationsTeaserTutorialPressed() {
        tutorialLog.setLocationTeaserTutorialPressed(true);
    }

    public void onShoppingCenterScreenSubscriptionTutorialSeen() {
        tutorialLog.setShoppingCenterScreenSubscriptionTutorialSeen(true);
    }

    public boolean shouldShowSubscriptionScreenOnShoppingCenterScreen() {
        return !tutorialLog.shoppingCenterScreenSubscriptionTutorialSeen;
    }

    public void onCatalogueScreenSubscriptionTutorialSeen() {
        tutorialLog.setCatalogueScreenSubscriptionTutorialSeen(true);
    }

    public boolean shouldShowCatalogueSubscriptionTutorial() {
        return !tutorialLog.catalogueScreenSubscriptionTutorialSeen;
    }

    public boolean shouldShowStoreFilterSubscriptionTutorial() {
        return !tutorialLog.storeFilterScreenSubscriptionTutorialSeen;
    }

    public void onStoreFilterScreenSubscriptionTutorialSeen() {
        tutorialLog.setStoreFilterScreenSubscriptionTutorialSeen(true);
    }

    /**
     * Gson reads and writes this through its fields, so the field names are the JSON keys.
     * Renaming a field drops its stored value, and missing keys leave their flag false.
     */
    private class TutorialLog {
        private boolean storeScreenSubscriptionTutorialSeen;
        private boolean searchScreenSubscriptionTutorialSeen;
        private boolean notificationCenterSettingsTutorialSeen;
        private boolean locationTeaserTutorialPressed;

        private boolean shoppingCenterScreenSubscriptionTutorialSeen;
        private boolean catalogueScreenSubscriptionTutorialSeen;
        private boolean storeFilterScreenSubscriptionTutorialSeen;

        void setNotificationCenterSettingsTutorialSeen(final boolean notificationCenterSettingsTutorialSeen) {
            this.notificationCenterSettingsTutorialSeen = notificationCenterSettingsTutorialSeen;
        }

        void setLocationTeaserTutorialPressed(final boolean locationTeaserTutorialPressed) {
            this.locationTeaserTutorialPressed = locationTeaserTutorialPressed;
        }

        void setStoreScreenSubscriptionTutorialSeen(final boolean storeScreenSubscriptionTutorialSeen) {
            this.storeScreenSubscriptionTutorialSeen = storeScreenSubscriptionTutorialSeen;
        }

        void setSearchScreenSubscriptionTutorialSeen(boolean searchScreenSubscriptionTutorialSeen) {
            this.searchScreenSubscriptionTutorialSeen = searchScreenSubscriptionTutorialSeen;
        }

        void setShoppingCenterScreenSubscriptionTutorialSeen(boolean shoppingCenterScreenSubscriptionTutorialSeen) {
            this.shoppingCenterScreenSubscriptionTutorialSeen = shoppingCenterScreenSubscriptionTutorialSeen;
        }

        void setCatalogueScreenSubscriptionTutorialSeen(boolean catalogueScreenSubscriptionTutorialSeen) {
            this.catalogueScreenSubscriptionTutorialSeen = catalogueScreenSubscriptionTutorialSeen;
        }

        void setStoreFilterScreenSubscriptionTutorialSeen(boolean storeFilterScreenSubscriptionTutorialSeen) {
            this.storeFilterScreenSubscriptionTutorialSeen = storeFilterScreenSubscriptionTutorialSeen;
        }
    }
}
