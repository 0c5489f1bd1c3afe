/*
 * Dagger factory that builds a new BaseRequestInterceptor from the provided Context on every
 * get(). Unlike the module factories, it applies no null check to the result.
 */
package com.welvenor.android.disu.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseRequestInterceptor_Factory implements Factory<BaseRequestInterceptor> {
  private final Provider<Context> contextProvider;

  public BaseRequestInterceptor_Factory(Provider<Context> contextProvider) {
    // The assert is active only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseRequestInterceptor get() {
    return new BaseRequestInterceptor(contextProvider.get());
  }

  public static Factory<BaseRequestInterceptor> create(Provider<Context> contextProvider) {
    return new BaseRequestInterceptor_Factory(contextProvider);
  }

  /** Proxies {@link BaseRequestInterceptor#BaseRequestInterceptor(Context)}. */
  public static BaseRequestInterceptor newBaseRequestInterceptor(Context context) {
    // Same construction, but with a Context passed in directly rather than taken from the
    // provider.
    return new BaseRequestInterceptor(context);
  }
}
