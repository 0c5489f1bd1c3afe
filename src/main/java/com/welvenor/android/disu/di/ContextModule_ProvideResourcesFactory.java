/*
 * Provides Resources by feeding a Context from its provider into ContextModule.provideResources on
 * each get(). It holds no other state than the module and the provider given at construction.
 */
package com.welvenor.android.disu.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ContextModule module;

  /**
   * Resolved on every get(), so this factory depends on whatever lifetime the Context binding has.
   */
  private final Provider<Context> contextProvider;

  public ContextModule_ProvideResourcesFactory(
      ContextModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // A null from provideResources throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideResources(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(
      ContextModule module,
      Provider<Context> contextProvider) {
    return new ContextModule_ProvideResourcesFactory(module, contextProvider);
  }
}
