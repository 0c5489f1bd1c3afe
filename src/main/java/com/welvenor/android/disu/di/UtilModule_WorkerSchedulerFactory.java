/*
 * Adapts UtilModule.workerScheduler() to the Factory interface, forwarding each get() to the
 * module. A null result is rejected with a NullPointerException carrying the message shown.
 */
package com.welvenor.android.disu.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class UtilModule_WorkerSchedulerFactory implements Factory<Scheduler> {
  private final UtilModule module;

  public UtilModule_WorkerSchedulerFactory(UtilModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(
        module.workerScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(UtilModule module) {
    return new UtilModule_WorkerSchedulerFactory(module);
  }

  /** Proxies {@link UtilModule#workerScheduler()}. */
  public static Scheduler proxyWorkerScheduler(UtilModule instance) {
    // Direct call into the module that skips the null check performed by get().
    return instance.workerScheduler();
  }
}
