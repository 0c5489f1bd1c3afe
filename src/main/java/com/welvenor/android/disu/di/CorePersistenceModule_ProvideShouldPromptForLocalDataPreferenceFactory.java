/*
 * Builds the BooleanPreference that records whether to prompt about local data. It does this by
 * handing CorePersistenceModule a SharedPreferences taken from the provider. Dagger calls get()
 * when the value is needed, and the static proxy calls the module method directly.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideShouldPromptForLocalDataPreferenceFactory
        implements Factory<BooleanPreference> {
  private final CorePersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideShouldPromptForLocalDataPreferenceFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Assertions run only when the JVM enables them, so a null argument may be stored here and
    // fail with NullPointerException only once get() runs.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // The provider is queried and the module is called on every get(). A null result throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideShouldPromptForLocalDataPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CorePersistenceModule_ProvideShouldPromptForLocalDataPreferenceFactory(
        module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideShouldPromptForLocalDataPreference} */
  public static BooleanPreference proxyProvideShouldPromptForLocalDataPreference(
      CorePersistenceModule instance,
      SharedPreferences sharedPreferences) {
    // Unlike get(), this path makes no null check.
    return instance.provideShouldPromptForLocalDataPreference(sharedPreferences);
  }
}
