/*
 * Supplies the IntPreference bound to @GeofenceSyncDistance. Each get() pulls SharedPreferences
 * from its provider, hands it to the module's geofenceSyncDistance method and rejects a null
 * result.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.IntPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_GeofenceSyncDistanceFactory implements Factory<IntPreference> {
  private final CorePersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * These asserts run only when the JVM has assertions enabled. Otherwise null arguments are
   * stored as given and fail later inside get().
   */
  public CorePersistenceModule_GeofenceSyncDistanceFactory(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Nothing is cached here, so every call builds a new wrapper. checkNotNull throws
   * NullPointerException with the message below if the module returns null.
   */
  @Override
  public IntPreference get() {  
    return Preconditions.checkNotNull(
        module.geofenceSyncDistance(sharedPreferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntPreference> create(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new CorePersistenceModule_GeofenceSyncDistanceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#geofenceSyncDistance(SharedPreferences)}. */
  public static IntPreference proxyGeofenceSyncDistance(CorePersistenceModule instance, SharedPreferences sharedPreferences) {  
    // Goes straight to the module with the given SharedPreferences, skipping both the provider and
    // the null check.
    return instance.geofenceSyncDistance(sharedPreferences);
  }
}
