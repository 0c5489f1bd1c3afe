/*
 * Builds StoreListPresenterImpl instances for Dagger. It holds one provider per constructor
 * dependency, and on each get() it pulls a value from all four and calls the package-private
 * constructor. create() wraps the providers in a new factory, and newStoreListPresenterImpl calls
 * the constructor with values the caller already has.
 */
package com.welvenor.android.disu.stores.list;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreListPresenterImpl_Factory implements Factory<StoreListPresenterImpl> {
    private final Provider<Tracker> trackerProvider;
    private final Provider<DataRepository> dataRepositoryProvider;
    private final Provider<LocationController> locationControllerProvider;
    private final Provider<LocaleController> localeControllerProvider;

    public StoreListPresenterImpl_Factory(
            Provider<Tracker> trackerProvider,
            Provider<DataRepository> dataRepositoryProvider,
            Provider<LocationController> locationControllerProvider,
            Provider<LocaleController> localeControllerProvider) {
        // These asserts check only when assertions are enabled; with them off, a null provider is
        // stored as is.
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
        assert locationControllerProvider != null;
        this.locationControllerProvider = locationControllerProvider;
        assert localeControllerProvider != null;
        this.localeControllerProvider = localeControllerProvider;
    }

    @Override
    public StoreListPresenterImpl get() {
        // Each call asks every provider again and builds a new presenter, so presenter state such
        // as detailsData and the loading flags is never shared between two get() results; whether
        // the four dependencies are shared depends on their providers.
        return new StoreListPresenterImpl(
                trackerProvider.get(),
                dataRepositoryProvider.get(),
                locationControllerProvider.get(),
                localeControllerProvider.get());
    }

    public static Factory<StoreListPresenterImpl> create(
            Provider<Tracker> trackerProvider,
            Provider<DataRepository> dataRepositoryProvider,
            Provider<LocationController> locationControllerProvider,
            Provider<LocaleController> localeControllerProvider) {
        return new StoreListPresenterImpl_Factory(
                trackerProvider,
                dataRepositoryProvider,
                locationControllerProvider,
                localeControllerProvider);
    }

    /**
     * Proxies {@link StoreListPresenterImpl#StoreListPresenterImpl(Tracker, DataRepository, LocationController, LocaleController)}.
     */
    public static StoreListPresenterImpl newStoreListPresenterImpl(
            Tracker tracker,
            DataRepository dataRepository,
            LocationController locationController,
            LocaleController localeController) {
        // Bypasses the providers, for callers that resolve the four dependencies themselves.
        return new StoreListPresenterImpl(tracker, dataRepository, locationController, localeController);
    }
}
