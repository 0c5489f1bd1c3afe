/*
 * Dagger members injector that fills the injected fields of RelatedOffersActivity. It sets twelve
 * BaseActivity dependencies through BaseActivity_MembersInjector helpers, then sets the activity's
 * own presenter. It holds one Provider per field, received through the constructor or create, and
 * uses them only inside injectMembers. Because the providers are stored rather than their values,
 * each injection asks them again. Whether instances are shared is therefore decided by how the
 * providers are scoped, not by this class.
 */
package com.welvenor.android.disu.shoppinglist;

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

public final class RelatedOffersActivity_MembersInjector implements MembersInjector<RelatedOffersActivity> {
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
   * The only provider this class resolves itself; the other twelve are passed on to the base-class
   * helpers.
   */
  private final Provider<RelatedOffersPresenter> presenterProvider;

  /**
   * Parameter order matches create and the field list. Both creation paths pass the same thirteen
   * providers by position.
   */
  public RelatedOffersActivity_MembersInjector(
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
      Provider<RelatedOffersPresenter> presenterProvider) {  
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // silently and fails only when it is used during injection.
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
   * Static entry point that just forwards all thirteen providers, in the same order, to the
   * constructor.
   */
  public static MembersInjector<RelatedOffersActivity> create(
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
      Provider<RelatedOffersPresenter> presenterProvider) {  
    return new RelatedOffersActivity_MembersInjector(appContainerProvider, trackingSessionControllerProvider, tutorialControllerProvider, userControllerProvider, syncControllerProvider, geofenceControllerProvider, loyaltyPointsControllerProvider, updateTutorialControllerProvider, lastSeenDeprecatedApiDialogTimestampPrefProvider, deviceTypeProvider, paidTrackerProvider, apiVersionControllerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RelatedOffersActivity instance) {
    // Rejects a null activity up front with a clear message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, one helper call per provider, before the subclass presenter
    // field below.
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
    // The presenter is resolved through get() on each injection. The activity sees only the
    // RelatedOffersPresenter interface, so the provider decides the implementation.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-class fields untouched. This works because the
   * presenter field is package-private and this class shares its package.
   */
  public static void injectPresenter(RelatedOffersActivity instance, Provider<RelatedOffersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
