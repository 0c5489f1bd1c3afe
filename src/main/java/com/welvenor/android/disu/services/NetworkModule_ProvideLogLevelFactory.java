/*
 * Factory for the HttpLoggingInterceptor level. get() returns NetworkModule.provideLogLevel's
 * value, currently Level.NONE, after checking it is not null.
 */
package com.welvenor.android.disu.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLogLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  private final NetworkModule module;

  public NetworkModule_ProvideLogLevelFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor.Level get() {
    // Throws with this message if the module were to return null. An enum constant such as NONE is
    // never null.
    return Preconditions.checkNotNull(
        module.provideLogLevel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor.Level> create(NetworkModule module) {
    return new NetworkModule_ProvideLogLevelFactory(module);
  }
}
