/*
 * Fills a StoreFilterSubCategoriesActivity's injected fields from Dagger providers. The
 * constructor, or the static create factory with the same parameter order, stores one Provider for
 * each field to be filled. injectMembers first sets the fields declared on BaseActivity through
 * BaseActivity_MembersInjector, then sets presenter and picasso by calling get() on their
 * providers. The static injectPresenter and injectPicasso set a single field each, using the same
 * get() call as injectMembers.
 */
package com.welvenor.android.disu.stores.filter;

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

/**
 * Implements dagger.MembersInjector, so it fills existing fields on an instance it is given rather
 * than creating that instance.
 */
public final class StoreFilterSubCategoriesActivity_MembersInjector implements MembersInjector<StoreFilterSubCategoriesActivity> {
  /**
   * The first twelve providers feed fields declared on BaseActivity, and the last two feed this
   * activity's own fields.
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
   * Supplies the long-valued preference that BaseActivity receives as its last-seen deprecated-API
   * dialog timestamp.
   */
  private final Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<PaidTracker> paidTrackerProvider;

  private final Provider<ApiVersionController> apiVersionControllerProvider;

  /**
   * The value taken from this provider becomes the presenter that receives every view event of the
   * activity.
   */
  private final Provider<StoreFilterSubCategoriesPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Parameter order matters. create passes its arguments through in this exact order, and two
   * providers of the same type would be silently swapped if the order were changed.
   */
  public StoreFilterSubCategoriesActivity_MembersInjector(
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
      Provider<StoreFilterSubCategoriesPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    // Java assert statements run only when assertions are enabled. Otherwise a null provider is
    // stored and fails later, with a NullPointerException on get().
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
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor and returns the result
   * typed as MembersInjector.
   */
  public static MembersInjector<StoreFilterSubCategoriesActivity> create(Provider<AppContainer> appContainerProvider, Provider<TrackingSessionController> trackingSessionControllerProvider, Provider<TutorialController> tutorialControllerProvider, Provider<UserController> userControllerProvider, Provider<SyncController> syncControllerProvider, Provider<GeofenceController> geofenceControllerProvider, Provider<LoyaltyPointsController> loyaltyPointsControllerProvider, Provider<UpdateTutorialController> updateTutorialControllerProvider, Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider, Provider<DeviceType> deviceTypeProvider, Provider<PaidTracker> paidTrackerProvider, Provider<ApiVersionController> apiVersionControllerProvider, Provider<StoreFilterSubCategoriesPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    return new StoreFilterSubCategoriesActivity_MembersInjector(appContainerProvider, trackingSessionControllerProvider, tutorialControllerProvider, userControllerProvider, syncControllerProvider, geofenceControllerProvider, loyaltyPointsControllerProvider, updateTutorialControllerProvider, lastSeenDeprecatedApiDialogTimestampPrefProvider, deviceTypeProvider, paidTrackerProvider, apiVersionControllerProvider, presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(StoreFilterSubCategoriesActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, then this class's own fields. Each call takes its
    // value from the matching provider.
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
    // get() is called on each injection. Whether that yields a new object or a shared one depends
    // on how the provider was bound.
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
  }

  /**
   * Sets only the presenter field, without touching the base-class fields or picasso.
   */
  public static void injectPresenter(StoreFilterSubCategoriesActivity instance,
    Provider<StoreFilterSubCategoriesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the picasso field, the Picasso instance that setupHeader passes on to the store info
   * widget.
   */
  public static void injectPicasso(StoreFilterSubCategoriesActivity instance,
    Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
