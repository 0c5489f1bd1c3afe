/*
 * Dagger factory that produces the named paid-views StringPreference by handing a
 * SharedPreferences instance from its provider to TrackerModule.paidViewsPreference on every get
 * call.
 */
package com.welvenor.android.disu.tracking;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_PaidViewsPreferenceFactory implements Factory<StringPreference> {
  private final TrackerModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TrackerModule_PaidViewsPreferenceFactory(TrackerModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored without complaint.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    // If the module ever returns null, checkNotNull throws with this message instead of handing
    // null to PaidViewsStorage.
    return Preconditions.checkNotNull(
            module.paidViewsPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(TrackerModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TrackerModule_PaidViewsPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TrackerModule#paidViewsPreference(SharedPreferences)}. */
  public static StringPreference proxyPaidViewsPreference(TrackerModule instance, SharedPreferences sharedPreferences) {
    // Unlike get, this path applies no null check to the module's result.
    return instance.paidViewsPreference(sharedPreferences);
  }
}
