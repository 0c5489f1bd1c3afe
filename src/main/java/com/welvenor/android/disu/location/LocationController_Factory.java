/*
 * Supplies LocationController instances by holding one Provider per constructor argument and, on
 * each get(), pulling a fresh value from every provider and passing them to the constructor in its
 * parameter order. create() is a static shortcut to the same constructor. The factory keeps no
 * instance of its own, so any single-instance behaviour has to come from whoever holds the
 * factory.
 */
package com.welvenor.android.disu.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LocationController_Factory implements Factory<LocationController> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LongPreference> locationUpdateIntervalPrefProvider;

  private final Provider<LocaleController> localeControllerProvider;

  private final Provider<BooleanPreference> locationPermissionsInfoShownProvider;

  /**
   * The three BooleanPreference providers share one type, so only their position in this
   * constructor and in get() tells them apart; swapping two of them still compiles but wires the
   * wrong preference into the controller.
   */
  private final Provider<BooleanPreference> shouldShowLocationsScreenProvider;

  private final Provider<BooleanPreference> shouldShowLocationSettingsInfoProvider;

  public LocationController_Factory(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LongPreference> locationUpdateIntervalPrefProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<BooleanPreference> locationPermissionsInfoShownProvider,
      Provider<BooleanPreference> shouldShowLocationsScreenProvider,
      Provider<BooleanPreference> shouldShowLocationSettingsInfoProvider) {
    // These assert checks run only when assertions are enabled; with them off, a null provider is
    // stored silently and the failure surfaces later as a NullPointerException inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert locationUpdateIntervalPrefProvider != null;
    this.locationUpdateIntervalPrefProvider = locationUpdateIntervalPrefProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
    assert locationPermissionsInfoShownProvider != null;
    this.locationPermissionsInfoShownProvider = locationPermissionsInfoShownProvider;
    assert shouldShowLocationsScreenProvider != null;
    this.shouldShowLocationsScreenProvider = shouldShowLocationsScreenProvider;
    assert shouldShowLocationSettingsInfoProvider != null;
    this.shouldShowLocationSettingsInfoProvider = shouldShowLocationSettingsInfoProvider;
  }

  @Override
  public LocationController get() {
    // Each call runs the LocationController constructor afresh, which reads the caches, builds and
    // connects a new GoogleApiClient and may schedule the availability alarm, so two calls give
    // two independent controllers.
    return new LocationController(
        contextProvider.get(),
        eventBusProvider.get(),
        sharedPreferencesProvider.get(),
        locationUpdateIntervalPrefProvider.get(),
        localeControllerProvider.get(),
        locationPermissionsInfoShownProvider.get(),
        shouldShowLocationsScreenProvider.get(),
        shouldShowLocationSettingsInfoProvider.get());
  }

  public static Factory<LocationController> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LongPreference> locationUpdateIntervalPrefProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<BooleanPreference> locationPermissionsInfoShownProvider,
      Provider<BooleanPreference> shouldShowLocationsScreenProvider,
      Provider<BooleanPreference> shouldShowLocationSettingsInfoProvider) {
    // Adds nothing beyond the constructor and keeps the same argument order.
    return new LocationController_Factory(
        contextProvider,
        eventBusProvider,
        sharedPreferencesProvider,
        locationUpdateIntervalPrefProvider,
        localeControllerProvider,
        locationPermissionsInfoShownProvider,
        shouldShowLocationsScreenProvider,
        shouldShowLocationSettingsInfoProvider);
  }
}
