/*
 * Factory behind the @ApiKey string. Each get() takes an ApiConstants from its provider, passes it
 * to ApiCommonModule.provideApiKey, and fails if the result is null.
 */
package com.welvenor.android.disu.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiCommonModule_ProvideApiKeyFactory implements Factory<String> {
  private final ApiCommonModule module;

  private final Provider<ApiConstants> apiConstantsProvider;

  public ApiCommonModule_ProvideApiKeyFactory(
      ApiCommonModule module, Provider<ApiConstants> apiConstantsProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiConstantsProvider != null;
    this.apiConstantsProvider = apiConstantsProvider;
  }

  @Override
  public String get() {
    // checkNotNull throws a NullPointerException with this message when the key is null, so get()
    // never hands out null.
    return Preconditions.checkNotNull(
        module.provideApiKey(apiConstantsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      ApiCommonModule module, Provider<ApiConstants> apiConstantsProvider) {
    return new ApiCommonModule_ProvideApiKeyFactory(module, apiConstantsProvider);
  }

  /** Proxies {@link ApiCommonModule#provideApiKey(ApiConstants)}. */
  public static String proxyProvideApiKey(ApiCommonModule instance, ApiConstants apiConstants) {
    return instance.provideApiKey(apiConstants);
  }
}
