/*
 * Supplies a LocationsPresenter by taking a LocationsPresenterImpl from the provider and passing
 * it through the module's provides method. get rejects a null result. create and the static proxy
 * give two other ways to reach the same module method.
 */
package com.welvenor.android.disu.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_LocationsPresenterFactory implements Factory<LocationsPresenter> {
  private final LocationModule module;

  private final Provider<LocationsPresenterImpl> presenterProvider;

  public LocationModule_LocationsPresenterFactory(LocationModule module, Provider<LocationsPresenterImpl> presenterProvider) {  
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LocationsPresenter get() {  
    return Preconditions.checkNotNull(
        module.locationsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationsPresenter> create(LocationModule module, Provider<LocationsPresenterImpl> presenterProvider) {  
    return new LocationModule_LocationsPresenterFactory(module, presenterProvider);
  }

  /**
   * The Object argument is cast to LocationsPresenterImpl, which throws ClassCastException on a
   * mismatch.
   */
  public static LocationsPresenter proxyLocationsPresenter(LocationModule instance, Object impl) {  
    return instance.locationsPresenter((LocationsPresenterImpl) impl);
  }
}
