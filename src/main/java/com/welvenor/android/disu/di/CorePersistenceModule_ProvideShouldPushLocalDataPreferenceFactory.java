/*
 * Supplies the BooleanPreference for whether local data should be pushed. get() pulls
 * SharedPreferences from its provider, passes it to CorePersistenceModule and checks that the
 * result is not null. create() builds a new factory, and the static proxy calls the module without
 * the null check.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideShouldPushLocalDataPreferenceFactory
        implements Factory<BooleanPreference> {
  private final CorePersistenceModule module;

  /**
   * The provider is asked again on each get(), so whether the same SharedPreferences comes back
   * depends on that provider.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideShouldPushLocalDataPreferenceFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // Nothing is cached here: every call invokes the module again, and a null result fails with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideShouldPushLocalDataPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Each call returns a new factory, and no state is shared between factories built here.
    return new CorePersistenceModule_ProvideShouldPushLocalDataPreferenceFactory(
        module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideShouldPushLocalDataPreference} */
  public static BooleanPreference proxyProvideShouldPushLocalDataPreference(
      CorePersistenceModule instance,
      SharedPreferences sharedPreferences) {
    return instance.provideShouldPushLocalDataPreference(sharedPreferences);
  }
}
