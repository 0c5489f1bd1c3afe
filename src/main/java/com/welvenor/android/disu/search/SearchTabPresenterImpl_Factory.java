/*
 * Builds SearchTabPresenterImpl instances for dependency injection from a location provider and a
 * locale provider. Each get() resolves both providers and calls the presenter constructor.
 * create() returns the Factory interface, and newSearchTabPresenterImpl() builds a presenter from
 * values that are already resolved.
 */
package com.welvenor.android.disu.search;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.location.LocationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTabPresenterImpl_Factory implements Factory<SearchTabPresenterImpl> {
  private final Provider<LocationController> locationControllerProvider;

  private final Provider<LocaleController> localeControllerProvider;

  public SearchTabPresenterImpl_Factory(Provider<LocationController> locationControllerProvider, Provider<LocaleController> localeControllerProvider) {
    // These asserts check only when JVM assertions are enabled; otherwise a null provider fails on
    // the first get().
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  @Override
  public SearchTabPresenterImpl get() {
    // Both providers are resolved on every call, so whether tabs share controllers depends on the
    // providers passed in. Location and locale come first as constructor arguments; they are read
    // again only when onSetData shows content.
    return new SearchTabPresenterImpl(
        locationControllerProvider.get(), localeControllerProvider.get());
  }

  public static Factory<SearchTabPresenterImpl> create(Provider<LocationController> locationControllerProvider, Provider<LocaleController> localeControllerProvider) {
    return new SearchTabPresenterImpl_Factory(locationControllerProvider, localeControllerProvider);
  }

  /** Proxies {@link SearchTabPresenterImpl#SearchTabPresenterImpl(LocationController, LocaleController)} */
  public static SearchTabPresenterImpl newSearchTabPresenterImpl(LocationController locationController, LocaleController localeController) {
    return new SearchTabPresenterImpl(locationController, localeController);
  }
}
