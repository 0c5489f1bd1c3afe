/*
 * Adapts AccountModule.provideAccountManager to the Provider interface. get() pulls an
 * AccountManager and an account type from the injected providers, asks the module for a controller
 * and rejects a null result. create builds an instance, while proxyProvideAccountManager calls the
 * module method directly with values the caller already holds.
 */
package com.welvenor.android.disu.account;

import android.accounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountManagerFactory
    implements Factory<AccountController> {
  private final AccountModule module;

  private final Provider<AccountManager> androidAccountManagerProvider;

  private final Provider<String> accountTypeProvider;

  public AccountModule_ProvideAccountManagerFactory(
      AccountModule module,
      Provider<AccountManager> androidAccountManagerProvider,
      Provider<String> accountTypeProvider) {
    // These asserts only run with assertions enabled; with them off, a null provider surfaces
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert androidAccountManagerProvider != null;
    this.androidAccountManagerProvider = androidAccountManagerProvider;
    assert accountTypeProvider != null;
    this.accountTypeProvider = accountTypeProvider;
  }

  @Override
  public AccountController get() {
    // This factory caches nothing: each get() calls provideAccountManager again, which constructs
    // a new AccountController.
    return Preconditions.checkNotNull(
            module.provideAccountManager(
                androidAccountManagerProvider.get(), accountTypeProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountController> create(
      AccountModule module,
      Provider<AccountManager> androidAccountManagerProvider,
      Provider<String> accountTypeProvider) {
    return new AccountModule_ProvideAccountManagerFactory(
        module, androidAccountManagerProvider, accountTypeProvider);
  }

  public static AccountController proxyProvideAccountManager(
      AccountModule instance,
      AccountManager androidAccountManager,
      String accountType) {
    return instance.provideAccountManager(androidAccountManager, accountType);
  }
}
