package com.welvenor.android.disu.migration;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.model.UserInfo;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.user.UserController;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import timber.log.Timber;

/**
 * Class is responsible for migrating data when data contract is changed in new version.
 * Method #onApplicationCreated is called when the application is created.
 */
@PerApplication
public class MigrationController {

  private final UserController userController;
  private final BooleanPreference migration2_28DonePreference;

  @Inject
  public MigrationController(
      UserController userController,
      SharedPreferences sharedPreferences) {
    this.userController = userController;
    this.migration2_28DonePreference =
        new BooleanPreference(sharedPreferences, "is_migration_2_28_done", false);
  }

  /**
   * Called when the application is created; runs the pending migrations.
   */
  public void onApplicationCreated() {
    executeMigration_2_28();
  }

  /**
   * Converts the stored loyalty points expiry date from the old format yyyy-MM-dd HH:mm:ss
   * to the ISO8601 string of the same DateTime. Runs only once.
   */
  private void executeMigration_2_28() {
    // The flag defaults to false, so the migration runs on the first launch that finds no flag
    // stored.
    if (migration2_28DonePreference.get()) {
      Timber.d("Migration 2.28 already done!");
    } else {
      // Users who are logged out or have no expiry info have nothing to convert. The flag is still
      // set below, so they are never checked again.
      if (userController.isLoggedIn() && userController.hasLoyaltyPointsExpirationInfo()) {
        final String OLD_EXPIRY_LOYALTY_POINTS_FORMAT = "yyyy-MM-dd HH:mm:ss";
        UserInfo userInfo = userController.getUserInfo();
        // Parsing throws if the stored value does not match the old pattern. The exception leaves
        // the flag unset, so the migration retries on the next launch.
        DateTime dateTime = DateTime.parse(userInfo.getExpiryPointsDate(), DateTimeFormat.forPattern(OLD_EXPIRY_LOYALTY_POINTS_FORMAT));
        // Gives ISO8601 with milliseconds and the offset of the default time zone.
        String newDateTime = dateTime.toString();
        Timber.d("Changing date: %1$s to new format: %2$s", userInfo.getExpiryPointsDate(), newDateTime);
        userInfo.setExpiryPointsDate(newDateTime);
        userController.setUserInfo(userInfo);
      }
      // The flag is set only after a successful conversion or a skip.
      migration2_28DonePreference.set(true);
    }
  }
}
