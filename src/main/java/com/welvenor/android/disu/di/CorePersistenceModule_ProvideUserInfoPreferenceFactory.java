/*
 * Builds the StringPreference for user info from SharedPreferences through CorePersistenceModule.
 * get() resolves the provider, calls the module and turns a null result into NullPointerException
 * with a fixed message. create() wraps the inputs in a new factory, and the static proxy makes the
 * module call with no null check.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideUserInfoPreferenceFactory
        implements Factory<StringPreference> {
  private final CorePersistenceModule module;

  /**
   * Resolved lazily inside get() instead of at construction.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideUserInfoPreferenceFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Assertions are off by default in Java, so these checks may not run.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    return Preconditions.checkNotNull(
        module.provideUserInfoPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Each call yields a separate factory.
    return new CorePersistenceModule_ProvideUserInfoPreferenceFactory(
        module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideUserInfoPreference} */
  public static StringPreference proxyProvideUserInfoPreference(
      CorePersistenceModule instance,
      SharedPreferences sharedPreferences) {
    return instance.provideUserInfoPreference(sharedPreferences);
  }
}
