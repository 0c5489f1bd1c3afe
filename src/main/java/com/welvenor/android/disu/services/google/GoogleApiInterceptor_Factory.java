/*
 * Dagger factory for GoogleApiInterceptor. Each get() takes a LocaleController from its provider
 * and returns a new interceptor, so each instance also reads the API key afresh when it is
 * constructed.
 */
package com.welvenor.android.disu.services.google;

import com.welvenor.android.disu.core.LocaleController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GoogleApiInterceptor_Factory implements Factory<GoogleApiInterceptor> {
  private final Provider<LocaleController> localeControllerProvider;

  public GoogleApiInterceptor_Factory(Provider<LocaleController> localeControllerProvider) {
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  @Override
  public GoogleApiInterceptor get() {
    return new GoogleApiInterceptor(localeControllerProvider.get());
  }

  public static Factory<GoogleApiInterceptor> create(Provider<LocaleController> localeControllerProvider) {
    return new GoogleApiInterceptor_Factory(localeControllerProvider);
  }

  /** Proxies {@link GoogleApiInterceptor#GoogleApiInterceptor(LocaleController)}. */
  public static GoogleApiInterceptor newGoogleApiInterceptor(LocaleController localeController) {
    // Builds the interceptor the same way get() does, with the LocaleController passed in instead
    // of taken from the provider.
    return new GoogleApiInterceptor(localeController);
  }
}
