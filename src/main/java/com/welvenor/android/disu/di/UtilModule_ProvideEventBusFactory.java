/*
 * Supplies the EventBus by calling UtilModule.provideEventBus on each get(). It needs no other
 * dependency, so the module alone is captured at construction.
 */
package com.welvenor.android.disu.di;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final UtilModule module;

  public UtilModule_ProvideEventBusFactory(
      UtilModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    // Whatever the module returns is passed through, and a null raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideEventBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(
      UtilModule module) {
    return new UtilModule_ProvideEventBusFactory(module);
  }
}
