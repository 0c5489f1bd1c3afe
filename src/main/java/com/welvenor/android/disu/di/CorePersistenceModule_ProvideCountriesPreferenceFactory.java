/*
 * Supplies the StringPreference qualified @CountriesPreference, key countries_preference with
 * fallback "[]". get() asks the provider for SharedPreferences, hands it to
 * provideCountriesPreference and rejects null.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideCountriesPreferenceFactory implements Factory<StringPreference> {
  private final CorePersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * With assertions disabled these checks do nothing, so a null module or provider is only noticed
   * when get() dereferences it.
   */
  public CorePersistenceModule_ProvideCountriesPreferenceFactory(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * This factory holds no cached wrapper, so every call yields a new one. A null from the module
   * triggers NullPointerException with the message below.
   */
  @Override
  public StringPreference get() {  
    return Preconditions.checkNotNull(
        module.provideCountriesPreference(sharedPreferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new CorePersistenceModule_ProvideCountriesPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideCountriesPreference(SharedPreferences)}. */
  public static StringPreference proxyProvideCountriesPreference(CorePersistenceModule instance, SharedPreferences sharedPreferences) {  
    // Passes the caller's instance and SharedPreferences straight through, with no provider lookup
    // and no null check.
    return instance.provideCountriesPreference(sharedPreferences);
  }
}
