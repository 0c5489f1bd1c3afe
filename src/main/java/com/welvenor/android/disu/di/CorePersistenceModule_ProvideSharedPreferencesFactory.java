/*
 * Turns a Context into the SharedPreferences that feed the CorePersistenceModule preference
 * factories, which take a Provider<SharedPreferences> as input. Each get() resolves the Context
 * and calls CorePersistenceModule.provideSharedPreferences on it.
 */
package com.welvenor.android.disu.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CorePersistenceModule module;

  /**
   * Resolved per get(); whichever Context binding backs it decides which context is used.
   */
  private final Provider<Context> contextProvider;

  public CorePersistenceModule_ProvideSharedPreferencesFactory(
      CorePersistenceModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null SharedPreferences throws NullPointerException here instead of surfacing later in a
    // preference factory.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      CorePersistenceModule module,
      Provider<Context> contextProvider) {
    return new CorePersistenceModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }
}
