/*
 * Dagger members injector that fills a ResetPasswordActivity's injected fields. A caller gets one
 * through create with thirteen providers, which are stored in the same order. injectMembers then
 * passes the first twelve to BaseActivity_MembersInjector's static methods for the inherited
 * fields, and only afterwards sets the activity's own presenter. injectPresenter lets a caller set
 * just the presenter without the base fields. The injector keeps no state besides the providers,
 * so one instance can inject any number of activities.
 */
package com.welvenor.android.disu.login;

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

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
    /**
     * Each provider stands for one injected field and is read only inside injectMembers or the
     * base injector calls, never at construction, so building the injector does not create any
     * dependency.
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
     * Preference provider for the base activity's last-seen deprecated-API dialog timestamp,
     * passed through unchanged to injectLastSeenDeprecatedApiDialogTimestampPref.
     */
    private final Provider<LongPreference> lastSeenDeprecatedApiDialogTimestampPrefProvider;

    private final Provider<DeviceType> deviceTypeProvider;

    private final Provider<PaidTracker> paidTrackerProvider;

    private final Provider<ApiVersionController> apiVersionControllerProvider;

    /**
     * The only provider this class resolves itself: injectMembers and injectPresenter call get()
     * on it directly instead of delegating.
     */
    private final Provider<ResetPasswordPresenter> presenterProvider;

    public ResetPasswordActivity_MembersInjector(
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
            Provider<ResetPasswordPresenter> presenterProvider) {
        // The asserts run only when the JVM has assertions enabled. Without them a null provider
        // is stored silently and only fails once it is used during injection.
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
     * Static entry point that just forwards to the constructor. Its parameter order must match the
     * constructor's, because all thirteen arguments share the Provider type and a swap of two
     * same-typed ones would still compile.
     */
    public static MembersInjector<ResetPasswordActivity> create(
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
            Provider<ResetPasswordPresenter> presenterProvider) {
        return new ResetPasswordActivity_MembersInjector(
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
    public void injectMembers(ResetPasswordActivity instance) {
        // A null activity is rejected up front with a descriptive message, before any provider is
        // touched, so no dependency gets created for a call that cannot succeed.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited fields are filled first, in this fixed order, and the subclass field last.
        // Any base-class code that runs during these calls sees presenter still unset.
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
        // One get() call per injection. Whether two activities share a presenter depends on how
        // the ResetPasswordPresenter binding is scoped, not on this class.
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the presenter and leaves the base fields as they are. A null instance fails with a
     * plain NullPointerException at the assignment, not with the message used in injectMembers.
     */
    public static void injectPresenter(ResetPasswordActivity instance, Provider<ResetPasswordPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
