/*
 * Supplies PaidViewsStorage by passing a Gson instance and a StringPreference to
 * TrackerModule.providePaidViewsStorage. Both dependencies are fetched from their providers only
 * when get() runs, and they are fetched again on every call.
 */
package com.welvenor.android.disu.tracking;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.tracking.paid.PaidViewsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_ProvidePaidViewsStorageFactory implements Factory<PaidViewsStorage> {
  private final TrackerModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<StringPreference> paidViewsPrefProvider;

  public TrackerModule_ProvidePaidViewsStorageFactory(
      TrackerModule module,
      Provider<Gson> gsonProvider,
      Provider<StringPreference> paidViewsPrefProvider) {
    // These asserts run only with assertions enabled. Without them, a null provider fails later
    // inside get().
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert paidViewsPrefProvider != null;
    this.paidViewsPrefProvider = paidViewsPrefProvider;
  }

  @Override
  public PaidViewsStorage get() {
    // Gson is resolved before the preference, in the module's parameter order. A null storage is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePaidViewsStorage(gsonProvider.get(), paidViewsPrefProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaidViewsStorage> create(
      TrackerModule module,
      Provider<Gson> gsonProvider,
      Provider<StringPreference> paidViewsPrefProvider) {
    return new TrackerModule_ProvidePaidViewsStorageFactory(
        module, gsonProvider, paidViewsPrefProvider);
  }

  /** Proxies {@link TrackerModule#providePaidViewsStorage()}. */
  public static PaidViewsStorage proxyProvidePaidViewsStorage(
      TrackerModule instance, Gson gson, StringPreference paidViewsPref) {
    // Unlike get(), this passes through the module's result without a null check.
    return instance.providePaidViewsStorage(gson, paidViewsPref);
  }
}
