/*
 * Adapts AccountModule.provideAccountType to the Provider interface, resolving the account type
 * string from Resources on each get().
 */
package com.welvenor.android.disu.account;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountTypeFactory implements Factory<String> {
  private final AccountModule module;

  private final Provider<Resources> resourcesProvider;

  public AccountModule_ProvideAccountTypeFactory(
      AccountModule module, Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // Reads the resource string anew on every call and throws a NullPointerException with this
    // message if the module returns null.
    return Preconditions.checkNotNull(
            module.provideAccountType(resourcesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      AccountModule module, Provider<Resources> resourcesProvider) {
    return new AccountModule_ProvideAccountTypeFactory(module, resourcesProvider);
  }

  /**
   * Direct call for callers already holding a Resources instance; it skips the null check that
   * get() performs.
   */
  public static String proxyProvideAccountType(AccountModule instance, Resources resources) {
    return instance.provideAccountType(resources);
  }
}
