/*
 * Adapts UtilModule.executor() to the Factory interface, forwarding each get() to the module and
 * rejecting a null result.
 */
package com.welvenor.android.disu.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class UtilModule_ExecutorFactory implements Factory<Executor> {
  private final UtilModule module;

  public UtilModule_ExecutorFactory(UtilModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Executor get() {
    // The module method builds a new single-thread executor each time it runs, so repeated get()
    // calls on this factory yield separate executors, each with its own thread.
    return Preconditions.checkNotNull(
        module.executor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(UtilModule module) {
    return new UtilModule_ExecutorFactory(module);
  }

  /** Proxies {@link UtilModule#executor()}. */
  public static Executor proxyExecutor(UtilModule instance) {
    return instance.executor();
  }
}
