/*
 * Dagger factory that creates OEWAUtils from a Resources provider, either through a Factory
 * instance or through the static newOEWAUtils.
 */
package com.welvenor.android.disu.tracking.oewa;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OEWAUtils_Factory implements Factory<OEWAUtils> {
  private final Provider<Resources> resourcesProvider;

  public OEWAUtils_Factory(Provider<Resources> resourcesProvider) {
    // The assert is checked only when Java assertions are enabled.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OEWAUtils get() {
    // Builds a new OEWAUtils on every call, taking Resources from the provider each time.
    return new OEWAUtils(resourcesProvider.get());
  }

  public static Factory<OEWAUtils> create(Provider<Resources> resourcesProvider) {
    return new OEWAUtils_Factory(resourcesProvider);
  }

  /** Proxies {@link OEWAUtils#OEWAUtils(Resources)}. */
  public static OEWAUtils newOEWAUtils(Resources resources) {
    return new OEWAUtils(resources);
  }
}
