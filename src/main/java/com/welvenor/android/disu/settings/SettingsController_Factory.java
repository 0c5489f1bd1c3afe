/*
 * Builds a SettingsController from three providers, fetching the repository and both preferences
 * on every get() call, so each call returns a new controller. Any single-instance behaviour has to
 * come from whoever wraps this factory.
 */
package com.welvenor.android.disu.settings;

import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsController_Factory implements Factory<SettingsController> {
  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * Both preference providers share the type BooleanPreference and differ only by position: daily
   * is passed second and manual third. Swapping them would still compile but would cross the two
   * settings.
   */
  private final Provider<BooleanPreference> dailyNotificationsEnabledPrefProvider;

  private final Provider<BooleanPreference> manualNotificationsEnabledPrefProvider;

  public SettingsController_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<BooleanPreference> dailyNotificationsEnabledPrefProvider,
      Provider<BooleanPreference> manualNotificationsEnabledPrefProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later, at get().
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert dailyNotificationsEnabledPrefProvider != null;
    this.dailyNotificationsEnabledPrefProvider = dailyNotificationsEnabledPrefProvider;
    assert manualNotificationsEnabledPrefProvider != null;
    this.manualNotificationsEnabledPrefProvider = manualNotificationsEnabledPrefProvider;
  }

  @Override
  public SettingsController get() {
    return new SettingsController(
        dataRepositoryProvider.get(),
        dailyNotificationsEnabledPrefProvider.get(),
        manualNotificationsEnabledPrefProvider.get());
  }

  public static Factory<SettingsController> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<BooleanPreference> dailyNotificationsEnabledPrefProvider,
      Provider<BooleanPreference> manualNotificationsEnabledPrefProvider) {
    return new SettingsController_Factory(dataRepositoryProvider,
        dailyNotificationsEnabledPrefProvider, manualNotificationsEnabledPrefProvider);
  }
}
