/*
 * Builds PriorityOfferPresentableMapper objects for Dagger from four providers: a formatting
 * helper, a locale controller, a facility mapper and a color provider. The constructor only stores
 * the providers. get() pulls one value from each and passes them, in that fixed order, to the
 * mapper constructor. The static create method builds the factory itself, and
 * newPriorityOfferPresentableMapper builds a mapper from ready instances without any provider.
 */
package com.welvenor.android.disu.offers.priority;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.ui.ColorProvider;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.facilities.FacilityPresentableMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriorityOfferPresentableMapper_Factory implements Factory<PriorityOfferPresentableMapper> {
  private final Provider<FormattingHelper> formattingHelperProvider;

  private final Provider<LocaleController> localeControllerProvider;

  private final Provider<FacilityPresentableMapper> facilityPresentableMapperProvider;

  private final Provider<ColorProvider> colorProvider;

  public PriorityOfferPresentableMapper_Factory(
      Provider<FormattingHelper> formattingHelperProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<FacilityPresentableMapper> facilityPresentableMapperProvider,
      Provider<ColorProvider> colorProvider) {
    // Each assert checks its provider only when Java assertions are enabled; with them off, a null
    // provider is stored and fails later inside get().
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
    assert facilityPresentableMapperProvider != null;
    this.facilityPresentableMapperProvider = facilityPresentableMapperProvider;
    assert colorProvider != null;
    this.colorProvider = colorProvider;
  }

  @Override
  public PriorityOfferPresentableMapper get() {
    // Nothing is cached here: every get() builds a new mapper and asks each provider again, so any
    // reuse depends on how those providers are scoped.
    return new PriorityOfferPresentableMapper(
        formattingHelperProvider.get(),
        localeControllerProvider.get(),
        facilityPresentableMapperProvider.get(),
        colorProvider.get());
  }

  public static Factory<PriorityOfferPresentableMapper> create(
      Provider<FormattingHelper> formattingHelperProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<FacilityPresentableMapper> facilityPresentableMapperProvider,
      Provider<ColorProvider> colorProvider) {
    return new PriorityOfferPresentableMapper_Factory(
        formattingHelperProvider,
        localeControllerProvider,
        facilityPresentableMapperProvider,
        colorProvider);
  }

  /** Proxies {@link PriorityOfferPresentableMapper#PriorityOfferPresentableMapper} */
  public static PriorityOfferPresentableMapper newPriorityOfferPresentableMapper(
      FormattingHelper formattingHelper,
      LocaleController localeController,
      FacilityPresentableMapper facilityPresentableMapper,
      ColorProvider colorProvider) {
    // Takes ready instances rather than providers, so no provider lookup happens; the arguments go
    // to the mapper constructor in the same order get() uses.
    return new PriorityOfferPresentableMapper(
        formattingHelper, localeController, facilityPresentableMapper, colorProvider);
  }
}
