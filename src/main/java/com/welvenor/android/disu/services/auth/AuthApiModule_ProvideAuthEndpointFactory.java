package com.welvenor.android.disu.services.auth;

import com.welvenor.android.disu.services.ApiConstants;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.HttpUrl;

public final class AuthApiModule_ProvideAuthEndpointFactory implements Factory<HttpUrl> {
  private final AuthApiModule module;

  private final Provider<ApiConstants> apiConstantsProvider;

  public AuthApiModule_ProvideAuthEndpointFactory(AuthApiModule module, Provider<ApiConstants> apiConstantsProvider) {
    assert module != null;
    this.module = module;
    assert apiConstantsProvider != null;
    this.apiConstantsProvider = apiConstantsProvider;
  }

  @Override
  public HttpUrl get() {
    // HttpUrl.parse returns null for a string it cannot parse, so a malformed base URL ends here
    // as a NullPointerException with this message; proxyProvideAuthEndpoint would return the null.
    return Preconditions.checkNotNull(
        module.provideAuthEndpoint(apiConstantsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(AuthApiModule module, Provider<ApiConstants> apiConstantsProvider) {
    return new AuthApiModule_ProvideAuthEndpointFactory(module, apiConstantsProvider);
  }

  /** Proxies {@link AuthApiModule#provideAuthEndpoint(ApiConstants)}. */
  public static HttpUrl proxyProvideAuthEndpoint(AuthApiModule instance, ApiConstants apiConstants) {
    return instance.provideAuthEndpoint(apiConstants);
  }
}
