/*
 * Builds IndustriesLoader objects for Dagger injection. The factory keeps three providers, and on
 * each get call it pulls a Context, an IndustryService and a LocationManager from them and passes
 * them to the loader's constructor. Static helpers also let callers build a factory from providers
 * or build a loader directly from ready values.
 */
package com.brivitro.android.industry;

import android.content.Context;

import com.brivitro.android.location.LocationManager;
import com.brivitro.android.rest.IndustryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndustriesLoader_Factory implements Factory<IndustriesLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<IndustryService> industryServiceProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public IndustriesLoader_Factory(
      Provider<Context> contextProvider,
      Provider<IndustryService> industryServiceProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.contextProvider = contextProvider;
    this.industryServiceProvider = industryServiceProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public IndustriesLoader get() {
    // Each call asks every provider again, so whether loaders share dependencies depends on the
    // providers, not on this factory.
    return provideInstance(contextProvider, industryServiceProvider, locationManagerProvider);
  }

  public static IndustriesLoader provideInstance(
      Provider<Context> contextProvider,
      Provider<IndustryService> industryServiceProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new IndustriesLoader(
        contextProvider.get(), industryServiceProvider.get(), locationManagerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is fetched until get is called.
   */
  public static IndustriesLoader_Factory create(
      Provider<Context> contextProvider,
      Provider<IndustryService> industryServiceProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new IndustriesLoader_Factory(
        contextProvider, industryServiceProvider, locationManagerProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold all three dependencies.
   */
  public static IndustriesLoader newIndustriesLoader(
      Context context, IndustryService industryService, LocationManager locationManager) {
    return new IndustriesLoader(context, industryService, locationManager);
  }
}
