/*
 * Dagger factory for the resource-API interceptor list. On each get it takes the base,
 * authorization and logging interceptors from their providers and passes them to
 * ResourceApiModule.interceptors. The module method creates a new ArrayList on every call, so any
 * sharing of one list depends on the component's scoping.
 */
package com.welvenor.android.disu.services.resource;

import com.welvenor.android.disu.services.BaseRequestInterceptor;
import com.welvenor.android.disu.services.auth.AuthorizationRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings("all")
public final class ResourceApiModule_InterceptorsFactory implements Factory<List<Interceptor>> {
  private final ResourceApiModule module;
  private final Provider<BaseRequestInterceptor> baseRequestInterceptorProvider;
  private final Provider<AuthorizationRequestInterceptor> authRequestInterceptorProvider;
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public ResourceApiModule_InterceptorsFactory(
      ResourceApiModule module, 
      Provider<BaseRequestInterceptor> baseRequestInterceptorProvider, 
      Provider<AuthorizationRequestInterceptor> authRequestInterceptorProvider, 
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {  
    // These asserts check the providers only when Java assertions are enabled; otherwise a null
    // provider fails later, in get.
    assert module != null;
    this.module = module;
    assert baseRequestInterceptorProvider != null;
    this.baseRequestInterceptorProvider = baseRequestInterceptorProvider;
    assert authRequestInterceptorProvider != null;
    this.authRequestInterceptorProvider = authRequestInterceptorProvider;
    assert httpLoggingInterceptorProvider != null;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public List<Interceptor> get() {

    // The providers are called in argument order, which is also the order the interceptors take in
    // the list. A null list is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.interceptors(baseRequestInterceptorProvider.get(), authRequestInterceptorProvider.get(), httpLoggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Interceptor>> create(
      ResourceApiModule module, 
      Provider<BaseRequestInterceptor> baseRequestInterceptorProvider, 
      Provider<AuthorizationRequestInterceptor> authRequestInterceptorProvider, 
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {  
    // Builds the same object as the constructor, typed as a Factory of the interceptor list.
    return new ResourceApiModule_InterceptorsFactory(module, baseRequestInterceptorProvider, authRequestInterceptorProvider, httpLoggingInterceptorProvider);
  }
}
