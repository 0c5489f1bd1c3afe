/*
 * Factory for the @ApiVersion string. It needs no other provider, because provideApiVersion
 * returns a constant, and get() rejects a null result.
 */
package com.welvenor.android.disu.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiCommonModule_ProvideApiVersionFactory implements Factory<String> {
  private final ApiCommonModule module;

  public ApiCommonModule_ProvideApiVersionFactory(ApiCommonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // Throws with this message if the module returns null. The constant behind it is a non-null
    // literal.
    return Preconditions.checkNotNull(
        module.provideApiVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApiCommonModule module) {
    return new ApiCommonModule_ProvideApiVersionFactory(module);
  }

  /** Proxies {@link ApiCommonModule#provideApiVersion()}. */
  public static String proxyProvideApiVersion(ApiCommonModule instance) {
    return instance.provideApiVersion();
  }
}
