/*
 * Supplies the StringPreference qualified @CopyOfLocalDataPreference, stored under key
 * copy_of_local_data with fallback "{}". Each get() fetches SharedPreferences, calls
 * provideCopyOfLocalDataPreference and fails on a null result.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideCopyOfLocalDataPreferenceFactory implements Factory<StringPreference> {
  private final CorePersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The asserts are active only with assertions enabled. Without them, a null argument is accepted
   * here and the failure moves to get().
   */
  public CorePersistenceModule_ProvideCopyOfLocalDataPreferenceFactory(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * A new wrapper is built on each call since nothing is stored between calls. If the module
   * returns null, checkNotNull throws NullPointerException with the message below.
   */
  @Override
  public StringPreference get() {  
    return Preconditions.checkNotNull(
        module.provideCopyOfLocalDataPreference(sharedPreferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new CorePersistenceModule_ProvideCopyOfLocalDataPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideCopyOfLocalDataPreference(SharedPreferences)}. */
  public static StringPreference proxyProvideCopyOfLocalDataPreference(CorePersistenceModule instance, SharedPreferences sharedPreferences) {  
    // Skips the provider and the null check, invoking the module method on the given instance with
    // the given SharedPreferences.
    return instance.provideCopyOfLocalDataPreference(sharedPreferences);
  }
}
