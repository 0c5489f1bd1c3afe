/*
 * Supplies ThirdPartyTracker instances by passing an OkHttpClient, resolved from its provider on
 * each get(), to TrackerModule.provideThirdPartyTracker.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.tracking.external.ThirdPartyTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TrackerModule_ProvideThirdPartyTrackerFactory implements Factory<ThirdPartyTracker> {
  private final TrackerModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public TrackerModule_ProvideThirdPartyTrackerFactory(
      TrackerModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider fails inside
    // get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ThirdPartyTracker get() {
    // The client is fetched fresh from the provider each time. A null tracker from the module
    // becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideThirdPartyTracker(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThirdPartyTracker> create(
      TrackerModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new TrackerModule_ProvideThirdPartyTrackerFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link TrackerModule#provideThirdPartyTracker()}. */
  public static ThirdPartyTracker proxyProvideThirdPartyTracker(
      TrackerModule instance, OkHttpClient okHttpClient) {
    // Returns the module's result directly, without the null check used in get().
    return instance.provideThirdPartyTracker(okHttpClient);
  }
}
