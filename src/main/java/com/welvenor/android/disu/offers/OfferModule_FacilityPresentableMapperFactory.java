/*
 * Produces FacilityPresentableMapper objects by pulling four dependencies from their providers and
 * passing them to OfferModule.facilityPresentableMapper. create is the entry point and just calls
 * the constructor. get builds a new mapper on every call, since this class caches nothing.
 * proxyFacilityPresentableMapper calls the module method directly with ready arguments and skips
 * the providers.
 */
package com.welvenor.android.disu.offers;

import android.content.Context;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.facilities.FacilityPresentableMapper;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.location.LocationUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_FacilityPresentableMapperFactory implements Factory<FacilityPresentableMapper> {
  private final OfferModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocaleController> localeControllerProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<LocationUtils> locationUtilsProvider;

  public OfferModule_FacilityPresentableMapperFactory(OfferModule module, Provider<Context> contextProvider, Provider<LocaleController> localeControllerProvider, Provider<LocationController> locationControllerProvider, Provider<LocationUtils> locationUtilsProvider) {  
    // These asserts only run when assertions are enabled. With them off, a null provider is stored
    // and surfaces later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert locationUtilsProvider != null;
    this.locationUtilsProvider = locationUtilsProvider;
  }

  @Override
  public FacilityPresentableMapper get() {  
    // Each provider's get runs in argument order, context first. A null result from the module
    // method becomes a NullPointerException carrying the message shown, because the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(
        module.facilityPresentableMapper(contextProvider.get(), localeControllerProvider.get(), locationControllerProvider.get(), locationUtilsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilityPresentableMapper> create(OfferModule module, Provider<Context> contextProvider, Provider<LocaleController> localeControllerProvider, Provider<LocationController> locationControllerProvider, Provider<LocationUtils> locationUtilsProvider) {  
    return new OfferModule_FacilityPresentableMapperFactory(module, contextProvider, localeControllerProvider, locationControllerProvider, locationUtilsProvider);
  }

  /** Proxies {@link OfferModule#facilityPresentableMapper(Context, LocaleController, LocationController, LocationUtils)}. */
  public static FacilityPresentableMapper proxyFacilityPresentableMapper(OfferModule instance, Context context, LocaleController localeController, LocationController locationController, LocationUtils locationUtils) {
    return instance.facilityPresentableMapper(context, localeController, locationController, locationUtils);
  }
}
