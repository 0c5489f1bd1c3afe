/*
 * Builds the SpringMobile type that TrackerModule_ProvideOEWATrackerFactory consumes. It calls
 * TrackerModule.provideSpringMobile with an Android Context and a DeviceType, both resolved on
 * each get().
 */
package com.welvenor.android.disu.tracking;

import android.content.Context;

import com.welvenor.android.disu.core.ui.DeviceType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.spring.mobile.SpringMobile;

import javax.inject.Provider;

public final class TrackerModule_ProvideSpringMobileFactory implements Factory<SpringMobile> {
  private final TrackerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  public TrackerModule_ProvideSpringMobileFactory(
      TrackerModule module,
      Provider<Context> contextProvider,
      Provider<DeviceType> deviceTypeProvider) {
    // These asserts are active only with assertions enabled. Otherwise a null provider fails when
    // get() runs.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deviceTypeProvider != null;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public SpringMobile get() {
    // A null SpringMobile from the module is turned into a NullPointerException with the message
    // below. Nothing is cached between calls.
    return Preconditions.checkNotNull(
        module.provideSpringMobile(contextProvider.get(), deviceTypeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpringMobile> create(
      TrackerModule module,
      Provider<Context> contextProvider,
      Provider<DeviceType> deviceTypeProvider) {
    return new TrackerModule_ProvideSpringMobileFactory(module, contextProvider, deviceTypeProvider);
  }

  /** Proxies {@link TrackerModule#provideSpringMobile()}. */
  public static SpringMobile proxyProvideSpringMobile(
      TrackerModule instance, Context context, DeviceType deviceType) {
    // There is no null check on this path.
    return instance.provideSpringMobile(context, deviceType);
  }
}
