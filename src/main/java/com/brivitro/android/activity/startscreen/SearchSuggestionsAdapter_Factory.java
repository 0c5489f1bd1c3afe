/*
 * Builds SearchSuggestionsAdapter instances for dependency injection from three providers, one per
 * constructor argument. get reads each provider at call time and constructs a new adapter, so
 * every call yields a distinct instance. create only stores the providers, and
 * newSearchSuggestionsAdapter builds directly from given objects.
 */
package com.brivitro.android.activity.startscreen;

import com.brivitro.android.feature.RuntimeToggles;
import com.brivitro.android.location.LocationManager;
import com.brivitro.android.rest.SuggestionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSuggestionsAdapter_Factory implements Factory<SearchSuggestionsAdapter> {
  /**
   * Providers are held rather than their values, so each get call obtains the dependencies afresh.
   */
  private final Provider<SuggestionsService> suggestionsServiceProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<RuntimeToggles> runtimeTogglesProvider;

  public SearchSuggestionsAdapter_Factory(
      Provider<SuggestionsService> suggestionsServiceProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<RuntimeToggles> runtimeTogglesProvider) {
    this.suggestionsServiceProvider = suggestionsServiceProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.runtimeTogglesProvider = runtimeTogglesProvider;
  }

  @Override
  public SearchSuggestionsAdapter get() {
    // Delegates to the static method so both paths build the adapter the same way.
    return provideInstance(suggestionsServiceProvider, locationManagerProvider, runtimeTogglesProvider);
  }

  public static SearchSuggestionsAdapter provideInstance(
      Provider<SuggestionsService> suggestionsServiceProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<RuntimeToggles> runtimeTogglesProvider) {
    // Provider order matches the adapter constructor: service, location manager, runtime toggles.
    return new SearchSuggestionsAdapter(
        suggestionsServiceProvider.get(),
        locationManagerProvider.get(),
        runtimeTogglesProvider.get());
  }

  public static SearchSuggestionsAdapter_Factory create(
      Provider<SuggestionsService> suggestionsServiceProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<RuntimeToggles> runtimeTogglesProvider) {
    return new SearchSuggestionsAdapter_Factory(
        suggestionsServiceProvider,
        locationManagerProvider,
        runtimeTogglesProvider);
  }

  /**
   * Same construction as provideInstance, but from ready objects.
   */
  public static SearchSuggestionsAdapter newSearchSuggestionsAdapter(
      SuggestionsService suggestionsService,
      LocationManager locationManager,
      RuntimeToggles runtimeToggles) {
    return new SearchSuggestionsAdapter(suggestionsService, locationManager, runtimeToggles);
  }
}
