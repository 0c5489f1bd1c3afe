/*
 * Supplies the BooleanPreference for manual notifications. Each get() fetches SharedPreferences
 * from preferencesProvider, asks CorePersistenceModule to build the preference and throws
 * NullPointerException if it returns null. create() returns a new factory, and the static proxy
 * calls the module with preferences supplied by the caller and no null check.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideShowManualNotificationsPreferenceFactory
        implements Factory<BooleanPreference> {
  private final CorePersistenceModule module;

  /**
   * This is not resolved in the constructor; its get() is called lazily inside this factory's
   * get().
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public CorePersistenceModule_ProvideShowManualNotificationsPreferenceFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // These checks are skipped unless assertions are on.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // The module and the provider are both consulted again on every call.
    return Preconditions.checkNotNull(
        module.provideShowManualNotificationsPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new CorePersistenceModule_ProvideShowManualNotificationsPreferenceFactory(
        module, preferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideShowManualNotificationsPreference} */
  public static BooleanPreference proxyProvideShowManualNotificationsPreference(
      CorePersistenceModule instance,
      SharedPreferences preferences) {
    return instance.provideShowManualNotificationsPreference(preferences);
  }
}
