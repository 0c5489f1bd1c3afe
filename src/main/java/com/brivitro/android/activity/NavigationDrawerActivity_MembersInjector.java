/*
 * Implements Dagger's MembersInjector for NavigationDrawerActivity. It holds one Provider for each
 * dependency of the activity and its base class, and fills those fields on a given instance.
 * create only forwards its twelve providers to the constructor in the same order. injectMembers
 * sets the base-class fields through BaseActivity_MembersInjector's static methods, then assigns
 * this class's own fields directly. The static inject methods set one field each, so a single
 * dependency can be supplied without the providers.
 */
package com.brivitro.android.activity;

import android.support.v4.content.LocalBroadcastManager;

import com.checkitmobile.cimTracker.CimTrackerEventClient;
import com.brivitro.android.feature.RuntimeToggles;
import com.brivitro.android.feature.Toggles;
import com.brivitro.android.location.LocationManager;
import com.brivitro.android.misc.Permissions;
import com.brivitro.android.misc.Settings;
import com.brivitro.android.misc.Toaster;
import com.brivitro.android.notifications.NotificationsManager;
import com.brivitro.android.popup.PopupControl;
import com.brivitro.android.tracking.Mixpanel;
import com.brivitro.android.tracking.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerActivity_MembersInjector
    implements MembersInjector<NavigationDrawerActivity> {
  /**
   * Each provider is stored unchanged and queried anew on every injectMembers call, so any scoping
   * is up to the providers themselves.
   */
  private final Provider<PopupControl> popupControlProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<CimTrackerEventClient> cimTrackerEventClientProvider;

  private final Provider<Permissions> permissionsProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<RuntimeToggles> runtimeTogglesProvider;

  /**
   * Parameter order must match create's argument order, because both take twelve providers by
   * position.
   */
  public NavigationDrawerActivity_MembersInjector(
      Provider<PopupControl> popupControlProvider,
      Provider<Toaster> toasterProvider,
      Provider<CimTrackerEventClient> cimTrackerEventClientProvider,
      Provider<Permissions> permissionsProvider,
      Provider<Settings> settingsProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<Toggles> togglesProvider,
      Provider<RuntimeToggles> runtimeTogglesProvider) {
    this.popupControlProvider = popupControlProvider;
    this.toasterProvider = toasterProvider;
    this.cimTrackerEventClientProvider = cimTrackerEventClientProvider;
    this.permissionsProvider = permissionsProvider;
    this.settingsProvider = settingsProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.togglesProvider = togglesProvider;
    this.runtimeTogglesProvider = runtimeTogglesProvider;
  }

  public static MembersInjector<NavigationDrawerActivity> create(
      Provider<PopupControl> popupControlProvider,
      Provider<Toaster> toasterProvider,
      Provider<CimTrackerEventClient> cimTrackerEventClientProvider,
      Provider<Permissions> permissionsProvider,
      Provider<Settings> settingsProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<Toggles> togglesProvider,
      Provider<RuntimeToggles> runtimeTogglesProvider) {
    return new NavigationDrawerActivity_MembersInjector(
        popupControlProvider,
        toasterProvider,
        cimTrackerEventClientProvider,
        permissionsProvider,
        settingsProvider,
        mixpanelProvider,
        trackingManagerProvider,
        locationManagerProvider,
        localBroadcastManagerProvider,
        notificationsManagerProvider,
        togglesProvider,
        runtimeTogglesProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerActivity instance) {
    // The first seven fields belong to BaseActivity and are set through its injector's static
    // helpers.
    BaseActivity_MembersInjector.injectPopupControl(instance, popupControlProvider.get());
    BaseActivity_MembersInjector.injectToaster(instance, toasterProvider.get());
    BaseActivity_MembersInjector.injectCimTrackerEventClient(
        instance, cimTrackerEventClientProvider.get());
    BaseActivity_MembersInjector.injectPermissions(instance, permissionsProvider.get());
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseActivity_MembersInjector.injectMixpanel(instance, mixpanelProvider.get());
    BaseActivity_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    // These assignments reach package-private fields directly, which works because this class
    // shares the activity's package.
    instance.locationManager = locationManagerProvider.get();
    instance.localBroadcastManager = localBroadcastManagerProvider.get();
    instance.notificationsManager = notificationsManagerProvider.get();
    instance.toggles = togglesProvider.get();
    instance.runtimeToggles = runtimeTogglesProvider.get();
    // `mixpanelProvider` is asked a second time here: once for the base-class field above and once
    // for the field this class declares itself.
    instance.mixpanel = mixpanelProvider.get();
  }

  /**
   * Each static helper assigns exactly one field and does no null check, so a null argument is
   * stored as null.
   */
  public static void injectLocationManager(
      NavigationDrawerActivity instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectLocalBroadcastManager(
      NavigationDrawerActivity instance, LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectNotificationsManager(
      NavigationDrawerActivity instance, NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  public static void injectToggles(NavigationDrawerActivity instance, Toggles toggles) {
    instance.toggles = toggles;
  }

  public static void injectRuntimeToggles(
      NavigationDrawerActivity instance, RuntimeToggles runtimeToggles) {
    instance.runtimeToggles = runtimeToggles;
  }

  /**
   * Sets only the Mixpanel field declared in NavigationDrawerActivity. The base class's field is
   * set through BaseActivity_MembersInjector.injectMixpanel.
   */
  public static void injectMixpanel(NavigationDrawerActivity instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
