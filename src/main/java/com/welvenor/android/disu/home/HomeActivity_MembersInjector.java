/*
 * Fills the dependency fields of a HomeActivity from fifteen providers that it holds from
 * construction on. injectMembers first hands the twelve providers that belong to the base activity
 * to the static helpers of BaseActivity_MembersInjector. It then calls get() on the last three
 * providers and stores the results in HomeActivity's own fields. The static helpers
 * injectPresenter, injectOewaTracker and injectFacebookDeferredLinkHandler each set one of those
 * three fields on its own, with the same get() call. Whether get() returns a fresh object or a
 * shared one depends on the provider passed in, not on this class.
 */
package com.welvenor.android.disu.home;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.base.BaseActivity_MembersInjector;
import com.welvenor.android.disu.facebook.FacebookDeferredLinkHandler;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.sync.SyncController;
import com.welvenor.android.disu.tracking.TrackingSessionController;
import com.welvenor.android.disu.tracking.oewa.OEWATracker;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.update.UpdateTutorialController;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * The first twelve providers go to BaseActivity_MembersInjector for the base-activity fields.
   * The last three, presenterProvider, oewaTrackerProvider and
   * facebookDeferredLinkHandlerProvider, are read directly in injectMembers.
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

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<OEWATracker> oewaTrackerProvider;

  private final Provider<FacebookDeferredLinkHandler> facebookDeferredLinkHandlerProvider;

  public HomeActivity_MembersInjector(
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
      Provider<HomePresenter> presenterProvider,
      Provider<OEWATracker> oewaTrackerProvider,
      Provider<FacebookDeferredLinkHandler> facebookDeferredLinkHandlerProvider) {
    // Each assert runs only when the JVM has assertions enabled. With assertions off, a null
    // provider is accepted here and only fails later, as a NullPointerException when injection
    // first uses it.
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
    assert oewaTrackerProvider != null;
    this.oewaTrackerProvider = oewaTrackerProvider;
    assert facebookDeferredLinkHandlerProvider != null;
    this.facebookDeferredLinkHandlerProvider = facebookDeferredLinkHandlerProvider;
  }

  /**
   * Static factory that takes the same fifteen parameters, in the same order, as the constructor.
   * Every parameter has a different Provider type argument, so passing two of them in swapped
   * order fails to compile instead of wiring the wrong field.
   */
  public static MembersInjector<HomeActivity> create(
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
      Provider<HomePresenter> presenterProvider,
      Provider<OEWATracker> oewaTrackerProvider,
      Provider<FacebookDeferredLinkHandler> facebookDeferredLinkHandlerProvider) {
    return new HomeActivity_MembersInjector(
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
        oewaTrackerProvider,
        facebookDeferredLinkHandlerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity is rejected before any provider is handed on or asked for a value, so a
    // failed call does not create any dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity dependencies are injected first, then the three HomeActivity fields below.
    // Each helper receives the provider itself rather than an already obtained value.
    BaseActivity_MembersInjector.injectAppContainer(instance, appContainerProvider);
    BaseActivity_MembersInjector.injectTrackingSessionController(
        instance, trackingSessionControllerProvider);
    BaseActivity_MembersInjector.injectTutorialController(instance, tutorialControllerProvider);
    BaseActivity_MembersInjector.injectUserController(instance, userControllerProvider);
    BaseActivity_MembersInjector.injectSyncController(instance, syncControllerProvider);
    BaseActivity_MembersInjector.injectGeofenceController(instance, geofenceControllerProvider);
    BaseActivity_MembersInjector.injectLoyaltyPointsController(
        instance, loyaltyPointsControllerProvider);
    BaseActivity_MembersInjector.injectUpdateTutorialController(
        instance, updateTutorialControllerProvider);
    BaseActivity_MembersInjector.injectLastSeenDeprecatedApiDialogTimestampPref(
        instance, lastSeenDeprecatedApiDialogTimestampPrefProvider);
    BaseActivity_MembersInjector.injectDeviceType(instance, deviceTypeProvider);
    BaseActivity_MembersInjector.injectPaidTracker(instance, paidTrackerProvider);
    BaseActivity_MembersInjector.injectApiVersionController(instance, apiVersionControllerProvider);
    // These direct field writes need presenter, oewaTracker and facebookDeferredLinkHandler to be
    // non-private fields of HomeActivity, which sits in the same package. Making one of them
    // private or renaming it breaks these lines.
    instance.presenter = presenterProvider.get();
    instance.oewaTracker = oewaTrackerProvider.get();
    instance.facebookDeferredLinkHandler = facebookDeferredLinkHandlerProvider.get();
  }

  /**
   * Sets only the presenter field. There is no null check on instance here, so a null instance
   * gives a NullPointerException at the assignment, after presenterProvider.get() has already run.
   */
  public static void injectPresenter(
      HomeActivity instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same pattern as injectPresenter: one get() call, one field write, and no null check on
   * instance.
   */
  public static void injectOewaTracker(
      HomeActivity instance, Provider<OEWATracker> oewaTrackerProvider) {
    instance.oewaTracker = oewaTrackerProvider.get();
  }

  /**
   * Sets only facebookDeferredLinkHandler. Calling it again asks the provider for a value again
   * and overwrites the field.
   */
  public static void injectFacebookDeferredLinkHandler(
      HomeActivity instance,
      Provider<FacebookDeferredLinkHandler> facebookDeferredLinkHandlerProvider) {
    instance.facebookDeferredLinkHandler = facebookDeferredLinkHandlerProvider.get();
  }
}
