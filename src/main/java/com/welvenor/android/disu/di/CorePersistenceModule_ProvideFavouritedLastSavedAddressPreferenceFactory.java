/*
 * Supplies the BooleanPreference qualified @FavouritedLastSavedAddress, stored under key
 * favourited_last_saved_address with fallback false. get() reads SharedPreferences from the
 * provider, passes it to the module method and rejects a null result.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideFavouritedLastSavedAddressPreferenceFactory implements Factory<BooleanPreference> {
  private final CorePersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * These asserts are skipped unless assertions are enabled, so a null module or provider is only
   * caught once get() uses it.
   */
  public CorePersistenceModule_ProvideFavouritedLastSavedAddressPreferenceFactory(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Because nothing is cached, every call fetches SharedPreferences again and gets a new wrapper.
   * A null from the module makes checkNotNull throw NullPointerException with the message below.
   */
  @Override
  public BooleanPreference get() {  
    return Preconditions.checkNotNull(
        module.provideFavouritedLastSavedAddressPreference(sharedPreferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new CorePersistenceModule_ProvideFavouritedLastSavedAddressPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideFavouritedLastSavedAddressPreference(SharedPreferences)}. */
  public static BooleanPreference proxyProvideFavouritedLastSavedAddressPreference(CorePersistenceModule instance, SharedPreferences sharedPreferences) {  
    // Invokes the module method directly on the given instance and SharedPreferences, with neither
    // a provider lookup nor a null check.
    return instance.provideFavouritedLastSavedAddressPreference(sharedPreferences);
  }
}
