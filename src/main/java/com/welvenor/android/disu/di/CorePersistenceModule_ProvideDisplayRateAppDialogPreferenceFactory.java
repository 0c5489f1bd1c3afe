/*
 * Supplies the BooleanPreference qualified @DisplayRateAppDialogPreference, stored under key
 * should_display_rate_app_dialog with fallback true. Each get() pulls SharedPreferences from the
 * provider, calls the module method and refuses a null result.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideDisplayRateAppDialogPreferenceFactory implements Factory<BooleanPreference> {
  private final CorePersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The asserts only fire with assertions enabled. Otherwise nulls are stored unchecked and the
   * error appears on the first get().
   */
  public CorePersistenceModule_ProvideDisplayRateAppDialogPreferenceFactory(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * No instance is kept here, so the module constructs a new wrapper on each call. checkNotNull
   * converts a null return into a NullPointerException with the message below.
   */
  @Override
  public BooleanPreference get() {  
    return Preconditions.checkNotNull(
        module.provideDisplayRateAppDialogPreference(sharedPreferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new CorePersistenceModule_ProvideDisplayRateAppDialogPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideDisplayRateAppDialogPreference(SharedPreferences)}. */
  public static BooleanPreference proxyProvideDisplayRateAppDialogPreference(CorePersistenceModule instance, SharedPreferences sharedPreferences) {  
    // Calls provideDisplayRateAppDialogPreference directly with the supplied arguments, bypassing
    // the provider and the null check.
    return instance.provideDisplayRateAppDialogPreference(sharedPreferences);
  }
}
