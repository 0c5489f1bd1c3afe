/*
 * Factory behind the @ApiSecret string. Every get() resolves ApiConstants from its provider again
 * and returns provideApiSecret's result, throwing instead of returning null.
 */
package com.welvenor.android.disu.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiCommonModule_ProvideApiSecretFactory implements Factory<String> {
  private final ApiCommonModule module;

  private final Provider<ApiConstants> apiConstantsProvider;

  public ApiCommonModule_ProvideApiSecretFactory(
      ApiCommonModule module, Provider<ApiConstants> apiConstantsProvider) {
    // Like every assert, this one is checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiConstantsProvider != null;
    this.apiConstantsProvider = apiConstantsProvider;
  }

  @Override
  public String get() {
    // If provideApiSecret returns null, this throws with the given message instead of returning
    // it.
    return Preconditions.checkNotNull(
        module.provideApiSecret(apiConstantsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      ApiCommonModule module, Provider<ApiConstants> apiConstantsProvider) {
    return new ApiCommonModule_ProvideApiSecretFactory(module, apiConstantsProvider);
  }

  /** Proxies {@link ApiCommonModule#provideApiSecret(ApiConstants)}. */
  public static String proxyProvideApiSecret(ApiCommonModule instance, ApiConstants apiConstants) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideApiSecret(apiConstants);
  }
}
