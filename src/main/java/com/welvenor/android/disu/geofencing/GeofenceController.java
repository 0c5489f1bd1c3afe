/*
 * Keeps the device's registered geofences in step with the server. The constructor restores the
 * last sync location and cached items from SharedPreferences, connects a GoogleApiClient, starts
 * GeofenceSyncService and schedules a daily alarm. syncGeofencesIfNeeded is called on app
 * creation, on connection and from both services; it fetches items near the stored location,
 * caches them, updates the sync distance and registers them with a PendingIntent aimed at
 * GeofenceRegisterService. That service passes triggered events back to onGeofenceEventTriggered,
 * which looks up each item's origin facility and reports open ones to the tracker. The
 * should_register_geofences flag gates all syncing and is cleared only after a successful
 * registration or an empty result.
 */
package com.welvenor.android.disu.geofencing;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.core.rx.RetryWithDelay;
import com.welvenor.android.disu.core.rx.RetryWithProgressiveDelay;
import com.welvenor.android.disu.core.ui.base.BaseController;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.location.LocationHelpers;
import com.welvenor.android.disu.location.LocationPoint;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GeofenceController extends BaseController
        implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Shared by isAlarmRunning and getGeofenceAlarmPendingIntent; both must build the same
     * broadcast PendingIntent so that the existence check matches the scheduled alarm.
     */
    private static final int GEOFENCE_ALARM_REQUEST_CODE = 100;

    /**
     * Retry settings for the geofence fetch and the facility lookup; note that RetryWithDelay
     * takes the count first while RetryWithProgressiveDelay takes the delay first.
     */
    private static final int MAX_RETRIES = 5;
    private static final int RETRY_DELAY = 3000;
    private static final int FACILITY_FETCH_RETRIES = 2;

    protected final Context context;
    private final DataRepository dataRepository;
    private final LongPreference lastGeofenceSyncTimestampPref;
    private final StringPreference geofenceItemsLocalPref;
    private final GoogleApiClient googleApiClient;
    private final Gson gson;
    private final BooleanPreference shouldReRegisterGeofencesPref;
    private final StringPreference lastSyncLocation;
    private final IntPreference geofenceSyncDistance;
    private final Tracker tracker;

    /**
     * Set from the cache in the constructor or from the latest fetch, and read by both
     * registration and event matching; it may be null, which both of those paths check.
     */
    private List<GeofenceItem> geofenceItems;
    /**
     * Prevents overlapping fetches: it is set before subscribing and cleared in onNext or onError.
     */
    private boolean syncInProgress;
    /**
     * Centre point of the geofence fetch, persisted as JSON under last_sync_geofence_location.
     */
    private LocationPoint locationPoint;

    public GeofenceController(
            @ApplicationContext final Context context,
            final DataRepository dataRepository,
            final LocationController locationController,
            final SharedPreferences prefs,
            final Gson gson,
            final Tracker tracker,
            final IntPreference geofenceSyncDistance
    ) {
        this.context = context;
        this.dataRepository = dataRepository;
        this.gson = gson;
        this.tracker = tracker;
        this.geofenceSyncDistance = geofenceSyncDistance;
        shouldReRegisterGeofencesPref = new BooleanPreference(
                prefs,
                "should_register_geofences",
                true
        );
        lastGeofenceSyncTimestampPref = new LongPreference(
                prefs,
                "geofence_sync_timestamp"
        );
        geofenceItemsLocalPref = new StringPreference(
                prefs,
                "geofences",
                "[]"
        );
        lastSyncLocation = new StringPreference(
                prefs,
                "last_sync_geofence_location",
                "{}"
        );
        // Reuses the persisted point when one exists; otherwise it seeds the point from
        // LocationController's current coordinates and saves it, so the first fetch has a centre.
        if (lastSyncLocation.isSet()) {
            locationPoint = gson.fromJson(lastSyncLocation.get(), LocationPoint.class);
        } else {
            locationPoint =
                    new LocationPoint(
                            locationController.getLocationLatitude(),
                            locationController.getLocationLongitude()
                    );
            saveLocationToCache();
        }

        // Loads the cached items so that events arriving before the first fetch can still be
        // matched.
        loadLocalGeofences();

        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // Connecting is asynchronous, and syncGeofencesIfNeeded does nothing while disconnected,
        // so onConnected repeats the sync check once the client is ready.
        googleApiClient.connect();

        // Each call first checks whether its service or alarm already exists, so constructing the
        // controller again does not duplicate them.
        startSyncService();
        startPeriodicGeofenceSyncAlarmManager();
    }

    @Override
    public void onApplicationCreated() {
        syncGeofencesIfNeeded();
    }

    public void setShouldReRegisterGeofences() {
        shouldReRegisterGeofencesPref.set(true);
    }

    @Override
    public void onConnected(final Bundle bundle) {
        Timber.d("GoogleApiClient onConnected");
        syncGeofencesIfNeeded();
    }

    @DebugLog @Override
    public void onConnectionSuspended(final int i) {
    }

    @DebugLog @Override
    public void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {
    }

    /**
     * All four conditions must hold; with the flag set but the client disconnected or location
     * off, nothing happens until a later call.
     */
    public void syncGeofencesIfNeeded() {
        if (shouldSyncGeofences()
                && googleApiClient.isConnected()
                && LocationHelpers.areLocationServicesAvailable(context)
                && AndroidUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            syncGeofences();
        }
    }

    /**
     * Compares every triggering geofence with every item by id, so an id listed twice in
     * geofenceItems starts two facility fetches; events are ignored while geofenceItems is null.
     */
    void onGeofenceEventTriggered(GeofencingEvent geofencingEvent) {
        if (geofenceItems != null) {
            final List<Geofence> triggeredGeofences = geofencingEvent.getTriggeringGeofences();
            for (Geofence triggeredGeofence : triggeredGeofences) {
                for (GeofenceItem geofenceItem : geofenceItems) {
                    if (shouldFetchGeofenceOriginForTracking(triggeredGeofence, geofenceItem)) {
                        fetchGeofenceOriginDetailsForTracking(geofenceItem);
                    }
                }
            }
        }
    }

    private boolean shouldFetchGeofenceOriginForTracking(
            Geofence geofence,
            GeofenceItem geofenceItem
    ) {
        return doesGeofenceMatchGeofenceItem(geofence, geofenceItem)
                && hasSupportedOrigin((geofenceItem));
    }

    /**
     * Only items whose origin is a store or a shopping centre are tracked.
     */
    private boolean hasSupportedOrigin(GeofenceItem geofenceItem) {
        return geofenceItem.hasOrigin()
                && (geofenceItem.getOriginType().equals(ItemType.STORE)
                || geofenceItem.getOriginType().equals(ItemType.SHOPPING_CENTER));
    }

    private boolean doesGeofenceMatchGeofenceItem(Geofence geofence, GeofenceItem geofenceItem) {
        // Request ids are the item id as decimal text, the same form createGeofence registers; for
        // example, item 42 is registered and matched as "42".
        return geofence.getRequestId().equals(String.valueOf(geofenceItem.getId()));
    }

    /**
     * Looks up the origin facility on the io scheduler with up to two retries; onError does
     * nothing, so a lookup that still fails just means no tracking for that trigger.
     */
    private void fetchGeofenceOriginDetailsForTracking(final GeofenceItem geofenceItem) {
        dataRepository.getFacilityDetails(
                geofenceItem.getOriginType(),
                geofenceItem.getOriginId()
        ).retryWhen(new RetryWithDelay(FACILITY_FETCH_RETRIES, RETRY_DELAY))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<Facility>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(final Facility facility) {
                        trackFacilityIfNeeded(geofenceItem, facility);
                    }
                });
    }

    /**
     * Facilities reported as closed are not sent to the tracker.
     */
    private void trackFacilityIfNeeded(final GeofenceItem geofenceItem, final Facility facility) {
        if (!facility.isClosed()) {
            onGeofenceItemRegistered(geofenceItem);
        }
    }

    /**
     * Reports a triggered geofence item whose origin facility is open to the tracker.
     * @param geofenceItem - triggered geofence item
     */
    protected void onGeofenceItemRegistered(GeofenceItem geofenceItem) {
        Timber.d("Geofence registered: %s", geofenceItem.getName());
        tracker.onGeofenceRegistered(geofenceItem);
    }

    LocationPoint getLastSyncLocation() {
        return locationPoint;
    }

    /**
     * Replaces the fetch centre and persists it; the next syncGeofences call queries around this
     * point.
     */
    void setNewSyncLocation(Location location) {
        locationPoint = new LocationPoint(location.getLatitude(), location.getLongitude());
        saveLocationToCache();
    }

    /**
     * 1. Fetch geofence items from server
     * 2. Save fetched items locally and update last sync counters
     * 3. Register geofences
     */
    private void syncGeofences() {
        // A call made while a fetch is running is ignored, not queued.
        if (!syncInProgress) {
            syncInProgress = true;
            dataRepository.getGeofences(
                    GeofenceConstants.GEOFENCE_FETCH_COUNT_LIMIT,
                    locationPoint.getLatitude(),
                    locationPoint.getLongitude()
            )
                    .retryWhen(new RetryWithProgressiveDelay(RETRY_DELAY, MAX_RETRIES))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Subscriber<GeofenceResult>() {
                        @Override
                        public void onCompleted() {}

                        @DebugLog @Override
                        public void onError(final Throwable e) {
                            syncInProgress = false;
                        }

                        @Override
                        public void onNext(final GeofenceResult geofenceResult) {
                            // The list is persisted with a timestamp before registration, so after
                            // a restart the constructor reloads what was last fetched.
                            geofenceItems = geofenceResult.getGeofenceItems();
                            updateSyncDistance(geofenceResult.getSyncDistance());
                            storeGeofences();
                            registerGeofences();
                            syncInProgress = false;
                        }
                    });
        }
    }

    private void updateSyncDistance(int syncDistance) {
        geofenceSyncDistance.set(getDistanceOrDefault(syncDistance));
        //Stop the current service when you receive a new syncDistance
        cancelCurrentSyncService();
        //start sync service - it will read the syncDistance from preferences and behave accordingly
        startSyncService();
    }

    /**
     * Values above 100 pass through, while 100, 0 or negatives become 5000; for example, 250 stays
     * 250 and 80 becomes 5000.
     */
    private int getDistanceOrDefault(int receivedDistance) {
        return receivedDistance > GeofenceConstants.MINIMUM_SYNC_DISTANCE
                ? receivedDistance
                : GeofenceConstants.DEFAULT_SYNC_DISTANCE;
    }

    private void cancelCurrentSyncService() {
        context.stopService(GeofenceSyncService.getIntent(context));
    }

    private boolean shouldSyncGeofences() {
        return shouldReRegisterGeofencesPref.get();
    }

    /**
     * Without fine location permission nothing is registered and the re-register flag stays set. A
     * null list is reloaded from the cache, and an empty one clears the flag and returns because
     * there is nothing to add.
     */
    @SuppressWarnings("ResourceType") private void registerGeofences() {
        if (ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (geofenceItems == null) {
                loadLocalGeofences();
            } else if (geofenceItems.isEmpty()) {
                Timber.d("No geofences for registering.");
                shouldReRegisterGeofencesPref.set(false);
                return;
            }

            // Removes every geofence registered through the same PendingIntent before adding, so
            // ids the server dropped stop firing.
            removeOldGeofences();

            LocationServices.GeofencingApi.addGeofences(
                    googleApiClient,
                    getGeofencingRequest(geofenceItems),
                    getGeofenceRegisterPendingIntent()
            ).setResultCallback(status -> {
                if (status.isSuccess()) {
                    Timber.d("Geofences successfully added!");
                    shouldReRegisterGeofencesPref.set(false);
                } else {
                    Timber.e("Geofences adding failed: " + status.getStatusMessage());
                }
            });
        }
    }

    private void removeOldGeofences() {
        LocationServices.GeofencingApi.removeGeofences(
                googleApiClient,
                getGeofenceRegisterPendingIntent()
        );
    }

    private void loadLocalGeofences() {
        geofenceItems = gson.fromJson(geofenceItemsLocalPref.get(), GeofenceItem.getListType());
    }

    private void storeGeofences() {
        geofenceItemsLocalPref.set(gson.toJson(geofenceItems));
        lastGeofenceSyncTimestampPref.set(System.currentTimeMillis());
    }

    private GeofencingRequest getGeofencingRequest(List<GeofenceItem> geofenceItems) {
        final GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.addGeofences(createGeofenceList(geofenceItems));
        return builder.build();
    }

    private List<Geofence> createGeofenceList(List<GeofenceItem> geofenceItems) {
        final List<Geofence> geofenceList = new ArrayList<>();
        for (GeofenceItem registeredItem : geofenceItems) {
            geofenceList.add(createGeofence(registeredItem));
        }
        return geofenceList;
    }

    /**
     * Builds one Play services geofence from an item, taking radius, transition, responsiveness,
     * loitering delay and expiry from the item or from its defaults.
     */
    private Geofence createGeofence(GeofenceItem geofenceItem) {
        return new Geofence.Builder()
                .setRequestId(String.valueOf(geofenceItem.getId()))
                .setCircularRegion(
                        geofenceItem.getLatitude(),
                        geofenceItem.getLongitude(),
                        geofenceItem.getRadius()
                )
                .setExpirationDuration(geofenceItem.getDurationMs())
                .setTransitionTypes(geofenceItem.getTransitionType())
                .setNotificationResponsiveness(geofenceItem.getNotificationResponsivenessMs())
                .setLoiteringDelay(geofenceItem.getLoiteringDelayMs())
                .build();
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, which
     * lets removeOldGeofences remove what an earlier addGeofences registered.
     */
    private PendingIntent getGeofenceRegisterPendingIntent() {
        final Intent intent = new Intent(context, GeofenceRegisterService.class);
        return PendingIntent.getService(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    private void startSyncService() {
        if (!AndroidUtils.isServiceRunning(context, GeofenceSyncService.class)) {
            context.startService(GeofenceSyncService.getIntent(context));
        }
    }

    /**
     * Fires GeofenceAlarmReceiver at once and then every 86,400,000 ms (24 hours), waking the
     * device; it is skipped if the alarm's PendingIntent already exists.
     */
    private void startPeriodicGeofenceSyncAlarmManager() {
        if (!isAlarmRunning()) {
            AndroidUtils.getAlarmManager(context).setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(),
                    GeofenceConstants.GEOFENCE_SYNC_PERIOD,
                    getGeofenceAlarmPendingIntent()
            );
            Timber.d("Periodical alarm created!");
        } else {
            Timber.d("Periodical alarm already created!");
        }
    }

    /**
     * FLAG_NO_CREATE returns null instead of creating a PendingIntent, so a non-null result means
     * a matching one is already registered.
     */
    private boolean isAlarmRunning() {
        return PendingIntent.getBroadcast(
                context,
                GEOFENCE_ALARM_REQUEST_CODE,
                new Intent(context, GeofenceAlarmReceiver.class),
                PendingIntent.FLAG_NO_CREATE
        ) != null;
    }

    private PendingIntent getGeofenceAlarmPendingIntent() {
        return PendingIntent.getBroadcast(
                context,
                GEOFENCE_ALARM_REQUEST_CODE,
                new Intent(context, GeofenceAlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    private void saveLocationToCache() {
        lastSyncLocation.setSync(gson.toJson(locationPoint));
    }

    /**
     * Widens the stored int distance to float.
     */
    float getSyncDistance() {
        return geofenceSyncDistance.get();
    }
}
