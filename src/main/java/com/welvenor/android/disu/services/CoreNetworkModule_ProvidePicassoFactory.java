/*
 * Builds the Picasso image loader by pulling a Context and an OkHttpClient from their providers
 * and passing both to CoreNetworkModule.providePicasso, with a null result rejected in get().
 */
package com.welvenor.android.disu.services;

import android.content.Context;
import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class CoreNetworkModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final CoreNetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CoreNetworkModule_ProvidePicassoFactory(CoreNetworkModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    // Asserts are checked only with assertions enabled, so in a normal run a null provider is
    // noticed only when get() calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {
    return Preconditions.checkNotNull(
        module.providePicasso(contextProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(CoreNetworkModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new CoreNetworkModule_ProvidePicassoFactory(module, contextProvider, clientProvider);
  }

  /** Proxies {@link CoreNetworkModule#providePicasso(Context, OkHttpClient)}. */
  public static Picasso proxyProvidePicasso(CoreNetworkModule instance, Context context, OkHttpClient client) {
    return instance.providePicasso(context, client);
  }
}
