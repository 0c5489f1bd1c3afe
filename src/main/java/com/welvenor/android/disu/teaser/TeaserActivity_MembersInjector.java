/*
 * Fills the dependency fields of a TeaserActivity from Providers that were handed in once, through
 * the constructor or create, and kept for the injector's whole life. On each injectMembers call,
 * twelve of these providers are passed to BaseActivity_MembersInjector together with the instance.
 * The remaining one, the presenter provider, is read here and assigned to the activity's presenter
 * field. The injector creates no dependencies of its own, so every provider must be supplied
 * before the first injection.
 */
package com.welvenor.android.disu.teaser;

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

public final class TeaserActivity_MembersInjector
        implements MembersInjector<TeaserActivity> {
    /**
     * Every provider field from this one through apiVersionControllerProvider is only passed on to
     * BaseActivity_MembersInjector; what gets read from it, and when, is decided there.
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

    /**
     * The only provider read directly in this class; each injectMembers call asks it once, so
     * whether activities share a presenter depends on how the provider is scoped.
     */
    private final Provider<TeaserActivityPresenter> presenterProvider;

    /**
     * Every parameter has a distinct Provider type, so passing them in the wrong order fails to
     * compile rather than mixing up dependencies.
     */
    public TeaserActivity_MembersInjector(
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
            Provider<TeaserActivityPresenter> presenterProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored without complaint.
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
    }

    /**
     * Static factory that does exactly what the constructor does, taking the same thirteen
     * providers in the same order.
     */
    public static MembersInjector<TeaserActivity> create(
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
            Provider<TeaserActivityPresenter> presenterProvider) {
        return new TeaserActivity_MembersInjector(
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

    @Override
    public void injectMembers(TeaserActivity instance) {
        // Rejecting a null instance up front means a bad call fails before any provider is touched
        // and before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-activity dependencies are injected first, in this order, and the presenter is
        // injected last.
        BaseActivity_MembersInjector.injectAppContainer(instance, appContainerProvider);
        BaseActivity_MembersInjector.injectTrackingSessionController(instance,
                trackingSessionControllerProvider);
        BaseActivity_MembersInjector.injectTutorialController(instance,
                tutorialControllerProvider);
        BaseActivity_MembersInjector.injectUserController(instance, userControllerProvider);
        BaseActivity_MembersInjector.injectSyncController(instance, syncControllerProvider);
        BaseActivity_MembersInjector.injectGeofenceController(instance,
                geofenceControllerProvider);
        BaseActivity_MembersInjector.injectLoyaltyPointsController(instance,
                loyaltyPointsControllerProvider);
        BaseActivity_MembersInjector.injectUpdateTutorialController(instance,
                updateTutorialControllerProvider);
        // Passes the LongPreference provider on unchanged; like the other base calls, its use is
        // up to BaseActivity_MembersInjector.
        BaseActivity_MembersInjector
                .injectLastSeenDeprecatedApiDialogTimestampPref(
                        instance,
                        lastSeenDeprecatedApiDialogTimestampPrefProvider);
        BaseActivity_MembersInjector.injectDeviceType(instance, deviceTypeProvider);
        BaseActivity_MembersInjector.injectPaidTracker(instance, paidTrackerProvider);
        BaseActivity_MembersInjector.injectApiVersionController(instance,
                apiVersionControllerProvider);
        // One get() per injection; the result is written straight into the activity's presenter
        // field.
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the presenter and does no null check, so a null instance throws a
     * NullPointerException when the field is written.
     */
    public static void injectPresenter(TeaserActivity instance,
            Provider<TeaserActivityPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
