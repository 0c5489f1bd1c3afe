/*
 * Produces DeviceType for Dagger. get() fetches a Context from the provider and passes it to
 * CoreUiModule.provideDeviceType, rejecting a null result. The static proxy calls that module
 * method with a Context supplied by the caller.
 */
package com.welvenor.android.disu.di;

import android.content.Context;

import com.welvenor.android.disu.core.ui.DeviceType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUiModule_ProvideDeviceTypeFactory implements Factory<DeviceType> {
  private final CoreUiModule module;

  private final Provider<Context> contextProvider;

  public CoreUiModule_ProvideDeviceTypeFactory(
      CoreUiModule module, Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; a null stored here fails in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceType get() {
    // Calls the module each time; this class does not handle any @PerApplication reuse.
    return Preconditions.checkNotNull(
        module.provideDeviceType(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceType> create(
      CoreUiModule module, Provider<Context> contextProvider) {
    return new CoreUiModule_ProvideDeviceTypeFactory(module, contextProvider);
  }

  /** Proxies {@link CoreUiModule#provideDeviceType} */
  public static DeviceType proxyProvideDeviceType(CoreUiModule instance, Context context) {
    return instance.provideDeviceType(context);
  }
}
