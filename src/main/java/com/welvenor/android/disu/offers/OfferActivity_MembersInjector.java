/*
 * Fills an OfferActivity's injected fields from Dagger providers. The providers are captured once
 * at construction, and injectMembers then calls get() on each. The fields OfferActivity inherits
 * from its base activity are set first, through BaseActivity_MembersInjector, and the fields
 * OfferActivity declares itself are set after them. The static inject methods set one subclass
 * field at a time, so other injectors can reuse them.
 */
package com.welvenor.android.disu.offers;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.banners.BannerUIController;
import com.welvenor.android.disu.core.LocaleController;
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

/**
 * Holds one provider per dependency and no other state, so one injector can fill any number of
 * OfferActivity instances.
 */
public final class OfferActivity_MembersInjector implements MembersInjector<OfferActivity> {
  private final Provider<AppContainer> appContainerProvider;

  private final Provider<TrackingSessionController> trackingSessionControllerProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<SyncController> syncControllerProvider;

  private final Provider<GeofenceController> geofenceControllerProvider;

  private final Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private final Provider<UpdateTutorialController> updateTutorialControllerProvider;

  /**
   * Supplies the LongPreference that the base activity receives as its deprecated-API dialog
   * timestamp preference. The value is keyed by type plus qualifier, not by type alone.
   */
  private final Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider;

  /**
   * Read twice during injection: once for the base activity's field and once for OfferActivity's
   * own deviceType field.
   */
  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<PaidTracker> paidTrackerProvider;

  private final Provider<ApiVersionController> apiVersionControllerProvider;

  /**
   * The presenter, Picasso, banner, formatting and locale providers exist only for fields that
   * OfferActivity declares. All the earlier providers feed base-class fields.
   */
  private final Provider<OfferPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<BannerUIController> bannerUIControllerProvider;

  private final Provider<FormattingHelper> formattingHelperProvider;

  private final Provider<LocaleController> localeControllerProvider;

  public OfferActivity_MembersInjector(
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
      Provider<OfferPresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<BannerUIController> bannerUIControllerProvider,
      Provider<FormattingHelper> formattingHelperProvider,
      Provider<LocaleController> localeControllerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as given and fails later, on its first get() inside injectMembers.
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
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  /**
   * Static entry point that a component uses instead of the constructor. Arguments must follow the
   * same positional order as the constructor parameters, because each slot has a distinct generic
   * type.
   */
  public static MembersInjector<OfferActivity> create(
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
      Provider<OfferPresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<BannerUIController> bannerUIControllerProvider,
      Provider<FormattingHelper> formattingHelperProvider,
      Provider<LocaleController> localeControllerProvider) {
    return new OfferActivity_MembersInjector(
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
        bannerUIControllerProvider,
        formattingHelperProvider,
        localeControllerProvider);
  }

  @Override
  public void injectMembers(OfferActivity instance) {
    // Rejects a null target up front, so a failure names the cause instead of surfacing as an
    // error on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are assigned before subclass fields, so every inherited dependency is
    // already set by the time any OfferActivity field is written.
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
    // Passes the LongPreference provider through to the base injector unchanged; the qualifier
    // that picked this preference was resolved when the provider was built.
    BaseActivity_MembersInjector.injectLastSeenDeprecatedApiDialogTimestampPref(
        instance, lastSeenDeprecatedApiDialogTimestampPrefProvider);
    BaseActivity_MembersInjector.injectDeviceType(instance, deviceTypeProvider);
    BaseActivity_MembersInjector.injectPaidTracker(instance, paidTrackerProvider);
    BaseActivity_MembersInjector.injectApiVersionController(
        instance, apiVersionControllerProvider);
    // Each get() runs now, during injection, and the field keeps the returned object rather than
    // the provider. A dependency that is created later is never picked up.
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
    // A second get() on deviceTypeProvider, separate from the base-class call above. The two
    // fields hold the same object only if this provider hands back the same instance on each call.
    instance.deviceType = deviceTypeProvider.get();
    instance.bannerUIController = bannerUIControllerProvider.get();
    instance.formattingHelper = formattingHelperProvider.get();
    instance.localeController = localeControllerProvider.get();
  }

  /**
   * Sets only the presenter field, for callers that need to fill fields one at a time; it does no
   * null check on instance.
   */
  public static void injectPresenter(
      OfferActivity instance, Provider<OfferPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPicasso(OfferActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectDeviceType(
      OfferActivity instance, Provider<DeviceType> deviceTypeProvider) {
    instance.deviceType = deviceTypeProvider.get();
  }

  public static void injectBannerUIController(
      OfferActivity instance, Provider<BannerUIController> bannerUIControllerProvider) {
    instance.bannerUIController = bannerUIControllerProvider.get();
  }

  public static void injectFormattingHelper(
      OfferActivity instance, Provider<FormattingHelper> formattingHelperProvider) {
    instance.formattingHelper = formattingHelperProvider.get();
  }

  public static void injectLocaleController(
      OfferActivity instance, Provider<LocaleController> localeControllerProvider) {
    instance.localeController = localeControllerProvider.get();
  }
}
