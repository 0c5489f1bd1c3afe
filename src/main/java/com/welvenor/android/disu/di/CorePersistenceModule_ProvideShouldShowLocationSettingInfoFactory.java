/*
 * Produces the BooleanPreference about showing location setting info. CorePersistenceModule builds
 * it from SharedPreferences fetched through the provider on each get(), and Preconditions turns a
 * null result into NullPointerException. create() wraps the two inputs in a new factory, and the
 * static proxy calls the module method directly.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideShouldShowLocationSettingInfoFactory
        implements Factory<BooleanPreference> {
  private final CorePersistenceModule module;

  /**
   * This is read on every get() rather than once in the constructor, so the SharedPreferences is
   * resolved lazily.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideShouldShowLocationSettingInfoFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // The message names the rule that was broken: the module method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideShouldShowLocationSettingInfo(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CorePersistenceModule_ProvideShouldShowLocationSettingInfoFactory(
        module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideShouldShowLocationSettingInfo} */
  public static BooleanPreference proxyProvideShouldShowLocationSettingInfo(
      CorePersistenceModule instance,
      SharedPreferences sharedPreferences) {
    // The caller supplies the SharedPreferences here, and the result is not null-checked.
    return instance.provideShouldShowLocationSettingInfo(sharedPreferences);
  }
}
