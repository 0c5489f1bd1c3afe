/*
 * Supplies the Timber tree list by calling LoggingModule.provideLoggingTrees. That method needs no
 * inputs, so the factory holds only the module.
 */
package com.welvenor.android.disu.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import timber.log.Timber;

public final class LoggingModule_ProvideLoggingTreesFactory
        implements Factory<List<Timber.Tree>> {
  private final LoggingModule module;

  public LoggingModule_ProvideLoggingTreesFactory(LoggingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<Timber.Tree> get() {
    // Each get() calls the module again and yields a new list; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoggingTrees(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory per call.
   */
  public static Factory<List<Timber.Tree>> create(LoggingModule module) {
    return new LoggingModule_ProvideLoggingTreesFactory(module);
  }

  /** Proxies {@link LoggingModule#provideLoggingTrees} */
  public static List<Timber.Tree> proxyProvideLoggingTrees(LoggingModule instance) {
    // Makes the same call as get() without the null check.
    return instance.provideLoggingTrees();
  }
}
