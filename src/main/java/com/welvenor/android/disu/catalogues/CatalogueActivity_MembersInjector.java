/*
 * Fills the dependency fields of a CatalogueActivity from fifteen providers handed in at
 * construction. The first twelve feed fields the activity inherits, and each is set through a
 * static helper on BaseActivity_MembersInjector. The last three feed the presenter, picasso and
 * bannerUIController fields directly, calling get() on each provider once per injection. The three
 * static inject methods refill one of those fields alone, without building an injector.
 */
package com.welvenor.android.disu.catalogues;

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

/**
 * Holds providers rather than objects, so one injector can serve any number of activity instances,
 * and each injection asks the providers afresh.
 */
public final class CatalogueActivity_MembersInjector implements MembersInjector<CatalogueActivity> {
  private final Provider<AppContainer> appContainerProvider;

  private final Provider<TrackingSessionController> trackingSessionControllerProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<SyncController> syncControllerProvider;

  private final Provider<GeofenceController> geofenceControllerProvider;

  private final Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private final Provider<UpdateTutorialController> updateTutorialControllerProvider;

  /**
   * Supplies the LongPreference handed to the base-class helper; which stored value it wraps is
   * decided by whoever builds this provider.
   */
  private final Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<PaidTracker> paidTrackerProvider;

  private final Provider<ApiVersionController> apiVersionControllerProvider;

  private final Provider<CataloguePresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<BannerUIController> bannerUIControllerProvider;

  /**
   * Only stores the providers and never calls get(), so no dependency is built until injectMembers
   * runs.
   */
  public CatalogueActivity_MembersInjector(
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
      Provider<CataloguePresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<BannerUIController> bannerUIControllerProvider) {
    // These null checks use assert, which the JVM evaluates only when assertions are enabled;
    // without them a null provider is stored as is.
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
    assert bannerUIControllerProvider != null;
    this.bannerUIControllerProvider = bannerUIControllerProvider;
  }

  /**
   * Static form of the constructor, taking the same fifteen providers in the same order and
   * returning the injector as the MembersInjector interface.
   */
  public static MembersInjector<CatalogueActivity> create(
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
      Provider<CataloguePresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<BannerUIController> bannerUIControllerProvider) {
    return new CatalogueActivity_MembersInjector(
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
        picassoProvider,
        bannerUIControllerProvider);
  }

  @Override
  public void injectMembers(CatalogueActivity instance) {
    // Checked explicitly, so a null activity fails here with this message whether or not
    // assertions are on, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, in constructor-parameter order, then the three fields
    // CatalogueActivity declares itself.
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
    // Each of these get() calls runs once per injectMembers call; injecting the same activity
    // again fetches again and overwrites the field.
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
    instance.bannerUIController = bannerUIControllerProvider.get();
  }

  /**
   * Same assignment as in injectMembers but with no null check on instance, so a null activity
   * fails with a plain NullPointerException at the field write.
   */
  public static void injectPresenter(
      CatalogueActivity instance, Provider<CataloguePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Refills only picasso; the other fields keep whatever they held.
   */
  public static void injectPicasso(CatalogueActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  /**
   * Refills only bannerUIController from the given provider, leaving every other field as it was.
   */
  public static void injectBannerUIController(
      CatalogueActivity instance, Provider<BannerUIController> bannerUIControllerProvider) {
    instance.bannerUIController = bannerUIControllerProvider.get();
  }
}
