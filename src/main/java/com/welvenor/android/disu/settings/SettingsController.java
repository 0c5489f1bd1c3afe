/*
 * Keeps the daily and manual notification switches in two boolean preferences and mirrors them to
 * the server. Each setter writes its preference first and then uploads a snapshot built from both
 * preferences, so the server receives the full current pair. saveSettingsLocally and resetSettings
 * change the preferences without any upload. The upload runs on the io scheduler and its outcome
 * is only logged, so a failed upload leaves the local value changed and the server out of step.
 */
package com.welvenor.android.disu.settings;

import com.welvenor.android.disu.core.model.UserSettings;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.di.qualifiers.DailyNotificationsEnabledPreference;
import com.welvenor.android.disu.di.qualifiers.ManualNotificationsEnabledPreference;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.ResultData;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * User settings controller, which communicates with repository to persist user settings on server,
 * and has convenient methods to check, save and obtain user settings locally on
 * device, such are current set of notification settings.
 */
@PerApplication public class SettingsController {

  private final BooleanPreference dailyNotificationsEnabledPref;

  private final BooleanPreference manualNotificationsEnabledPref;
  private final DataRepository dataRepository;

  @Inject
  public SettingsController(DataRepository dataRepository,
      @DailyNotificationsEnabledPreference BooleanPreference dailyNotificationsEnabledPref,
      @ManualNotificationsEnabledPreference BooleanPreference manualNotificationsEnabledPref) {
    this.dataRepository = dataRepository;
    this.dailyNotificationsEnabledPref = dailyNotificationsEnabledPref;
    this.manualNotificationsEnabledPref = manualNotificationsEnabledPref;
  }

  public boolean dailyNotificationsEnabled() {
    return dailyNotificationsEnabledPref.get();
  }

  /**
   * The order is needed because pushSettings reads both preferences, so writing first puts the new
   * value into the upload. For example, with daily true and manual false,
   * setDailyNotificationsEnabled(false) sends daily false and manual false.
   */
  public void setDailyNotificationsEnabled(boolean dailyNotificationsEnabled) {
    dailyNotificationsEnabledPref.set(dailyNotificationsEnabled);
    pushSettings();
  }

  public boolean manualNotificationsEnabled() {
    return manualNotificationsEnabledPref.get();
  }

  public void setManualNotificationsEnabled(boolean manualNotificationsEnabled) {
    manualNotificationsEnabledPref.set(manualNotificationsEnabled);
    pushSettings();
  }

  /**
   * @return true if either daily or manual notifications are enabled.
   */
  public boolean areAnyNotificationsEnabled() {
    return dailyNotificationsEnabled() || manualNotificationsEnabled();
  }

  /**
   * Writes both values without calling pushSettings, so nothing is uploaded.
   */
  public void saveSettingsLocally(UserSettings settings) {
    dailyNotificationsEnabledPref.set(settings.getDailyNotifications());
    manualNotificationsEnabledPref.set(settings.getManualNotifications());
  }

  public UserSettings getUserSettings() {
    UserSettings userSettings = new UserSettings();
    userSettings.setDailyNotifications(dailyNotificationsEnabledPref.get());
    userSettings.setManualNotifications(manualNotificationsEnabledPref.get());
    return userSettings;
  }

  /**
   * Deletes both stored values rather than writing false; the server is not told.
   */
  public void resetSettings() {
    dailyNotificationsEnabledPref.delete();
    manualNotificationsEnabledPref.delete();
  }

  /**
   * True only when both preferences report isDefault; one changed switch is enough to make it
   * false.
   */
  public boolean hasDefaultSettings() {
    return dailyNotificationsEnabledPref.isDefault() && manualNotificationsEnabledPref.isDefault();
  }

  /**
   * Persist changed application settings on a server
   */
  private void pushSettings() {
    // The returned subscription is not kept, so an upload cannot be cancelled and may finish after
    // the caller has moved on; two quick setter calls start two independent uploads.
    dataRepository.updateDeviceSettings(getUserSettings())
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(
            new Subscriber<ResultData<UserSettings>>() {
              @Override
              public void onCompleted() {

              }

              // Covers failures thrown by the request itself; a reply that arrives but reports
              // failure goes through onNext instead.
              @Override
              public void onError(Throwable throwable) {
                Timber.e(throwable, "User settings update error!");
              }

              @DebugLog
              @Override
              public void onNext(ResultData<UserSettings> userSettingsResultData) {
                if (!userSettingsResultData.isSuccess()) {
                  Timber.e("User settings update error: %s",
                      userSettingsResultData.getErrorMessage());
                }
              }
            }
        );
  }
}
