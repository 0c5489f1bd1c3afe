/*
 * Provides the StringPreference for units. get() takes SharedPreferences from preferencesProvider,
 * asks CorePersistenceModule to build the preference and throws NullPointerException if it comes
 * back null. The static proxy runs that module call with preferences supplied by the caller.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideUnitsPreferenceFactory
        implements Factory<StringPreference> {
  private final CorePersistenceModule module;

  /**
   * Consulted on every get(), so the factory keeps no SharedPreferences of its own.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public CorePersistenceModule_ProvideUnitsPreferenceFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // Nothing is cached: repeated get() calls each invoke the module again.
    return Preconditions.checkNotNull(
        module.provideUnitsPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Returns a new factory on every call.
    return new CorePersistenceModule_ProvideUnitsPreferenceFactory(module, preferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideUnitsPreference} */
  public static StringPreference proxyProvideUnitsPreference(
      CorePersistenceModule instance,
      SharedPreferences preferences) {
    // This path makes no null check.
    return instance.provideUnitsPreference(preferences);
  }
}
