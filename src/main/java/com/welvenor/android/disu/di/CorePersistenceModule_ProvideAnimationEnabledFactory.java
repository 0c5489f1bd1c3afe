/*
 * Supplies the BooleanPreference qualified @AnimationEnabled, stored under key
 * animation_enabled_preference with fallback true. get() reads the SharedPreferences provider,
 * calls provideAnimationEnabled and refuses a null result.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideAnimationEnabledFactory implements Factory<BooleanPreference> {
  private final CorePersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The asserts check nothing unless assertions are enabled at runtime, so a null module or
   * provider surfaces only when get() runs.
   */
  public CorePersistenceModule_ProvideAnimationEnabledFactory(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * This class keeps no instance, so each call fetches SharedPreferences anew and builds a new
   * wrapper. A null from the module becomes a NullPointerException carrying the message below.
   */
  @Override
  public BooleanPreference get() {  
    return Preconditions.checkNotNull(
        module.provideAnimationEnabled(sharedPreferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new CorePersistenceModule_ProvideAnimationEnabledFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideAnimationEnabled(SharedPreferences)}. */
  public static BooleanPreference proxyProvideAnimationEnabled(CorePersistenceModule instance, SharedPreferences sharedPreferences) {  
    // Bypasses the provider and the null check, passing the given instance and SharedPreferences
    // straight to the module method.
    return instance.provideAnimationEnabled(sharedPreferences);
  }
}
