/*
 * Adapts PersistenceModule's language-preference method to the Factory interface. Each get() pulls
 * a SharedPreferences and a Resources from the two providers and passes them to the module. It
 * then rejects a null result with a NullPointerException carrying the message shown. The factory
 * holds no instance of its own, so every get() builds a new StringPreference.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.welvenor.android.disu.core.prefs.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLanguageLocalePreferenceFactory implements Factory<StringPreference> {
  private final PersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Resources> resourcesProvider;

  public PersistenceModule_ProvideLanguageLocalePreferenceFactory(
      PersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Resources> resourcesProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null argument is
    // stored as is and fails later, inside get().
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringPreference get() {
    return Preconditions.checkNotNull(
        module.provideLanguageLocalePreference(
            sharedPreferencesProvider.get(), resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same three arguments with the same null
   * checks.
   */
  public static Factory<StringPreference> create(
      PersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Resources> resourcesProvider) {
    return new PersistenceModule_ProvideLanguageLocalePreferenceFactory(
        module, sharedPreferencesProvider, resourcesProvider);
  }

  /** Proxies {@link PersistenceModule#provideLanguageLocalePreference(SharedPreferences, Resources)}. */
  public static StringPreference proxyProvideLanguageLocalePreference(
      PersistenceModule instance,
      SharedPreferences sharedPreferences,
      Resources resources) {
    // Calls the module method directly with values the caller already has, skipping both the
    // providers and the null check that get() applies.
    return instance.provideLanguageLocalePreference(sharedPreferences, resources);
  }
}
