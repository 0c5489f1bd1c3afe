/*
 * Factory for the @WebAuthRedirectPath format string. It has no dependencies, and get() returns
 * provideWebAuthRedirectPath's value after checking that it is not null.
 */
package com.welvenor.android.disu.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiCommonModule_ProvideWebAuthRedirectPathFactory implements Factory<String> {
  private final ApiCommonModule module;

  public ApiCommonModule_ProvideWebAuthRedirectPathFactory(ApiCommonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // Rejects null with this message; the value returned still contains its unfilled %s
    // placeholders.
    return Preconditions.checkNotNull(
        module.provideWebAuthRedirectPath(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApiCommonModule module) {
    return new ApiCommonModule_ProvideWebAuthRedirectPathFactory(module);
  }

  /** Proxies {@link ApiCommonModule#provideWebAuthRedirectPath()}. */
  public static String proxyProvideWebAuthRedirectPath(ApiCommonModule instance) {
    return instance.provideWebAuthRedirectPath();
  }
}
