/*
 * Supplies OEWATracker instances by resolving the SpringMobile, DeviceType and OEWAUtils providers
 * on each get() and passing them to TrackerModule.provideOEWATracker. The constructor and create()
 * only hold references, so nothing is resolved until an instance is requested.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.tracking.oewa.OEWATracker;
import com.welvenor.android.disu.tracking.oewa.OEWAUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.spring.mobile.SpringMobile;

import javax.inject.Provider;

public final class TrackerModule_ProvideOEWATrackerFactory implements Factory<OEWATracker> {
  private final TrackerModule module;

  private final Provider<SpringMobile> springMobileProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<OEWAUtils> oewaUtilsProvider;

  public TrackerModule_ProvideOEWATrackerFactory(
      TrackerModule module,
      Provider<SpringMobile> springMobileProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<OEWAUtils> oewaUtilsProvider) {
    // These asserts take effect only when assertions are enabled. Otherwise a null provider shows
    // up as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert springMobileProvider != null;
    this.springMobileProvider = springMobileProvider;
    assert deviceTypeProvider != null;
    this.deviceTypeProvider = deviceTypeProvider;
    assert oewaUtilsProvider != null;
    this.oewaUtilsProvider = oewaUtilsProvider;
  }

  @Override
  public OEWATracker get() {
    // A null from the module becomes a NullPointerException with the message below. Nothing is
    // cached, so a second get() calls the module again.
    return Preconditions.checkNotNull(
        module.provideOEWATracker(
            springMobileProvider.get(), deviceTypeProvider.get(), oewaUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OEWATracker> create(
      TrackerModule module,
      Provider<SpringMobile> springMobileProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<OEWAUtils> oewaUtilsProvider) {
    return new TrackerModule_ProvideOEWATrackerFactory(
        module, springMobileProvider, deviceTypeProvider, oewaUtilsProvider);
  }

  /** Proxies {@link TrackerModule#provideOEWATracker()}. */
  public static OEWATracker proxyProvideOEWATracker(
      TrackerModule instance,
      SpringMobile springMobile,
      DeviceType deviceType,
      OEWAUtils oewaUtils) {
    // This skips the null check that get() applies.
    return instance.provideOEWATracker(springMobile, deviceType, oewaUtils);
  }
}
