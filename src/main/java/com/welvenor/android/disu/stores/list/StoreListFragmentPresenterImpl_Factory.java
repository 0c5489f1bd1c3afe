/*
 * Creates StoreListFragmentPresenterImpl instances for Dagger, taking a LocationController and
 * LocaleController from their providers on every get(). create wraps the two providers in a new
 * factory. newStoreListFragmentPresenterImpl builds a presenter directly from ready instances.
 */
package com.welvenor.android.disu.stores.list;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.location.LocationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreListFragmentPresenterImpl_Factory implements Factory<StoreListFragmentPresenterImpl> {
  private final Provider<LocationController> locationControllerProvider;

  private final Provider<LocaleController> localeControllerProvider;

  public StoreListFragmentPresenterImpl_Factory(
      Provider<LocationController> locationControllerProvider,
      Provider<LocaleController> localeControllerProvider) {
    // These null checks run only when assertions are enabled.
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  @Override
  public StoreListFragmentPresenterImpl get() {
    // Each get() builds a new presenter; sharing comes only from the per-activity scope on the
    // binding in StoreListModule.
    return new StoreListFragmentPresenterImpl(
        locationControllerProvider.get(), localeControllerProvider.get());
  }

  public static Factory<StoreListFragmentPresenterImpl> create(
      Provider<LocationController> locationControllerProvider,
      Provider<LocaleController> localeControllerProvider) {
    return new StoreListFragmentPresenterImpl_Factory(
        locationControllerProvider, localeControllerProvider);
  }

  public static StoreListFragmentPresenterImpl newStoreListFragmentPresenterImpl(
      LocationController locationController, LocaleController localeController) {
    return new StoreListFragmentPresenterImpl(locationController, localeController);
  }
}
