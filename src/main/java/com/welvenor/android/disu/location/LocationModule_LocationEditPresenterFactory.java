/*
 * Supplies a LocationEditPresenter by taking a LocationEditPresenterImpl from the provider and
 * passing it through the module's provides method. get fails if that method returns null. create
 * builds a factory, and the static proxy method calls the module method directly.
 */
package com.welvenor.android.disu.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_LocationEditPresenterFactory implements Factory<LocationEditPresenter> {
  private final LocationModule module;

  private final Provider<LocationEditPresenterImpl> presenterProvider;

  public LocationModule_LocationEditPresenterFactory(LocationModule module, Provider<LocationEditPresenterImpl> presenterProvider) {  
    // These asserts run only when Java assertions are enabled, so null arguments can otherwise
    // pass through unchecked.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LocationEditPresenter get() {  
    // Each call asks the provider again, so any reuse of the instance depends on that provider.
    return Preconditions.checkNotNull(
        module.locationEditPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationEditPresenter> create(LocationModule module, Provider<LocationEditPresenterImpl> presenterProvider) {  
    return new LocationModule_LocationEditPresenterFactory(module, presenterProvider);
  }

  /**
   * impl is typed as Object and cast here, which throws ClassCastException for any other type.
   */
  public static LocationEditPresenter proxyLocationEditPresenter(LocationModule instance, Object impl) {  
    return instance.locationEditPresenter((LocationEditPresenterImpl) impl);
  }
}
