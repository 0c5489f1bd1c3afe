/*
 * Dagger factory that builds the presenter from providers of the location and locale controllers.
 * get asks each provider for a value on every call and passes both to the constructor, so every
 * call returns a new presenter. create wraps the two providers in a factory. The static
 * newStoreFilterSubCategoriesPresenterImpl builds a presenter directly from controller instances,
 * with no providers involved.
 */
package com.welvenor.android.disu.stores.filter;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.location.LocationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFilterSubCategoriesPresenterImpl_Factory implements Factory<StoreFilterSubCategoriesPresenterImpl> {
  private final Provider<LocationController> locationControllerProvider;
  private final Provider<LocaleController> localeControllerProvider;

  public StoreFilterSubCategoriesPresenterImpl_Factory(
      Provider<LocationController> locationControllerProvider,
      Provider<LocaleController> localeControllerProvider) {
      // These null checks run only when Java assertions are enabled; otherwise a null provider
      // throws only when get calls it.
      assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
      assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  @Override
  public StoreFilterSubCategoriesPresenterImpl get() {
    return new StoreFilterSubCategoriesPresenterImpl(
        locationControllerProvider.get(), localeControllerProvider.get());
  }

  public static Factory<StoreFilterSubCategoriesPresenterImpl> create(
      Provider<LocationController> locationControllerProvider,
      Provider<LocaleController> localeControllerProvider) {
    return new StoreFilterSubCategoriesPresenterImpl_Factory(
        locationControllerProvider, localeControllerProvider);
  }

  /** Proxies {@link StoreFilterSubCategoriesPresenterImpl#StoreFilterSubCategoriesPresenterImpl} */
  public static StoreFilterSubCategoriesPresenterImpl newStoreFilterSubCategoriesPresenterImpl(
      LocationController locationController, LocaleController localeController) {
    return new StoreFilterSubCategoriesPresenterImpl(locationController, localeController);
  }
}
