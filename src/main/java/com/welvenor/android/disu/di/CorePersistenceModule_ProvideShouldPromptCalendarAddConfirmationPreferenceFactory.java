/*
 * Provides a BooleanPreference deciding whether a confirmation is prompted before adding to the
 * calendar. Each get() takes SharedPreferences from the provider and hands them to
 * CorePersistenceModule.provideShouldPromptCalendarAddConfirmationPreference. The module and the
 * provider are fixed at construction, and create() simply calls the constructor.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideShouldPromptCalendarAddConfirmationPreferenceFactory
        implements Factory<BooleanPreference> {
  private final CorePersistenceModule module;

  /**
   * Source of the SharedPreferences holding the flag; nothing resolved from it is kept.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideShouldPromptCalendarAddConfirmationPreferenceFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // SharedPreferences are fetched per call. A null from the module throws NullPointerException
    // rather than being passed to consumers.
    return Preconditions.checkNotNull(
        module.provideShouldPromptCalendarAddConfirmationPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CorePersistenceModule_ProvideShouldPromptCalendarAddConfirmationPreferenceFactory(
        module, sharedPreferencesProvider);
  }
}
