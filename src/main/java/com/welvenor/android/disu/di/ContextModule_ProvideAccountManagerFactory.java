/*
 * Supplies an AccountManager to the graph by passing a Context into
 * ContextModule.provideAccountManager. The module and the Context provider are fixed at
 * construction, and create() is only a static route to the constructor.
 */
package com.welvenor.android.disu.di;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  /**
   * Module whose provideAccountManager method does the actual work.
   */
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  public ContextModule_ProvideAccountManagerFactory(
      ContextModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    // The Context is fetched from its provider on every call, and nothing is cached here. A null
    // result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAccountManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountManager> create(
      ContextModule module,
      Provider<Context> contextProvider) {
    return new ContextModule_ProvideAccountManagerFactory(module, contextProvider);
  }
}
