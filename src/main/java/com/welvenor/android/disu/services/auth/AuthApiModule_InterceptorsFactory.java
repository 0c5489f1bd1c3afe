/*
 * Supplies the interceptor list for the token client by pulling three interceptors from their
 * providers and passing them to AuthApiModule.interceptors. That module method, not this factory,
 * fixes their order in the list. The factory keeps no list of its own, so each get() builds a new
 * one.
 */
package com.welvenor.android.disu.services.auth;

import com.welvenor.android.disu.services.BaseRequestInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AuthApiModule_InterceptorsFactory implements Factory<List<Interceptor>> {
  private final AuthApiModule module;

  private final Provider<BaseRequestInterceptor> baseRequestInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AuthErrorInterceptor> authErrorInterceptorProvider;

  /**
   * The parameter order here is base, logging, error, which differs from the order of the list the
   * module builds; only the module decides the order requests pass through.
   */
  public AuthApiModule_InterceptorsFactory(AuthApiModule module, Provider<BaseRequestInterceptor> baseRequestInterceptorProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<AuthErrorInterceptor> authErrorInterceptorProvider) {
    // Assertions run only when enabled, so a null argument is otherwise stored and fails at get().
    assert module != null;
    this.module = module;
    assert baseRequestInterceptorProvider != null;
    this.baseRequestInterceptorProvider = baseRequestInterceptorProvider;
    assert httpLoggingInterceptorProvider != null;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    assert authErrorInterceptorProvider != null;
    this.authErrorInterceptorProvider = authErrorInterceptorProvider;
  }

  @Override
  public List<Interceptor> get() {
    return Preconditions.checkNotNull(
        module.interceptors(baseRequestInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), authErrorInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Interceptor>> create(AuthApiModule module, Provider<BaseRequestInterceptor> baseRequestInterceptorProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<AuthErrorInterceptor> authErrorInterceptorProvider) {
    return new AuthApiModule_InterceptorsFactory(module, baseRequestInterceptorProvider, httpLoggingInterceptorProvider, authErrorInterceptorProvider);
  }

  /** Proxies {@link AuthApiModule#interceptors(BaseRequestInterceptor, HttpLoggingInterceptor, AuthErrorInterceptor)}. */
  public static List<Interceptor> proxyInterceptors(AuthApiModule instance, BaseRequestInterceptor baseRequestInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, AuthErrorInterceptor authErrorInterceptor) {
    return instance.interceptors(baseRequestInterceptor, httpLoggingInterceptor, authErrorInterceptor);
  }
}
