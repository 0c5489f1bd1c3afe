/*
 * Fills the dependency fields of an EditShoppingListItemActivity from fourteen stored providers.
 * The constructor and the static create method both take the same providers in the same order and
 * keep them unchanged. injectMembers sets twelve fields declared on the base activity through the
 * static helpers of BaseActivity_MembersInjector, then writes the activity's own presenter and
 * formattingHelper fields. The static injectPresenter and injectFormattingHelper methods set one
 * of those two fields at a time, in the same form as the base-class helpers.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FormattingHelper;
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

public final class EditShoppingListItemActivity_MembersInjector implements MembersInjector<EditShoppingListItemActivity> {
  /**
   * Providers are kept rather than the objects they supply, so nothing is resolved until
   * injection; whether each get() returns a fresh object or a shared one depends on how that
   * provider is bound.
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

  private final Provider<EditShoppingListItemPresenter> presenterProvider;

  private final Provider<FormattingHelper> formattingHelperProvider;

  /**
   * The assert checks run only when the JVM has assertions enabled. Without them a null provider
   * is stored silently and fails only when it is later dereferenced.
   */
  public EditShoppingListItemActivity_MembersInjector(Provider<AppContainer> appContainerProvider, Provider<TrackingSessionController> trackingSessionControllerProvider, Provider<TutorialController> tutorialControllerProvider, Provider<UserController> userControllerProvider, Provider<SyncController> syncControllerProvider, Provider<GeofenceController> geofenceControllerProvider, Provider<LoyaltyPointsController> loyaltyPointsControllerProvider, Provider<UpdateTutorialController> updateTutorialControllerProvider, Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider, Provider<DeviceType> deviceTypeProvider, Provider<PaidTracker> paidTrackerProvider, Provider<ApiVersionController> apiVersionControllerProvider, Provider<EditShoppingListItemPresenter> presenterProvider, Provider<FormattingHelper> formattingHelperProvider) {  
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
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
  }

  /**
   * Passes its arguments straight to the constructor, so a new parameter must be added in the same
   * position in both signatures and in the call below.
   */
  public static MembersInjector<EditShoppingListItemActivity> create(Provider<AppContainer> appContainerProvider, Provider<TrackingSessionController> trackingSessionControllerProvider, Provider<TutorialController> tutorialControllerProvider, Provider<UserController> userControllerProvider, Provider<SyncController> syncControllerProvider, Provider<GeofenceController> geofenceControllerProvider, Provider<LoyaltyPointsController> loyaltyPointsControllerProvider, Provider<UpdateTutorialController> updateTutorialControllerProvider, Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider, Provider<DeviceType> deviceTypeProvider, Provider<PaidTracker> paidTrackerProvider, Provider<ApiVersionController> apiVersionControllerProvider, Provider<EditShoppingListItemPresenter> presenterProvider, Provider<FormattingHelper> formattingHelperProvider) {  
    return new EditShoppingListItemActivity_MembersInjector(appContainerProvider, trackingSessionControllerProvider, tutorialControllerProvider, userControllerProvider, syncControllerProvider, geofenceControllerProvider, loyaltyPointsControllerProvider, updateTutorialControllerProvider, lastSeenDeprecatedApiDialogTimestampPrefProvider, deviceTypeProvider, paidTrackerProvider, apiVersionControllerProvider, presenterProvider, formattingHelperProvider);
  }

  @Override
  public void injectMembers(EditShoppingListItemActivity instance) {
    // The explicit check gives a clear message instead of a NullPointerException from the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first through the shared helpers, so that field list lives in
    // one place; the activity's own fields follow.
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
    // Each get() is called once per injection, so every injected activity receives whatever its
    // provider hands out at that moment.
    instance.presenter = presenterProvider.get();
    instance.formattingHelper = formattingHelperProvider.get();
  }

  /**
   * Resolves the provider on every call; a null instance fails with a NullPointerException at the
   * field write, since no check is made here.
   */
  public static void injectPresenter(EditShoppingListItemActivity instance, Provider<EditShoppingListItemPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFormattingHelper(EditShoppingListItemActivity instance, Provider<FormattingHelper> formattingHelperProvider) {
    instance.formattingHelper = formattingHelperProvider.get();
  }
}
