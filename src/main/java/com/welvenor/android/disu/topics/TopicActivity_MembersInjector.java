/*
 * Injects a TopicActivity's fields from fourteen providers. injectMembers first fills the
 * inherited base-activity fields through BaseActivity_MembersInjector's static helpers. It then
 * assigns the activity's own presenter, picasso and deviceType fields directly, calling get() once
 * for each. The static inject methods set one of those own fields each, for callers that inject a
 * single member, and create simply forwards to the constructor in the same argument order.
 */
package com.welvenor.android.disu.topics;

import com.squareup.picasso.Picasso;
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

/**
 * Holds providers rather than instances, so every injection asks each provider again; what comes
 * back depends on that provider's own caching.
 */
public final class TopicActivity_MembersInjector implements MembersInjector<TopicActivity> {
  private final Provider<AppContainer> appContainerProvider;

  private final Provider<TrackingSessionController> trackingSessionControllerProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<SyncController> syncControllerProvider;

  private final Provider<GeofenceController> geofenceControllerProvider;

  private final Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private final Provider<UpdateTutorialController> updateTutorialControllerProvider;

  /**
   * Named after the base activity field it fills; DaggerTopicComponent passes its
   * lastSeenDeprecatedDialog provider here.
   */
  private final Provider<LongPreference>
      lastSeenDeprecatedApiDialogTimestampPrefProvider;

  /**
   * Serves two fields: the base activity's deviceType and TopicActivity's own deviceType.
   */
  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<PaidTracker> paidTrackerProvider;

  private final Provider<ApiVersionController> apiVersionControllerProvider;

  /**
   * DaggerTopicComponent supplies this through DoubleCheck, so every injection from one component
   * sets the same presenter.
   */
  private final Provider<TopicPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public TopicActivity_MembersInjector(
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
      Provider<TopicPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and the first get() call on it throws a NullPointerException.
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
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Takes the same fourteen providers in the same order as the constructor and only forwards them.
   */
  public static MembersInjector<TopicActivity> create(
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
      Provider<TopicPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new TopicActivity_MembersInjector(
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
        presenterProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(TopicActivity instance) {
    // Rejects a null activity before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first; these helpers receive the provider itself rather than a
    // resolved value.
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
    // These direct writes need presenter, picasso and deviceType to be non-private fields visible
    // from this package.
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
    // Second use of deviceTypeProvider in this method, after the base helper above; this field is
    // filled from its own get() call.
    instance.deviceType = deviceTypeProvider.get();
  }

  /**
   * Sets only the presenter with one get() call; unlike injectMembers there is no null check, so a
   * null instance fails with a NullPointerException on the field write.
   */
  public static void injectPresenter(
      TopicActivity instance, Provider<TopicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPicasso(TopicActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectDeviceType(
      TopicActivity instance, Provider<DeviceType> deviceTypeProvider) {
    instance.deviceType = deviceTypeProvider.get();
  }
}
