package com.welvenor.android.disu.location;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.core.utils.BooleanHolder;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.qualifiers.LocationAvailabilityCheckIntervalPreference;
import com.welvenor.android.disu.di.qualifiers.LocationPermissionsInfoShown;
import com.welvenor.android.disu.di.qualifiers.ShouldOpenLocationsScreen;
import com.welvenor.android.disu.di.qualifiers.ShouldShowLocationSettingsInfo;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.location.event.AddressUpdateEvent;
import com.welvenor.android.disu.location.event.AutomaticLocationRetrievalChangeEvent;
import com.welvenor.android.disu.location.event.LocationAddressUpdateEvent;
import com.welvenor.android.disu.location.event.LocationUpdateEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Objects of this class offer an interface to know application's current location
 * and location's corresponding address object.
 */
@PerApplication
public class LocationController implements GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

  /**
   * The default interval time of when it should periodically check if location services are
   * available. Currently it's set to 22 hours.
   */
  public static final long DEFAULT_LOCATION_AVAILABILITY_CHECK_INTERVAL = 79200000;

  /**
   * We should wait either until location callback is
   * called or until this duration in milliseconds ends
   */
  private static final int LOCATION_REQUEST_MAX_WAIT_TIME = 10 * 1000;

  /**
   * Request code of the PendingIntent received from {@link AlarmManager} which is used to
   * check if location services are available.
   */
  private static final int LOCATION_SERVICES_AVAILABILITY_ALARM_REQUEST_CODE = 900;

  private final EventBus eventBus;
  private final LongPreference locationUpdateIntervalPref;
  private final LocaleController localeController;
  private final BooleanPreference locationPermissionsInfoShown;
  private final BooleanPreference shouldShowLocationsScreen;
  private final BooleanPreference shouldShowLocationSettingsInfo;
  /**
   * The flag indicating whether the default fallback location and address are
   * currently in use because no valid location is known yet.
   */
  private boolean usingFallbackLocation = false;

  /**
   * The location that the library is currently working with
   */
  private Location location;

  /**
   * The address that the library is currently working with
   */
  private Address address;

  /**
   * Cache for currently working location (persisted to shared preferences)
   */
  private StringPreference locationCache;

  /**
   * Cache for currently working address (persisted to shared preferences)
   */
  private StringPreference addressCache;

  /**
   * Skips android.location.Address's extras: a Bundle, which Gson can't reflect into on every
   * runtime (JDK 16+), and which the cached address doesn't need.
   */
  private final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
    @Override public boolean shouldSkipField(FieldAttributes field) {
      return field.getDeclaredClass() == Bundle.class;
    }

    @Override public boolean shouldSkipClass(Class<?> type) {
      return false;
    }
  }).create();

  private Context context;
  private BooleanPreference usingFixedLocation;
  private GoogleApiClient googleApiClient;
  /**
   * The listener of the running one-shot location request, kept so that it can be removed.
   */
  private com.google.android.gms.location.LocationListener locationRequestListener;

  /**
   * Restores the cached location and address, or falls back to defaults, then starts connecting to
   * Play services. The first location update is triggered from the connection callbacks, not from
   * here.
   */
  @Inject public LocationController(@ApplicationContext Context context, EventBus eventBus,
      SharedPreferences sharedPreferences, @LocationAvailabilityCheckIntervalPreference
  LongPreference locationUpdateIntervalPref, LocaleController localeController,
      @LocationPermissionsInfoShown BooleanPreference locationPermissionsInfoShown,
      @ShouldOpenLocationsScreen BooleanPreference shouldShowLocationsScreen,
      @ShouldShowLocationSettingsInfo BooleanPreference shouldShowLocationSettingsInfo) {

    this.context = context;
    this.eventBus = eventBus;
    this.locationUpdateIntervalPref = locationUpdateIntervalPref;
    this.localeController = localeController;
    this.locationPermissionsInfoShown = locationPermissionsInfoShown;
    this.shouldShowLocationsScreen = shouldShowLocationsScreen;
    this.shouldShowLocationSettingsInfo = shouldShowLocationSettingsInfo;

    // "{}" is the value returned when nothing was ever written under the key.
    locationCache = new StringPreference(sharedPreferences, "location_cache", "{}");
    addressCache = new StringPreference(sharedPreferences, "address_cache", "{}");
    usingFixedLocation =
        new BooleanPreference(sharedPreferences, "using_persisted_location", false);

    // Both caches must be present. If only one was ever written, both location and address fall
    // back to defaults.
    if (locationCache.isSet() && addressCache.isSet()) {
      loadFromCache();
    } else {
      assignDefaultValues();
    }

    googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .build();

    // Connecting is asynchronous. Either onConnected or onConnectionFailed runs later, and both
    // lead to connectingToGmsFinished.
    googleApiClient.connect();

    // The alarm is scheduled only when none exists, so creating the controller again keeps the
    // existing schedule.
    startPeriodicLocationAvailabilityCheckIfNeeded();
  }

  @Override public void onConnected(Bundle bundle) {
    Timber.d("GoogleApiClient onConnected");
    connectingToGmsFinished();
  }

  @Override public void onConnectionSuspended(int cause) {
    Timber.d("GoogleApiClient onConnectionSuspended. Code: %d", cause);
    // no action needed
  }

  /**
   * A failed connection follows the same path as a successful one. The last known hardware
   * location can still replace the fallback, while startLocationUpdate reports failure at once
   * because the client is not connected.
   */
  @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    Timber.d("GoogleApiClient onConnectionFailed. Code: %d", connectionResult.getErrorCode());
    connectingToGmsFinished();
  }

  /**
   * Should be called when app is closed.
   * If app closes without showing location info then we should do it on next app opening
   * until user acknowledges we just showed him location permission info.
   */
  public void onAppClosed() {
    // The locations screen is flagged for the next start only while the info was never shown and
    // the permission is still missing.
    if (shouldShowLocationPermissionInfo() && !shouldShowLocationsScreen.get()) {
      shouldShowLocationsScreen.set(true);
    }
  }

  /**
   * The dialog is shown only if the user has not turned it off, services are disabled, the
   * permission is granted and no fixed location is in use.
   */
  boolean shouldShowLocationSettingsDialog() {
    return shouldShowLocationSettingsInfo.get()
        && !hasServicesEnabled()
        && hasNeededPermissions()
        && !isUsingFixedLocation();
  }

  void dontShowLocationSettingsAnyMore() {
    shouldShowLocationSettingsInfo.set(false);
  }

  boolean shouldShowLocationPermissionInfo() {
    return !locationPermissionsInfoShown.get()
        && !hasNeededPermissions();
  }

  public boolean shouldOpenLocationsScreen() {
    return shouldShowLocationsScreen.get()
        && !hasNeededPermissions();
  }

  void onLocationPermissionInfoShown() {
    shouldShowLocationsScreen.set(false);
    locationPermissionsInfoShown.set(true);
  }

  public void updatePeriodicLocationAvailabilityCheck() {
    Timber.d("Updating location update task");
    // The alarm and the PendingIntent itself are both cancelled. That makes the FLAG_NO_CREATE
    // lookup in isAlarmRunning return null, so the alarm is rescheduled with the current interval
    // preference.
    PendingIntent intent = getLocationServicesAvailabilityAlarmPendingIntent(
        PendingIntent.FLAG_CANCEL_CURRENT);
    if (intent != null) {
      AndroidUtils.getAlarmManager(context).cancel(intent);
      intent.cancel();
    }
    startPeriodicLocationAvailabilityCheckIfNeeded();
  }

  /**
   * Starts an alarm which will periodically make a check if there are location services available.
   * If the alarm isn't set, it will be set to repeat at the interval stored in the preference.
   */
  private void startPeriodicLocationAvailabilityCheckIfNeeded() {
    if (!isAlarmRunning()) {
      // The first check fires immediately, then repeats at the preference interval. RTC_WAKEUP
      // wakes the device. With the default interval this is 79,200,000 ms = 22 × 3,600,000 ms.
      AndroidUtils.getAlarmManager(context)
          .setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
              locationUpdateIntervalPref.get(),
              getLocationServicesAvailabilityAlarmPendingIntent(
                  PendingIntent.FLAG_UPDATE_CURRENT));
      Timber.d("Periodical alarm created!");
    } else {
      Timber.d("Periodical alarm already created!");
    }
  }

  private boolean isAlarmRunning() {
    // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this is used as the
    // "alarm is scheduled" check.
    return getLocationServicesAvailabilityAlarmPendingIntent(PendingIntent.FLAG_NO_CREATE)
        != null;
  }

  private PendingIntent getLocationServicesAvailabilityAlarmPendingIntent(int flag) {
    // Matching uses the request code and the receiver component. All callers must build the intent
    // identically, or lookups and cancels miss the scheduled alarm.
    return PendingIntent.getBroadcast(context,
        LOCATION_SERVICES_AVAILABILITY_ALARM_REQUEST_CODE,
        new Intent(context, LocationAvailabilityCheckReceiver.class),
        flag);
  }

  public void startLocationUpdate() {
    startLocationInfoRequest(new LocationInfoListener() {
      @Override public void onSuccess(Location location, Address address) {
        Timber.d("onLocationChanged. Location: %s", location.toString());
        LocationController.this.updateLocation(location);
        LocationController.this.updateAddress(LocationController.this.getAddressOrDefault(address));
        LocationController.this.eventBus.post(new LocationAddressUpdateEvent(location, address));
      }

      @Override public void onFailure() {
        // do nothing for now
      }
    });
  }

  void startLocationInfoRequest(@NonNull LocationInfoListener listener) {
    // Fails synchronously, without starting the timeout, when the permission is missing, services
    // are off or the client is not connected.
    if (!isLocationUpdateAvailable()) {
      listener.onFailure();
      Timber.d("Location info request failed:");
      return;
    }
    Timber.d("starting location info request.");

    // Shared between the location callback and the timeout, so failure is reported only when no
    // location arrived in time.
    final BooleanHolder hasCallbackExecuted = new BooleanHolder();

    // Requests a single update at balanced accuracy. The request expires after the same 10 s used
    // for the timeout below.
    locationRequestListener = location -> {
      hasCallbackExecuted.set(true);
      // onSuccess fires only after reverse geocoding finishes, with the unknown address when
      // the lookup yields null.
      new ReverseGeocodeTask(context, localeController.getLocale(),
          address -> listener.onSuccess(location, getAddressOrDefault(address))).execute(
          LocationHelpers.toLatLng(location));
    };
    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
        createLocationRequest(), locationRequestListener);

    // new Handler() binds to the calling thread's Looper, so this method must be called on a
    // thread that has one.
    new Handler().postDelayed(() -> {
      if (!hasCallbackExecuted.get()) {
        // reports failure when no location arrived within LOCATION_REQUEST_MAX_WAIT_TIME
        listener.onFailure();
      }
    }, LOCATION_REQUEST_MAX_WAIT_TIME);
  }

  public boolean isUsingFallbackLocation() {
    return usingFallbackLocation;
  }

  public boolean isUsingFixedLocation() {
    return usingFixedLocation.get();
  }

  /**
   * Update to use the specified flag, whether the client wants to use
   * the manual location callback method for updating location,
   * which remains the same as the one manually set.
   * If passed true, pending location updates are removed so location and address
   * stay as they were set. A change of the flag is posted as
   * {@link AutomaticLocationRetrievalChangeEvent}.
   *
   * @param useFixedLocation whether manual location callback method is going to be used
   */
  void setUsingFixedLocation(boolean useFixedLocation) {
    // No-op when the value is unchanged. No event is posted and no updates are removed.
    if (usingFixedLocation.get() == useFixedLocation) {
      Timber.d("Fixed location already set to: %b", useFixedLocation);
      return;
    }

    usingFixedLocation.set(useFixedLocation);
    // The event carries the inverse flag: true means automatic retrieval is enabled.
    eventBus.post(new AutomaticLocationRetrievalChangeEvent(!useFixedLocation));

    // remove all location changes in order to stop
    // automatic location callback method from interfering
    if (useFixedLocation && googleApiClient.isConnected() && locationRequestListener != null) {
      LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient,
          locationRequestListener);
    }
  }

  /**
   * Method to bypass location update service and manually set the location
   * and address. The method assumes non-null parameters.
   *
   * @param location new location
   * @param address new address
   */
  public void setManual(Location location, Address address, boolean isFixedLocation) {
    // updateLocation drops a null or zero-coordinate location and updateAddress drops a null
    // address, but the event below still carries the passed values.
    updateLocation(location);
    updateAddress(address);
    setUsingFixedLocation(isFixedLocation);
    eventBus.post(new LocationAddressUpdateEvent(location, address));
  }

  /**
   * Method to bypass location update service and manually set the location
   * and address. The method assumes non-null parameters.
   *
   * @param location new location
   * @param address new address
   */
  void setFixed(Location location, Address address) {
    setManual(location, address, true);
  }

  public Location getLocation() {
    return location;
  }

  /**
   * Auto-boxed from the current location, which the constructor assigns from the cache or the
   * fallback.
   */
  public Double getLocationLatitude() {
    return location.getLatitude();
  }

  public Double getLocationLongitude() {
    return location.getLongitude();
  }

  public Address getAddress() {
    return address;
  }

  private void connectingToGmsFinished() {
    // A fallback location means nothing was cached. The last known location is tried even in fixed
    // mode so the fallback can be replaced.
    if (usingFallbackLocation) {
      Timber.d("No location in cache!");
      setLastKnownLocation();
    }

    if (!usingFixedLocation.get()) {
      // Try a first location update
      setLastKnownLocation();
      startLocationUpdate();
    } else {
      Timber.d("Using fixed location. No location updates will occur.");
    }
  }

  private boolean isLocationUpdateAvailable() {
    return hasNeededPermissions()
        && hasServicesEnabled()
        && isClientConnected();
  }

  boolean hasServicesEnabled() {
    return LocationHelpers.areLocationServicesAvailable(context);
  }

  boolean hasNeededPermissions() {
    return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
  }

  private boolean isClientConnected() {
    return googleApiClient.isConnected();
  }

  private LocationRequest createLocationRequest() {
    return new LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        .setExpirationDuration(LOCATION_REQUEST_MAX_WAIT_TIME)
        .setNumUpdates(1);
  }

  /**
   * Tries Play services first, then hardware providers. If neither yields a location, the current
   * one is kept.
   */
  private void setLastKnownLocation() {
    Timber.d("Acquiring last known location");
    Location location = null;
    if (googleApiClient.isConnected() && ActivityCompat.checkSelfPermission(context,
        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      Timber.d("Trying to obtain last known location from GoogleApiClient...");
      location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
    }

    if (location == null) {
      Timber.d("Trying to obtain last known location from hardware providers...");
      location = LocationHelpers.getLastKnownLocation(context);
    }

    if (location != null) {
      Timber.d("Last known location found. %s", location.toString());
      updateLocation(location);
    } else {
      Timber.d("Last known location not found.");
    }
  }

  private void updateLocation(Location location) {
    // A null location, or one with latitude or longitude exactly 0, is ignored. Only latitude and
    // longitude are cached, as a LocationPoint.
    if (isLocationValid(location)) {
      this.location = location;
      locationCache.set(gson.toJson(LocationHelpers.toLocationPoint(location)));

      // Cleared only after a valid location is stored. The address is not considered.
      usingFallbackLocation = false;

      eventBus.post(new LocationUpdateEvent(location));
    }
  }

  private boolean isLocationValid(Location location) {
    return location != null && location.getLatitude() != 0 && location.getLongitude() != 0;
  }

  private void updateAddress(Address address) {
    // A null address keeps the previous one and posts no event.
    if (address == null) return;

    this.address = address;

    addressCache.set(gson.toJson(address));

    eventBus.post(new AddressUpdateEvent(address));
  }

  private void loadFromCache() {
    Timber.d("Restoring persisted location and address");

    // The cache holds only latitude and longitude, so accuracy, time and the original provider are
    // not restored.
    LocationPoint locationPoint =
        gson.fromJson(locationCache.get(), LocationPoint.class);
    location = new Location("location-controller");
    location.setLatitude(locationPoint.getLatitude());
    location.setLongitude(locationPoint.getLongitude());
    address = gson.fromJson(addressCache.get(), Address.class);

    // A cached point with a zero coordinate discards both the cached location and the cached
    // address in favour of the defaults.
    if (!isLocationValid(location)) {
      assignDefaultValues();
    }
  }

  private void assignDefaultValues() {
    location = LocationHelpers.createFallbackLocation();
    address = LocationHelpers.createFallbackAddress(localeController.getLocale());
    // This is the only place the flag is set. updateLocation clears it.
    usingFallbackLocation = true;
  }

  private Address getAddressOrDefault(Address address) {
    // Substitutes the unknown address when geocoding returned null.
    return address == null
        ? LocationHelpers.unknownAddress(context, localeController.getLocale())
        : address;
  }

  public interface LocationInfoListener {
    /**
     * Shared no-op listener for callers that ignore the result.
     */
    LocationInfoListener NULL_LISTENER = new LocationInfoListener() {
      @Override public void onSuccess(Location location, Address address) {
        // no action
      }

      @Override public void onFailure() {
        // no action
      }
    };

    void onSuccess(Location location, Address address);

    void onFailure();
  }
}
