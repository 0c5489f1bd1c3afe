/*
 * Factory for ApiConstants. get() calls ApiModule.provideApiConstants, which creates a new
 * WgwApiConstants, and throws if the result is null.
 */
package com.welvenor.android.disu.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideApiConstantsFactory implements Factory<ApiConstants> {
  private final ApiModule module;

  public ApiModule_ProvideApiConstantsFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiConstants get() {
    // The null check guards the non-@Nullable contract; provideApiConstants returns a fresh
    // object, never null.
    return Preconditions.checkNotNull(
        module.provideApiConstants(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiConstants> create(ApiModule module) {
    return new ApiModule_ProvideApiConstantsFactory(module);
  }

  /** Proxies {@link ApiModule#provideApiConstants()}. */
  public static ApiConstants proxyProvideApiConstants(ApiModule instance) {
    return instance.provideApiConstants();
  }
}
