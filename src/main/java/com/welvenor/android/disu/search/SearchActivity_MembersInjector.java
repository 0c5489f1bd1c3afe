/*
 * Fills the injectable fields of a SearchActivity from fourteen providers held in final fields.
 * The constructor, or the static create method, only stores the providers. injectMembers then
 * passes the first twelve to the static helpers of BaseActivity_MembersInjector for the inherited
 * fields, and sets presenter and picasso directly on the activity. presenterProvider and
 * picassoProvider are each asked for exactly one value per injectMembers call. The static
 * injectPresenter and injectPicasso set one field apiece without needing an injector instance.
 */
package com.welvenor.android.disu.search;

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

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * The first twelve providers serve fields declared on the base activity. This class never calls
   * them itself; it only forwards them unchanged to BaseActivity_MembersInjector.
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

  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Stores each provider without calling it, so nothing is created until injectMembers runs. The
   * asserts reject null providers only when the JVM runs with assertions enabled. Otherwise a null
   * is stored, and for presenterProvider or picassoProvider it shows up later as a
   * NullPointerException inside injectMembers.
   */
  public SearchActivity_MembersInjector(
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
      Provider<SearchPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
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
   * Takes the providers in the same order as the constructor and returns a new injector on every
   * call, typed as the MembersInjector interface. Nothing is cached between calls.
   */
  public static MembersInjector<SearchActivity> create(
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
      Provider<SearchPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new SearchActivity_MembersInjector(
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

  /**
   * Rejects a null activity before any provider is touched, so a failed call leaves no field
   * half-set. Inherited fields are filled first, in the order shown, and the activity's own two
   * fields last. Calling this twice on one activity overwrites presenter and picasso with fresh
   * provider results.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself rather than a value, so
    // BaseActivity_MembersInjector decides when get is called.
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
    // These fields are assigned directly, so they must not be private in SearchActivity; this
    // class can only reach them from the same package.
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
  }

  /**
   * Sets presenter alone and does no null check on instance. Per Java's assignment rules,
   * presenterProvider.get() is evaluated before a null instance raises its NullPointerException.
   */
  public static void injectPresenter(
      SearchActivity instance, Provider<SearchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets picasso alone, the same way injectPresenter sets presenter, including the provider being
   * called before a null instance fails.
   */
  public static void injectPicasso(SearchActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
