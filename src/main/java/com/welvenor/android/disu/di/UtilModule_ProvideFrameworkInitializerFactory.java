/*
 * Adapts UtilModule.provideFrameworkInitializer to the Factory interface. Each get() first pulls
 * the application Context and the list of Timber trees from their providers, then hands both to
 * the module. A null result is rejected with a NullPointerException. No instance is kept, so each
 * call builds a new FrameworkInitializerProduction.
 */
package com.welvenor.android.disu.di;

import android.content.Context;

import com.welvenor.android.disu.FrameworkInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import timber.log.Timber;

public final class UtilModule_ProvideFrameworkInitializerFactory implements Factory<FrameworkInitializer> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  /**
   * Source of the log trees; the module passes the list on to FrameworkInitializerProduction
   * unchanged.
   */
  private final Provider<List<Timber.Tree>> treeListProvider;

  public UtilModule_ProvideFrameworkInitializerFactory(
      UtilModule module,
      Provider<Context> contextProvider,
      Provider<List<Timber.Tree>> treeListProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert treeListProvider != null;
    this.treeListProvider = treeListProvider;
  }

  @Override
  public FrameworkInitializer get() {
    // Both providers are read on every call, so a provider that returns different values per call
    // would give each initializer its own context or tree list.
    return Preconditions.checkNotNull(
        module.provideFrameworkInitializer(contextProvider.get(), treeListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FrameworkInitializer> create(
      UtilModule module,
      Provider<Context> contextProvider,
      Provider<List<Timber.Tree>> treeListProvider) {
    return new UtilModule_ProvideFrameworkInitializerFactory(
        module, contextProvider, treeListProvider);
  }

  /** Proxies {@link UtilModule#provideFrameworkInitializer(Context, List)}. */
  public static FrameworkInitializer proxyProvideFrameworkInitializer(
      UtilModule instance, Context context, List<Timber.Tree> logTrees) {
    // Takes the context and trees as plain values, so no providers are consulted and no null check
    // is made on the result.
    return instance.provideFrameworkInitializer(context, logTrees);
  }
}
