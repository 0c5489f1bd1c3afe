/*
 * Produces PaidTracker instances by resolving a DataRepository, a LocationController and a
 * PaidViewsStorage and passing them to TrackerModule.providePaidTracker. The PaidViewsStorage
 * argument is the type that TrackerModule_ProvidePaidViewsStorageFactory supplies. The resulting
 * PaidTracker is the type that TrackingSessionController depends on.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tracking.paid.PaidViewsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_ProvidePaidTrackerFactory implements Factory<PaidTracker> {
  private final TrackerModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<PaidViewsStorage> paidViewsStorageProvider;

  public TrackerModule_ProvidePaidTrackerFactory(
      TrackerModule module,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<PaidViewsStorage> paidViewsStorageProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider goes unnoticed
    // until get() dereferences it.
    assert module != null;
    this.module = module;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert paidViewsStorageProvider != null;
    this.paidViewsStorageProvider = paidViewsStorageProvider;
  }

  @Override
  public PaidTracker get() {
    // Each call resolves all three providers and runs the module method again. A null return
    // becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePaidTracker(
            dataRepositoryProvider.get(),
            locationControllerProvider.get(),
            paidViewsStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaidTracker> create(
      TrackerModule module,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<PaidViewsStorage> paidViewsStorageProvider) {
    return new TrackerModule_ProvidePaidTrackerFactory(
        module, dataRepositoryProvider, locationControllerProvider, paidViewsStorageProvider);
  }

  /** Proxies {@link TrackerModule#providePaidTracker()}. */
  public static PaidTracker proxyProvidePaidTracker(
      TrackerModule instance,
      DataRepository dataRepository,
      LocationController locationController,
      PaidViewsStorage paidViewsStorage) {
    // Returns whatever the module yields, including null, because no check is applied here.
    return instance.providePaidTracker(dataRepository, locationController, paidViewsStorage);
  }
}
