/*
 * A factory that produces GeofenceController through ControllerModule.geofenceController. It holds
 * the module instance and seven providers, one per parameter of that method. Nothing is fetched
 * until get(), which asks each provider once per call in parameter order and passes the values to
 * the module. A null result is rejected with a NullPointerException. proxyGeofenceController
 * reaches the same module method with values the caller already holds, skipping the providers and
 * the null check.
 */
package com.welvenor.android.disu.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_GeofenceControllerFactory
        implements Factory<GeofenceController> {
    private final ControllerModule module;

    private final Provider<Context> contextProvider;

    private final Provider<DataRepository> dataRepositoryProvider;

    private final Provider<LocationController> locationControllerProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Tracker> trackerProvider;

    /**
     * This provider supplies the module's last argument, the preference the module declares under
     * the GeofenceSyncDistance qualifier.
     */
    private final Provider<IntPreference> geofenceSyncDistanceProvider;

    /**
     * Construction only stores the references, so a provider that cannot yet supply a value fails
     * later, in get().
     */
    public ControllerModule_GeofenceControllerFactory(
            ControllerModule module,
            Provider<Context> contextProvider,
            Provider<DataRepository> dataRepositoryProvider,
            Provider<LocationController> locationControllerProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Gson> gsonProvider,
            Provider<Tracker> trackerProvider,
            Provider<IntPreference> geofenceSyncDistanceProvider) {
        // Each assert runs only when assertions are enabled; the field is assigned either way.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
        assert locationControllerProvider != null;
        this.locationControllerProvider = locationControllerProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert geofenceSyncDistanceProvider != null;
        this.geofenceSyncDistanceProvider = geofenceSyncDistanceProvider;
    }

    @Override
    public GeofenceController get() {
        // Every call resolves all seven providers again, and the module method shown constructs a
        // new GeofenceController each time. Two get() calls therefore give two controllers unless
        // the caller holds on to the first. The argument order here must match the module method's
        // parameters exactly.
        return Preconditions.checkNotNull(
                module.geofenceController(
                        contextProvider.get(),
                        dataRepositoryProvider.get(),
                        locationControllerProvider.get(),
                        sharedPreferencesProvider.get(),
                        gsonProvider.get(),
                        trackerProvider.get(),
                        geofenceSyncDistanceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This static shorthand builds the factory from the module and the seven providers, in the
     * constructor's order.
     */
    public static Factory<GeofenceController> create(
            ControllerModule module,
            Provider<Context> contextProvider,
            Provider<DataRepository> dataRepositoryProvider,
            Provider<LocationController> locationControllerProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Gson> gsonProvider,
            Provider<Tracker> trackerProvider,
            Provider<IntPreference> geofenceSyncDistanceProvider) {
        return new ControllerModule_GeofenceControllerFactory(
                module,
                contextProvider,
                dataRepositoryProvider,
                locationControllerProvider,
                sharedPreferencesProvider,
                gsonProvider,
                trackerProvider,
                geofenceSyncDistanceProvider);
    }

    /**
     * Proxies {@link ControllerModule#geofenceController(Context,
     * DataRepository, LocationController, SharedPreferences, Gson, Tracker, IntPreference)}.
     */
    public static GeofenceController proxyGeofenceController(
            ControllerModule instance,
            Context context,
            DataRepository dataRepository,
            LocationController locationController,
            SharedPreferences preferences,
            Gson gson,
            Tracker tracker,
            IntPreference intPreference) {
        // The values are forwarded in the module method's own parameter order, so swapping two
        // arguments of the same type would compile but change behaviour.
        return instance.geofenceController(
                context,
                dataRepository,
                locationController,
                preferences,
                gson,
                tracker,
                intPreference);
    }
}
