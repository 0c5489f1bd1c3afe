/*
 * Builds the BooleanPreference for daily notifications. get() reads SharedPreferences from
 * preferencesProvider, hands it to CorePersistenceModule and rejects a null result with
 * NullPointerException. The static proxy runs the same module call with preferences supplied by
 * the caller.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideShowDailyNotificationsPreferenceFactory
        implements Factory<BooleanPreference> {
  private final CorePersistenceModule module;

  /**
   * Queried on each get(); the factory never keeps the SharedPreferences it returns.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public CorePersistenceModule_ProvideShowDailyNotificationsPreferenceFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // These guards hold only with assertions enabled, so a null that slips through fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return Preconditions.checkNotNull(
        module.provideShowDailyNotificationsPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Returns a new factory each time.
    return new CorePersistenceModule_ProvideShowDailyNotificationsPreferenceFactory(
        module, preferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideShowDailyNotificationsPreference} */
  public static BooleanPreference proxyProvideShowDailyNotificationsPreference(
      CorePersistenceModule instance,
      SharedPreferences preferences) {
    // Unlike get(), this makes no null check.
    return instance.provideShowDailyNotificationsPreference(preferences);
  }
}
