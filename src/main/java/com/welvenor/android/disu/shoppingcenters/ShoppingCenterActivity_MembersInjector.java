/*
 * Fills the dependency fields of a ShoppingCenterActivity by implementing Dagger's
 * MembersInjector. The constructor, or the static create factory, keeps one Provider per
 * dependency. injectMembers then hands twelve of them to BaseActivity_MembersInjector for the
 * inherited fields, and the remaining ones to this class's own static inject methods. Each field
 * is filled by one Provider.get() call made at injection time, not when the injector is built. The
 * static inject methods write straight into the activity's fields, so those fields must stay
 * visible within this package.
 */
package com.welvenor.android.disu.shoppingcenters;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.banners.BannerUIController;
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

public final class ShoppingCenterActivity_MembersInjector
    implements MembersInjector<ShoppingCenterActivity> {
  /**
   * One Provider per injected field, all set once in the constructor; the shared
   * deviceTypeProvider serves both the inherited field and the activity's own deviceType field.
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

  private final Provider<ShoppingCenterPresenter> presenterProvider;

  private final Provider<BannerUIController> bannerUIControllerProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Parameter order is positional and must match create and the Provider list the component passes
   * in; swapping two Providers of the same type, such as two controllers, would compile but fill
   * the wrong fields.
   */
  public ShoppingCenterActivity_MembersInjector(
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
      Provider<ShoppingCenterPresenter> presenterProvider,
      Provider<BannerUIController> bannerUIControllerProvider,
      Provider<Picasso> picassoProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null Provider is
    // stored silently and fails later with a NullPointerException inside injectMembers.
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
    assert bannerUIControllerProvider != null;
    this.bannerUIControllerProvider = bannerUIControllerProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static entry point that only forwards its arguments to the constructor, in the same order, and
   * returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<ShoppingCenterActivity> create(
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
      Provider<ShoppingCenterPresenter> presenterProvider,
      Provider<BannerUIController> bannerUIControllerProvider,
      Provider<Picasso> picassoProvider) {
    return new ShoppingCenterActivity_MembersInjector(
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
        bannerUIControllerProvider,
        picassoProvider);
  }

  /**
   * Injection order is inherited fields first, then the activity's own fields, so by the time the
   * subclass fields are set every base-class dependency is already present.
   */
  @Override
  public void injectMembers(ShoppingCenterActivity instance) {
    // Rejecting null up front gives a clear message instead of a NullPointerException from the
    // first field write in a helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity_MembersInjector helpers each call get() on their Provider and assign the
    // matching inherited field on the same instance.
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
    // Subclass-specific fields; each helper below performs one get() on its Provider.
    injectPresenter(instance, presenterProvider);
    injectBannerUIController(instance, bannerUIControllerProvider);
    injectPicasso(instance, picassoProvider);
    // deviceTypeProvider.get() is called a second time here, for the activity's own deviceType
    // field; whether that yields the same object as the base-class injection depends on how the
    // Provider is scoped.
    injectDeviceType(instance, deviceTypeProvider);
  }

  /**
   * Public and static so the fields can be set one at a time without building a full injector; it
   * assigns whatever the Provider returns, null included.
   */
  public static void injectPresenter(ShoppingCenterActivity instance,
      Provider<ShoppingCenterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBannerUIController(ShoppingCenterActivity instance,
      Provider<BannerUIController> bannerUIControllerProvider) {
    instance.bannerUIController = bannerUIControllerProvider.get();
  }

  public static void injectPicasso(ShoppingCenterActivity instance,
      Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  /**
   * Writes ShoppingCenterActivity's own deviceType field, separate from the inherited one set
   * through BaseActivity_MembersInjector.
   */
  public static void injectDeviceType(ShoppingCenterActivity instance,
      Provider<DeviceType> deviceTypeProvider) {
    instance.deviceType = deviceTypeProvider.get();
  }
}
