/*
 * Fills a StoreActivity's injected fields from fifteen Dagger providers that the constructor
 * stores once. injectMembers first hands eleven providers to BaseActivity_MembersInjector's static
 * helpers, which fill the base-class fields, and then sets the four StoreActivity fields directly.
 * The static inject helpers at the end set one StoreActivity field each from a provider, without
 * the null check on the instance. deviceTypeProvider is used twice: once for the base-class
 * injection and once for StoreActivity's own deviceType field.
 */
package com.welvenor.android.disu.stores;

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

public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  /**
   * Providers are stored rather than their values, so no get() runs until injectMembers or a
   * static helper is called.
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
   * Passed only to the base-class helper that fills the pref for the last-seen deprecated-API
   * dialog timestamp; StoreActivity itself gets no field from it.
   */
  private final Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<PaidTracker> paidTrackerProvider;

  private final Provider<ApiVersionController> apiVersionControllerProvider;

  /**
   * Supplies StoreActivity.presenter; this provider and the two after it are used only for
   * StoreActivity's own fields.
   */
  private final Provider<StorePresenter> presenterProvider;

  private final Provider<BannerUIController> bannerUIControllerProvider;

  private final Provider<Picasso> picassoProvider;

  public StoreActivity_MembersInjector(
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
      Provider<StorePresenter> presenterProvider,
      Provider<BannerUIController> bannerUIControllerProvider,
      Provider<Picasso> picassoProvider) {
    // assert only runs when JVM assertions are enabled; otherwise a null provider is stored and
    // the failure shows up later as a NullPointerException on its first get().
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
   * Static factory with the same parameter order as the constructor, which it calls straight
   * through.
   */
  public static MembersInjector<StoreActivity> create(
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
      Provider<StorePresenter> presenterProvider,
      Provider<BannerUIController> bannerUIControllerProvider,
      Provider<Picasso> picassoProvider) {
    return new StoreActivity_MembersInjector(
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

  @Override
  public void injectMembers(StoreActivity instance) {
    // Rejects a null target before any provider is asked for a value, so a failed call leaves no
    // provider's get() having run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, in the same order as the stored providers, then the subclass
    // fields follow.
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
    BaseActivity_MembersInjector.injectApiVersionController(
        instance, apiVersionControllerProvider);
    // Each assignment calls get() on its own, so whether two injections share one object depends
    // on how the provider is bound, not on this method.
    instance.presenter = presenterProvider.get();
    instance.bannerUIController = bannerUIControllerProvider.get();
    instance.picasso = picassoProvider.get();
    // Second use of deviceTypeProvider: get() is called again here, separately from the base-class
    // injectDeviceType call above.
    instance.deviceType = deviceTypeProvider.get();
  }

  /**
   * Sets a single field from a provider; a null instance fails with a NullPointerException on the
   * field write instead of the explicit message used in injectMembers.
   */
  public static void injectPresenter(
      StoreActivity instance, Provider<StorePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBannerUIController(
      StoreActivity instance, Provider<BannerUIController> bannerUIControllerProvider) {
    instance.bannerUIController = bannerUIControllerProvider.get();
  }

  public static void injectPicasso(StoreActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectDeviceType(
      StoreActivity instance, Provider<DeviceType> deviceTypeProvider) {
    instance.deviceType = deviceTypeProvider.get();
  }
}
