/*
 * Provides the LongPreference for the time of the last sync. Each get() resolves SharedPreferences
 * and delegates to CorePersistenceModule.provideLastTimeSyncedPreference. The module and the
 * provider are captured in the constructor, and create() is a static route to it.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.LongPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideLastTimeSyncedPreferenceFactory
        implements Factory<LongPreference> {
  private final CorePersistenceModule module;

  /**
   * Backing storage provider, resolved on each call rather than once.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideLastTimeSyncedPreferenceFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LongPreference get() {
    // Each call goes through the module again. A null result throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideLastTimeSyncedPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LongPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CorePersistenceModule_ProvideLastTimeSyncedPreferenceFactory(
        module, sharedPreferencesProvider);
  }
}
