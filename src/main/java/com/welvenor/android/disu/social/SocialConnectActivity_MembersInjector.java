/*
 * Fills a SocialConnectActivity's injectable fields from thirteen providers. Twelve of them are
 * handed to BaseActivity_MembersInjector's static helpers for the inherited fields, and the last
 * one sets the activity's presenter. The providers are supplied once, through the constructor or
 * create, and are only read when injectMembers runs. injectMembers must run on the activity before
 * its onCreate, which calls presenter.init.
 */
package com.welvenor.android.disu.social;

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

public final class SocialConnectActivity_MembersInjector implements MembersInjector<SocialConnectActivity> {
  /**
   * The thirteen providers are stored as given and are read only in injectMembers.
   */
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
  private final Provider<SocialConnectPresenter> presenterProvider;

  public SocialConnectActivity_MembersInjector(Provider<AppContainer> appContainerProvider,
      Provider<TrackingSessionController> trackingSessionControllerProvider,
      Provider<TutorialController> tutorialControllerProvider,
      Provider<UserController> userControllerProvider, Provider<SyncController> syncControllerProvider,
      Provider<GeofenceController> geofenceControllerProvider,
      Provider<LoyaltyPointsController> loyaltyPointsControllerProvider,
      Provider<UpdateTutorialController> updateTutorialControllerProvider,
      Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider,
      Provider<DeviceType> deviceTypeProvider, Provider<PaidTracker> paidTrackerProvider,
      Provider<ApiVersionController> apiVersionControllerProvider,
      Provider<SocialConnectPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled. Without them a null provider is stored
    // anyway, and a null presenterProvider would fail only when injectMembers calls get on it.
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
    this.lastSeenDeprecatedApiDialogTimestampPrefProvider =
        lastSeenDeprecatedApiDialogTimestampPrefProvider;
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
   * Returns the same injector the constructor builds, with the same parameter order, typed as
   * MembersInjector so callers depend only on that interface.
   */
  public static MembersInjector<SocialConnectActivity> create(
      Provider<AppContainer> appContainerProvider,
      Provider<TrackingSessionController> trackingSessionControllerProvider,
      Provider<TutorialController> tutorialControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<GeofenceController> geofenceControllerProvider,
      Provider<LoyaltyPointsController> loyaltyPointsControllerProvider,
      Provider<UpdateTutorialController> updateTutorialControllerProvider,
      Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider,
      Provider<DeviceType> deviceTypeProvider, Provider<PaidTracker> paidTrackerProvider,
      Provider<ApiVersionController> apiVersionControllerProvider,
      Provider<SocialConnectPresenter> presenterProvider) {
    return new SocialConnectActivity_MembersInjector(appContainerProvider,
        trackingSessionControllerProvider, tutorialControllerProvider, userControllerProvider,
        syncControllerProvider, geofenceControllerProvider, loyaltyPointsControllerProvider,
        updateTutorialControllerProvider, lastSeenDeprecatedApiDialogTimestampPrefProvider,
        deviceTypeProvider, paidTrackerProvider, apiVersionControllerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SocialConnectActivity instance) {
    // The explicit check makes a null instance fail at once with a clear message rather than
    // inside one of the helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are injected first, in the order the providers were given. The presenter
    // declared in SocialConnectActivity itself comes last.
    BaseActivity_MembersInjector.injectAppContainer(instance, appContainerProvider);
    BaseActivity_MembersInjector.injectTrackingSessionController(instance,
        trackingSessionControllerProvider);
    BaseActivity_MembersInjector.injectTutorialController(instance, tutorialControllerProvider);
    BaseActivity_MembersInjector.injectUserController(instance, userControllerProvider);
    BaseActivity_MembersInjector.injectSyncController(instance, syncControllerProvider);
    BaseActivity_MembersInjector.injectGeofenceController(instance, geofenceControllerProvider);
    BaseActivity_MembersInjector.injectLoyaltyPointsController(instance,
        loyaltyPointsControllerProvider);
    BaseActivity_MembersInjector.injectUpdateTutorialController(instance,
        updateTutorialControllerProvider);
    BaseActivity_MembersInjector.injectLastSeenDeprecatedApiDialogTimestampPref(instance,
        lastSeenDeprecatedApiDialogTimestampPrefProvider);
    BaseActivity_MembersInjector.injectDeviceType(instance, deviceTypeProvider);
    BaseActivity_MembersInjector.injectPaidTracker(instance, paidTrackerProvider);
    BaseActivity_MembersInjector.injectApiVersionController(instance,
        apiVersionControllerProvider);
    // presenter has package access, which lets this class in the same package assign it directly.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, from the provider given as an argument. It uses no state of this
   * injector and leaves the base fields untouched.
   */
  public static void injectPresenter(SocialConnectActivity instance,
      Provider<SocialConnectPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
