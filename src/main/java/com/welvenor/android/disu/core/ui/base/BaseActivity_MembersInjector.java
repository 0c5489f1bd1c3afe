/*
 * Keeps one javax.inject Provider for each injected BaseActivity field. The constructor, or
 * create, stores them; injectMembers later takes one object from each provider and writes it
 * straight into the activity's fields. The static injectX methods do the same for a single field
 * with a provider the caller passes in, so they share no state with an injector instance. Every
 * method writes into the activity's fields, so the activity has to be injected before its code
 * reads them.
 */
package com.welvenor.android.disu.core.ui.base;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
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
 * Fills the injected fields of a BaseActivity from one provider per field, for the activities'
 * own injectors, which call its static injectX methods for the fields they inherit.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Supplies appContainer; it is stored once and asked once per injectMembers call. The static
   * methods never use it, since they take their own provider.
   */
  private final Provider<AppContainer> appContainerProvider;

  /**
   * Supplies trackingSessionController, which injectMembers writes second, right after
   * appContainer.
   */
  private final Provider<TrackingSessionController> trackingSessionControllerProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<SyncController> syncControllerProvider;

  private final Provider<GeofenceController> geofenceControllerProvider;

  /**
   * Supplies loyaltyPointsController. Like every provider field it is final, so an injector cannot
   * be repointed after it is created.
   */
  private final Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private final Provider<UpdateTutorialController> updateTutorialControllerProvider;

  /**
   * Its type is the general LongPreference, so only its place in the constructor and in create
   * ties it to lastSeenDeprecatedApiDialogTimestampPref. Keep that order if another LongPreference
   * provider is added.
   */
  private final Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider;

  /**
   * Supplies deviceType; the provider decides whether each call returns a new DeviceType or the
   * same one.
   */
  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<PaidTracker> paidTrackerProvider;

  /**
   * Supplies apiVersionController, the last field injectMembers writes, so a failure in any
   * earlier provider leaves it unset.
   */
  private final Provider<ApiVersionController> apiVersionControllerProvider;

  /**
   * The parameter order must match the order used in create; swapping two providers of the same
   * type would compile but inject the wrong objects.
   */
  public BaseActivity_MembersInjector(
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
      Provider<ApiVersionController> apiVersionControllerProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider is stored
    // here and fails only later, when injectMembers calls get() on it.
    assert appContainerProvider != null;
    // Each provider is stored as given and none is called here, so building the injector creates
    // none of the controllers.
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
    // Wrapped only for length; it is still the ninth parameter, matching the ninth argument that
    // create passes.
    this.lastSeenDeprecatedApiDialogTimestampPrefProvider =
        lastSeenDeprecatedApiDialogTimestampPrefProvider;
    assert deviceTypeProvider != null;
    this.deviceTypeProvider = deviceTypeProvider;
    assert paidTrackerProvider != null;
    this.paidTrackerProvider = paidTrackerProvider;
    assert apiVersionControllerProvider != null;
    // After this line every field is set and never changes again, so one injector can serve many
    // activities.
    this.apiVersionControllerProvider = apiVersionControllerProvider;
  }

  /**
   * Passes the providers through unchanged and in the same order.
   */
  public static MembersInjector<BaseActivity> create(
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
      Provider<ApiVersionController> apiVersionControllerProvider) {
    // Returns a new injector on every call; a caller that wants one shared injector has to keep
    // the returned instance itself.
    return new BaseActivity_MembersInjector(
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
        apiVersionControllerProvider);
  }

  /**
   * Fills all twelve fields. It is the entry point when a BaseActivity itself is injected, while
   * subclass injectors reach the same fields through the static methods below.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // Rejects a null target before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called per injection, so whether an activity gets a fresh or a shared object
    // depends on each provider. Fields are assigned directly, so they cannot be private. Calls run
    // in this order, so if one provider throws, earlier fields are already set and later ones are
    // not.
    instance.appContainer = appContainerProvider.get();
    instance.trackingSessionController = trackingSessionControllerProvider.get();
    instance.tutorialController = tutorialControllerProvider.get();
    instance.userController = userControllerProvider.get();
    instance.syncController = syncControllerProvider.get();
    instance.geofenceController = geofenceControllerProvider.get();
    instance.loyaltyPointsController = loyaltyPointsControllerProvider.get();
    instance.updateTutorialController = updateTutorialControllerProvider.get();
    // Split over two lines only for length; it is the ninth write, between
    // updateTutorialController and deviceType.
    instance.lastSeenDeprecatedApiDialogTimestampPref =
        lastSeenDeprecatedApiDialogTimestampPrefProvider.get();
    instance.deviceType = deviceTypeProvider.get();
    instance.paidTracker = paidTrackerProvider.get();
    // Last write; when it returns, all twelve fields have been assigned from this injector's
    // providers.
    instance.apiVersionController = apiVersionControllerProvider.get();
  }

  /**
   * Writes one field from the given provider and uses no injector instance. Unlike injectMembers
   * it has no null check: Java evaluates provider.get() first, then throws NullPointerException on
   * a null instance.
   */
  public static void injectAppContainer(
      BaseActivity instance, Provider<AppContainer> appContainerProvider) {
    instance.appContainer = appContainerProvider.get();
  }

  /**
   * Follows the same pattern as injectAppContainer, for trackingSessionController. Each method
   * touches only its own field, so a subclass injector can call them in any order.
   */
  public static void injectTrackingSessionController(
      BaseActivity instance, Provider<TrackingSessionController> trackingSessionControllerProvider) {
    instance.trackingSessionController = trackingSessionControllerProvider.get();
  }

  public static void injectTutorialController(
      BaseActivity instance, Provider<TutorialController> tutorialControllerProvider) {
    instance.tutorialController = tutorialControllerProvider.get();
  }

  public static void injectUserController(
      BaseActivity instance, Provider<UserController> userControllerProvider) {
    instance.userController = userControllerProvider.get();
  }

  public static void injectSyncController(
      BaseActivity instance, Provider<SyncController> syncControllerProvider) {
    instance.syncController = syncControllerProvider.get();
  }

  public static void injectGeofenceController(
      BaseActivity instance, Provider<GeofenceController> geofenceControllerProvider) {
    instance.geofenceController = geofenceControllerProvider.get();
  }

  public static void injectLoyaltyPointsController(
      BaseActivity instance, Provider<LoyaltyPointsController> loyaltyPointsControllerProvider) {
    instance.loyaltyPointsController = loyaltyPointsControllerProvider.get();
  }

  public static void injectUpdateTutorialController(
      BaseActivity instance, Provider<UpdateTutorialController> updateTutorialControllerProvider) {
    instance.updateTutorialController = updateTutorialControllerProvider.get();
  }

  /**
   * Accepts any LongPreference provider, so the caller must pass the one meant for this field; the
   * type alone does not tell them apart.
   */
  public static void injectLastSeenDeprecatedApiDialogTimestampPref(
      BaseActivity instance, Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider) {
    instance.lastSeenDeprecatedApiDialogTimestampPref = lastSeenDeprecatedApiDialogTimestampPrefProvider.get();
  }

  public static void injectDeviceType(
      BaseActivity instance, Provider<DeviceType> deviceTypeProvider) {
    instance.deviceType = deviceTypeProvider.get();
  }

  public static void injectPaidTracker(
      BaseActivity instance, Provider<PaidTracker> paidTrackerProvider) {
    instance.paidTracker = paidTrackerProvider.get();
  }

  /**
   * The last of the twelve single-field writers; together they cover the same fields as
   * injectMembers.
   */
  public static void injectApiVersionController(
      BaseActivity instance, Provider<ApiVersionController> apiVersionControllerProvider) {
    instance.apiVersionController = apiVersionControllerProvider.get();
  }
}
