/*
 * Adapts UiModule's AppContainer method to the Factory interface, holding only the module.
 */
package com.welvenor.android.disu.di;

import com.welvenor.android.disu.core.ui.AppContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideAppContainerFactory implements Factory<AppContainer> {
  private final UiModule module;

  public UiModule_ProvideAppContainerFactory(UiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppContainer get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // ever returns null, so consumers of the factory never receive null.
    return Preconditions.checkNotNull(
        module.provideAppContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppContainer> create(UiModule module) {
    return new UiModule_ProvideAppContainerFactory(module);
  }

  /** Proxies {@link UiModule#provideAppContainer()}. */
  public static AppContainer proxyProvideAppContainer(UiModule instance) {
    // Forwards straight to the module, bypassing the null check in get().
    return instance.provideAppContainer();
  }
}
