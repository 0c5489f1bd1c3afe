/*
 * Fills the injectable fields of a WebViewActivity from thirteen providers handed in at
 * construction. Twelve of them back fields inherited from the base activity and are passed one by
 * one to BaseActivity_MembersInjector's static helpers; the last one yields the activity's own
 * presenter. Providers are stored once and queried only when injectMembers runs, so each injection
 * receives whatever instance its provider returns at that moment. The static create method takes
 * the same arguments in the same order as the constructor and simply forwards them.
 */
package com.welvenor.android.disu.web;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.base.BaseActivity_MembersInjector;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.sync.SyncController;
import com.welvenor.android.disu.tracking.TrackingSessionController;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.update.UpdateTutorialController;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<TrackingSessionController> trackingSessionControllerProvider;
  private final Provider<TutorialController> tutorialControllerProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<SyncController> syncControllerProvider;
  private final Provider<GeofenceController> geofenceControllerProvider;
  private final Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;
  private final Provider<UpdateTutorialController> updateTutorialControllerProvider;
  private final Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider;
  private final Provider<DeviceType> deviceTypeProvider;
  private final Provider<PaidTracker> paidTrackerProvider;
  private final Provider<ApiVersionController> apiVersionControllerProvider;
  /**
   * The only provider this class reads directly; the other twelve are forwarded to the base
   * activity's injector.
   */
  private final Provider<WebViewPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(
      Provider<AppContainer> appContainerProvider,
      Provider<TrackingSessionController> trackingSessionControllerProvider,
      Provider<TutorialController> tutorialControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<GeofenceController> geofenceControllerProvider,
      Provider<LoyaltyPointsController> loyaltyPointsControllerProvider,
      Provider<UpdateTutorialController> updateTutorialControllerProvider,
      Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<PaidTracker> paidTrackerProvider,
      Provider<ApiVersionController> apiVersionControllerProvider,
      Provider<WebViewPresenter> presenterProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored as is and only fails, with a NullPointerException, once injection
    // asks it for a value.
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert trackingSessionControllerProvider != null;
    this.trackingSessionControllerProvider = trackingSessionControllerProvider;
    assert tutorialControllerProvider != null;
    this.tutorialControllerProvider = tutorialControllerProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert syncControllerProvider != null;
    this.syncControllerProvider = syncControllerProvider;
    assert geofenceControllerProvider != null;
    this.geofenceControllerProvider = geofenceControllerProvider;
    assert loyaltyPointsControllerProvider != null;
    this.loyaltyPointsControllerProvider = loyaltyPointsControllerProvider;
    assert updateTutorialControllerProvider != null;
    this.updateTutorialControllerProvider = updateTutorialControllerProvider;
    assert lastSeenDeprecatedApiDialogTimestampPrefProvider != null;
    this.lastSeenDeprecatedApiDialogTimestampPrefProvider = lastSeenDeprecatedApiDialogTimestampPrefProvider;
    assert deviceTypeProvider != null;
    this.deviceTypeProvider = deviceTypeProvider;
    assert paidTrackerProvider != null;
    this.paidTrackerProvider = paidTrackerProvider;
    assert apiVersionControllerProvider != null;
    this.apiVersionControllerProvider = apiVersionControllerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface so
   * callers need not refer to this concrete class.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<AppContainer> appContainerProvider,
      Provider<TrackingSessionController> trackingSessionControllerProvider,
      Provider<TutorialController> tutorialControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<GeofenceController> geofenceControllerProvider,
      Provider<LoyaltyPointsController> loyaltyPointsControllerProvider,
      Provider<UpdateTutorialController> updateTutorialControllerProvider,
      Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<PaidTracker> paidTrackerProvider,
      Provider<ApiVersionController> apiVersionControllerProvider,
      Provider<WebViewPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(
        appContainerProvider,
        trackingSessionControllerProvider,
        tutorialControllerProvider,
        userControllerProvider,
        syncControllerProvider,
        geofenceControllerProvider,
        loyaltyPointsControllerProvider,
        updateTutorialControllerProvider,
        lastSeenDeprecatedApiDialogTimestampPrefProvider,
        deviceTypeProvider,
        paidTrackerProvider,
        apiVersionControllerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Rejects a null activity before any provider is queried, so no field is ever half-injected on
    // a null reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, in the same order as the constructor parameters, each
    // helper receiving the provider rather than an instance.
    BaseActivity_MembersInjector.injectAppContainer(instance, appContainerProvider);
    BaseActivity_MembersInjector.injectTrackingSessionController(instance, trackingSessionControllerProvider);
    BaseActivity_MembersInjector.injectTutorialController(instance, tutorialControllerProvider);
    BaseActivity_MembersInjector.injectUserController(instance, userControllerProvider);
    BaseActivity_MembersInjector.injectSyncController(instance, syncControllerProvider);
    BaseActivity_MembersInjector.injectGeofenceController(instance, geofenceControllerProvider);
    BaseActivity_MembersInjector.injectLoyaltyPointsController(instance, loyaltyPointsControllerProvider);
    BaseActivity_MembersInjector.injectUpdateTutorialController(instance, updateTutorialControllerProvider);
    BaseActivity_MembersInjector.injectLastSeenDeprecatedApiDialogTimestampPref(instance, lastSeenDeprecatedApiDialogTimestampPrefProvider);
    BaseActivity_MembersInjector.injectDeviceType(instance, deviceTypeProvider);
    BaseActivity_MembersInjector.injectPaidTracker(instance, paidTrackerProvider);
    BaseActivity_MembersInjector.injectApiVersionController(instance, apiVersionControllerProvider);
    // The presenter is set last; get() is called once per injection, so a provider that creates
    // new instances gives each activity its own presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field, leaving inherited fields untouched and skipping the null check,
   * so a null instance fails with a NullPointerException on the assignment.
   */
  public static void injectPresenter(WebViewActivity instance, Provider<WebViewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
