/*
 * Adapts UtilModule.mainScheduler() to the Factory interface, forwarding each get() to the module.
 * The only check added on top is a NullPointerException if the module returns null.
 */
package com.welvenor.android.disu.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class UtilModule_MainSchedulerFactory implements Factory<Scheduler> {
  private final UtilModule module;

  public UtilModule_MainSchedulerFactory(UtilModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(
        module.mainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(UtilModule module) {
    return new UtilModule_MainSchedulerFactory(module);
  }

  /** Proxies {@link UtilModule#mainScheduler()}. */
  public static Scheduler proxyMainScheduler(UtilModule instance) {
    // Returns whatever the module gives, without the null check that get() applies.
    return instance.mainScheduler();
  }
}
