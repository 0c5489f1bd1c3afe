/*
 * Supplies MarkerItemsPresenter by passing the implementation from its provider through
 * MarkerModule.markerItemsPresenter. get rejects a null result with an exception, and create wires
 * a factory from a module and a provider. The proxy method calls the module directly and casts its
 * Object argument to MarkerItemsPresenterImpl.
 */
package com.welvenor.android.disu.catalogues.markers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarkerModule_MarkerItemsPresenterFactory implements Factory<MarkerItemsPresenter> {
  private final MarkerModule module;

  private final Provider<MarkerItemsPresenterImpl> presenterProvider;

  public MarkerModule_MarkerItemsPresenterFactory(
      MarkerModule module,
      Provider<MarkerItemsPresenterImpl> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MarkerItemsPresenter get() {  
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.markerItemsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarkerItemsPresenter> create(
      MarkerModule module,
      Provider<MarkerItemsPresenterImpl> presenterProvider) {  
    return new MarkerModule_MarkerItemsPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link MarkerModule#markerItemsPresenter} */
  public static MarkerItemsPresenter proxyMarkerItemsPresenter(MarkerModule instance, Object presenter) {  
    return instance.markerItemsPresenter((MarkerItemsPresenterImpl) presenter);
  }
}
