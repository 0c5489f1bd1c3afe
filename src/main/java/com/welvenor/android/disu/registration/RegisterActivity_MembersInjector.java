/*
 * Copies dependencies into a RegisterActivity's fields, taking each value from one of fourteen
 * stored providers. The constructor or the static create method stores the providers.
 * injectMembers then passes them on in a fixed order: first to BaseActivity_MembersInjector for
 * the base-activity fields, then to SocialConnectActivity_MembersInjector for the social
 * presenter, and last to this class's own injectPresenter for the registration presenter.
 * Providers are kept rather than values, so each injectMembers call asks them again. Whether that
 * returns a new or a shared object depends on how each provider is scoped.
 */
package com.welvenor.android.disu.registration;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.base.BaseActivity_MembersInjector;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.social.SocialConnectActivity_MembersInjector;
import com.welvenor.android.disu.social.SocialConnectPresenter;
import com.welvenor.android.disu.sync.SyncController;
import com.welvenor.android.disu.tracking.TrackingSessionController;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.update.UpdateTutorialController;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, declared in the same order the constructor takes them.
 */
public final class RegisterActivity_MembersInjector
    implements MembersInjector<RegisterActivity> {
  private final Provider<AppContainer> appContainerProvider;

  private final Provider<TrackingSessionController> trackingSessionControllerProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<SyncController> syncControllerProvider;

  private final Provider<GeofenceController> geofenceControllerProvider;

  private final Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private final Provider<UpdateTutorialController> updateTutorialControllerProvider;

  /**
   * Supplies the LongPreference that is handed to the base activity's last-seen-dialog timestamp
   * field.
   */
  private final Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<PaidTracker> paidTrackerProvider;

  private final Provider<ApiVersionController> apiVersionControllerProvider;

  /**
   * Typed as SocialConnectPresenter and passed to the social injector; it is separate from
   * registerPresenterProvider even though the same activity receives both.
   */
  private final Provider<SocialConnectPresenter> socialConnectPresenterProvider;

  private final Provider<RegisterPresenter> registerPresenterProvider;

  /**
   * Stores every provider as given. The asserts reject nulls only when assertions are enabled;
   * otherwise a null provider is stored and fails later. A null registerPresenterProvider, for
   * instance, throws NullPointerException when injectPresenter calls get.
   */
  public RegisterActivity_MembersInjector(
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
      Provider<SocialConnectPresenter> socialConnectPresenterProvider,
      Provider<RegisterPresenter> registerPresenterProvider) {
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
    assert socialConnectPresenterProvider != null;
    this.socialConnectPresenterProvider = socialConnectPresenterProvider;
    assert registerPresenterProvider != null;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it passes the arguments straight through in
   * the same order and adds no checks of its own.
   */
  public static MembersInjector<RegisterActivity> create(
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
      Provider<SocialConnectPresenter> socialConnectPresenterProvider,
      Provider<RegisterPresenter> registerPresenterProvider) {
    return new RegisterActivity_MembersInjector(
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
        socialConnectPresenterProvider,
        registerPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each base-activity call receives the provider itself, not a value, so
    // BaseActivity_MembersInjector controls when get is called.
    BaseActivity_MembersInjector.injectAppContainer(instance, appContainerProvider);
    BaseActivity_MembersInjector.injectTrackingSessionController(
        instance, trackingSessionControllerProvider);
    BaseActivity_MembersInjector.injectTutorialController(
        instance, tutorialControllerProvider);
    BaseActivity_MembersInjector.injectUserController(
        instance, userControllerProvider);
    BaseActivity_MembersInjector.injectSyncController(
        instance, syncControllerProvider);
    BaseActivity_MembersInjector.injectGeofenceController(
        instance, geofenceControllerProvider);
    BaseActivity_MembersInjector.injectLoyaltyPointsController(
        instance, loyaltyPointsControllerProvider);
    BaseActivity_MembersInjector.injectUpdateTutorialController(
        instance, updateTutorialControllerProvider);
    // Carries the timestamp preference provider into the base activity's matching field.
    BaseActivity_MembersInjector.injectLastSeenDeprecatedApiDialogTimestampPref(
        instance, lastSeenDeprecatedApiDialogTimestampPrefProvider);
    BaseActivity_MembersInjector.injectDeviceType(
        instance, deviceTypeProvider);
    BaseActivity_MembersInjector.injectPaidTracker(
        instance, paidTrackerProvider);
    BaseActivity_MembersInjector.injectApiVersionController(
        instance, apiVersionControllerProvider);
    // Hands the social presenter provider to SocialConnectActivity_MembersInjector's
    // injectPresenter, which belongs to the activity's social-connect layer.
    SocialConnectActivity_MembersInjector.injectPresenter(
        instance, socialConnectPresenterProvider);
    // Runs last, after the base and social injectors, to set RegisterActivity's own presenter
    // field.
    injectPresenter(instance, registerPresenterProvider);
  }

  /**
   * Static, so the field can be set without building the full injector. It calls get once per
   * invocation and writes the result straight into instance.presenter, which must be visible from
   * this package. A null instance throws NullPointerException at the field write.
   */
  public static void injectPresenter(
      RegisterActivity instance, Provider<RegisterPresenter> registerPresenterProvider) {
    instance.presenter = registerPresenterProvider.get();
  }
}
