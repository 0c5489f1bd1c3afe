/*
 * Hands out the BooleanPreference for whether to show the locations screen, built by
 * CorePersistenceModule from the SharedPreferences the provider yields. The factory caches
 * nothing, so each get() repeats both steps.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideShouldShowLocationsScreenFactory
        implements Factory<BooleanPreference> {
  private final CorePersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideShouldShowLocationsScreenFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts are skipped unless the JVM enables assertions.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // A null from the module method throws NullPointerException here with the given message, so
    // injection sites never receive null.
    return Preconditions.checkNotNull(
        module.provideShouldShowLocationsScreen(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CorePersistenceModule_ProvideShouldShowLocationsScreenFactory(
        module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideShouldShowLocationsScreen} */
  public static BooleanPreference proxyProvideShouldShowLocationsScreen(
      CorePersistenceModule instance,
      SharedPreferences sharedPreferences) {
    // Makes the same module call as get() but without the null check, for callers that already
    // hold the SharedPreferences.
    return instance.provideShouldShowLocationsScreen(sharedPreferences);
  }
}
