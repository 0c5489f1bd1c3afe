/*
 * Provides the StringPreference that holds subscribed search term infos, built by
 * CorePersistenceModule from SharedPreferences. get() obtains SharedPreferences from the provider
 * on each call, hands it to the module and lets Preconditions reject a null. The static proxy
 * skips that check.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideSubscribedSearchTermInfosPreferenceFactory
        implements Factory<StringPreference> {
  private final CorePersistenceModule module;

  /**
   * Asked for SharedPreferences once per get(), never in the constructor.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideSubscribedSearchTermInfosPreferenceFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    // A null StringPreference from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSubscribedSearchTermInfosPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Allocates a new factory on each call, built around the given module and provider.
    return new CorePersistenceModule_ProvideSubscribedSearchTermInfosPreferenceFactory(
        module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideSubscribedSearchTermInfosPreference} */
  public static StringPreference proxyProvideSubscribedSearchTermInfosPreference(
      CorePersistenceModule instance,
      SharedPreferences sharedPreferences) {
    return instance.provideSubscribedSearchTermInfosPreference(sharedPreferences);
  }
}
