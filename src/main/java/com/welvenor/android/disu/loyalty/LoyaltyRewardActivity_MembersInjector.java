/*
 * Dagger MembersInjector for LoyaltyRewardActivity. It holds one Provider per injected field:
 * twelve for fields inherited from BaseActivity and one for the activity's own presenter.
 * injectMembers fills the inherited fields through the static BaseActivity_MembersInjector helpers
 * and then assigns presenter. Providers, not instances, are stored, so get() runs on each
 * injection and yields whatever the binding supplies, either a fresh or a scoped object.
 */
package com.welvenor.android.disu.loyalty;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.base.BaseActivity_MembersInjector;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.sync.SyncController;
import com.welvenor.android.disu.tracking.TrackingSessionController;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.update.UpdateTutorialController;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyRewardActivity_MembersInjector implements MembersInjector<LoyaltyRewardActivity> {
  /**
   * This provider and the next eleven feed fields declared in BaseActivity and are used only
   * through BaseActivity_MembersInjector.
   */
  private final Provider<AppContainer> appContainerProvider;

  private final Provider<TrackingSessionController> trackingSessionControllerProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<SyncController> syncControllerProvider;

  private final Provider<GeofenceController> geofenceControllerProvider;

  private final Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private final Provider<UpdateTutorialController> updateTutorialControllerProvider;

  /**
   * Supplies the LongPreference injected into the base class field of the same name.
   */
  private final Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<PaidTracker> paidTrackerProvider;

  private final Provider<ApiVersionController> apiVersionControllerProvider;

  /**
   * The only provider for a field declared in LoyaltyRewardActivity itself.
   */
  private final Provider<LoyaltyRewardPresenter> presenterProvider;

  /**
   * All thirteen parameter types differ, so passing the providers in the wrong order fails to
   * compile and cannot silently mismatch.
   */
  public LoyaltyRewardActivity_MembersInjector(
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
      Provider<LoyaltyRewardPresenter> presenterProvider) {  
    // These null checks are Java assert statements, so they take effect only when assertions are
    // enabled at run time.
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
   * Static factory taking the same thirteen providers in the same order as the constructor.
   */
  public static MembersInjector<LoyaltyRewardActivity> create(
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
      Provider<LoyaltyRewardPresenter> presenterProvider) {  
    return new LoyaltyRewardActivity_MembersInjector(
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

  /**
   * Each call runs get() on every provider, so injecting the same activity twice replaces all
   * thirteen fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(LoyaltyRewardActivity instance) {
    // Rejects a null target with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are filled first, one helper per field, and each helper is independent
    // of the others.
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
    // presenter has no access modifier in LoyaltyRewardActivity, so this class in the same package
    // can assign it directly.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Injects only the presenter and leaves the inherited fields untouched; there is no null check,
   * so a null instance fails at the field assignment.
   */
  public static void injectPresenter(LoyaltyRewardActivity instance, Provider<LoyaltyRewardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
