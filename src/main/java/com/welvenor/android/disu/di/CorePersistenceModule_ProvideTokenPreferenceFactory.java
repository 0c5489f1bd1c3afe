/*
 * Supplies the StringPreference for the token by passing SharedPreferences from the provider to
 * CorePersistenceModule. get() repeats that call each time and enforces a non-null result.
 * create() builds the factory, and the static proxy calls the module method directly.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideTokenPreferenceFactory
        implements Factory<StringPreference> {
  /**
   * The module instance that owns provideTokenPreference; it is fixed at construction.
   */
  private final CorePersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideTokenPreferenceFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // This is enforced only with JVM assertions on, so a null may reach get() and throw there.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    return Preconditions.checkNotNull(
        module.provideTokenPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CorePersistenceModule_ProvideTokenPreferenceFactory(
        module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideTokenPreference} */
  public static StringPreference proxyProvideTokenPreference(
      CorePersistenceModule instance,
      SharedPreferences sharedPreferences) {
    // Returns the module's result unchecked, null included.
    return instance.provideTokenPreference(sharedPreferences);
  }
}
