/*
 * A Dagger factory that builds a new CountriesController on every get() call. Each call pulls
 * Gson, the countries preference and DataRepository from their providers at that moment. get()
 * caches nothing, so every call also re-parses the stored preference.
 */
package com.welvenor.android.disu.countries;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountriesController_Factory
        implements Factory<CountriesController> {
  private final Provider<Gson> gsonProvider;

  private final Provider<StringPreference> countriesPrefProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public CountriesController_Factory(
      Provider<Gson> gsonProvider,
      Provider<StringPreference> countriesPrefProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider shows up later
    // as a failure in get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert countriesPrefProvider != null;
    this.countriesPrefProvider = countriesPrefProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CountriesController get() {
    return new CountriesController(
        gsonProvider.get(), countriesPrefProvider.get(), dataRepositoryProvider.get());
  }

  /**
   * This static entry point does the same as calling the constructor with the three providers.
   */
  public static Factory<CountriesController> create(
      Provider<Gson> gsonProvider,
      Provider<StringPreference> countriesPrefProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new CountriesController_Factory(
        gsonProvider, countriesPrefProvider, dataRepositoryProvider);
  }
}
