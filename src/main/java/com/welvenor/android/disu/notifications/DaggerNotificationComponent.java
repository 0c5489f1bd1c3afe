/*
 * Builds the object graph for the notification screens. It turns methods of an AppComponent into
 * Provider objects, feeds those into the presenter and members-injector factories, and uses the
 * injectors to fill the @Inject fields of the notification center fragment and of the resolving
 * and settings activities. Builder must receive an AppComponent before build(), and the
 * constructor then runs initialize once to wire the providers in dependency order. The three
 * presenter providers are wrapped in DoubleCheck, so each component instance hands out one
 * presenter of each kind, while the AppComponent-backed providers ask the AppComponent again on
 * every get().
 */
package com.welvenor.android.disu.notifications;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.settings.SettingsController;
import com.welvenor.android.disu.sync.SyncController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tracking.TrackingSessionController;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.update.UpdateTutorialController;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * An instance holds only providers and injectors; because Factory and DoubleCheck are lazy, no
 * dependency is fetched from the AppComponent until one of the inject methods calls get().
 */
public final class DaggerNotificationComponent implements NotificationComponent {
    /**
     * Each field below is assigned exactly once, in initialize, and is never reassigned
     * afterwards.
     */
    private Provider<DataRepository> dataRepositoryProvider;
    private Provider<TutorialController> tutorialControllerProvider;
    private Provider<Tracker> trackerProvider;
    private Provider<SubscriptionsController> subscriptionsControllerProvider;
    private Provider<IntPreference> numberOfUnseenNotificationsPreferenceProvider;
    private Provider<LocaleController> localeControllerProvider;
    /**
     * Provider of the concrete presenter; its only consumer is
     * notificationCenterPresenterProvider.
     */
    private Provider<NotificationCenterPresenterImpl>
            notificationCenterPresenterImplProvider;
    /**
     * Scoped provider through which the fragment receives the presenter typed as the
     * NotificationCenterPresenter interface.
     */
    private Provider<NotificationCenterPresenter>
            notificationCenterPresenterProvider;
    private Provider<Picasso> picassoProvider;
    /**
     * Used only by inject(NotificationCenterFragment).
     */
    private MembersInjector<NotificationCenterFragment>
            notificationCenterFragmentMembersInjector;
    private Provider<AppContainer> appContainerProvider;
    private Provider<TrackingSessionController> trackingSessionControllerProvider;
    private Provider<UserController> userControllerProvider;
    private Provider<SyncController> syncControllerProvider;
    private Provider<GeofenceController> geofenceControllerProvider;
    private Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;
    private Provider<UpdateTutorialController>
            updateTutorialControllerProvider;
    private Provider<LongPreference> lastSeenDeprecatedDialogProvider;
    private Provider<DeviceType> deviceTypeProvider;
    private Provider<PaidTracker> paidTrackerProvider;
    private Provider<ApiVersionController> apiVersionControllerProvider;
    private Provider<AuthSessionController> authSessionControllerProvider;
    private Provider<NotificationResolvingPresenterImpl>
            notificationResolvingPresenterImplProvider;
    private Provider<NotificationResolvingPresenter>
            notificationResolvingPresenterProvider;
    private MembersInjector<NotificationResolvingActivity>
            notificationResolvingActivityMembersInjector;
    private Provider<SettingsController> settingsControllerProvider;
    private Provider<NotificationSettingsPresenterImpl>
            notificationSettingsPresenterImplProvider;
    private Provider<NotificationSettingsPresenter>
            notificationSettingsPresenterProvider;
    private MembersInjector<NotificationSettingsActivity>
            notificationSettingsActivityMembersInjector;

    /**
     * Private so components are made only through Builder.build(), which has already checked
     * appComponent; the assert runs only when the JVM has assertions enabled.
     */
    private DaggerNotificationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh Builder on each call; components built from separate builders share no
     * providers, so their presenters are separate instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns providers in dependency order. Each create call captures the provider objects the
     * fields hold at that moment, so a provider used by a later factory must be assigned first, or
     * that factory would receive null. builder.appComponent is copied into each anonymous Factory
     * when it is constructed, so changing the builder afterwards does not affect this component.
     */
    private void initialize(final Builder builder) {
        // Each anonymous Factory like this one forwards get() to the matching AppComponent method
        // without caching. Preconditions.checkNotNull turns a null result into a
        // NullPointerException with the message below, so a missing upstream binding fails at the
        // first get().
        this.dataRepositoryProvider = new Factory<DataRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DataRepository get() {
                return Preconditions.checkNotNull(appComponent.dataRepository(),
                                                  "Cannot return null from a non-@Nullable component method");
            }
        };
        this.tutorialControllerProvider = new Factory<TutorialController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public TutorialController get() {
                return Preconditions.checkNotNull(
                        appComponent.tutorialController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.trackerProvider = new Factory<Tracker>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Tracker get() {
                return Preconditions.checkNotNull(appComponent.tracker(),
                                                  "Cannot return null from a non-@Nullable component method");
            }
        };
        this.subscriptionsControllerProvider = new Factory<SubscriptionsController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SubscriptionsController get() {
                return Preconditions.checkNotNull(
                        appComponent.subscriptionsController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.numberOfUnseenNotificationsPreferenceProvider = new Factory<IntPreference>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public IntPreference get() {
                return Preconditions.checkNotNull(
                        appComponent.numberOfUnseenNotificationsPreference(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.localeControllerProvider = new Factory<LocaleController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LocaleController get() {
                return Preconditions.checkNotNull(
                        appComponent.localeController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Arguments are positional and must follow the parameter order of
        // NotificationCenterPresenterImpl_Factory.create. The data repository and tracker
        // providers are the same objects later passed to the resolving and settings presenters;
        // the unseen-count preference provider is also passed to the resolving presenter.
        this.notificationCenterPresenterImplProvider =
                NotificationCenterPresenterImpl_Factory.create(
                        dataRepositoryProvider,
                        tutorialControllerProvider,
                        trackerProvider,
                        subscriptionsControllerProvider,
                        numberOfUnseenNotificationsPreferenceProvider,
                        localeControllerProvider);
        // DoubleCheck memoizes the first presenter the module factory returns, so every later
        // get() on this component yields that same instance. builder.notificationModule cannot be
        // null here because build() supplies a default.
        this.notificationCenterPresenterProvider =
                DoubleCheck.provider(NotificationModule_NotificationCenterPresenterFactory.create(
                        builder.notificationModule,
                        notificationCenterPresenterImplProvider));
        // Shared by the fragment injector and the settings activity injector.
        this.picassoProvider = new Factory<Picasso>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Picasso get() {
                return Preconditions.checkNotNull(appComponent.picasso(),
                                                  "Cannot return null from a non-@Nullable component method");
            }
        };
        // The fragment injector takes the scoped presenter and Picasso, so both providers must
        // already be assigned at this point.
        this.notificationCenterFragmentMembersInjector =
                NotificationCenterFragment_MembersInjector.create(notificationCenterPresenterProvider,
                                                                  picassoProvider);
        this.appContainerProvider = new Factory<AppContainer>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppContainer get() {
                return Preconditions.checkNotNull(appComponent.appContainer(),
                                                  "Cannot return null from a non-@Nullable component method");
            }
        };
        this.trackingSessionControllerProvider = new Factory<TrackingSessionController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public TrackingSessionController get() {
                return Preconditions.checkNotNull(
                        appComponent.trackingSessionController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userControllerProvider = new Factory<UserController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserController get() {
                return Preconditions.checkNotNull(
                        appComponent.userController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.syncControllerProvider = new Factory<SyncController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SyncController get() {
                return Preconditions.checkNotNull(
                        appComponent.syncController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.geofenceControllerProvider = new Factory<GeofenceController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public GeofenceController get() {
                return Preconditions.checkNotNull(
                        appComponent.geofenceController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.loyaltyPointsControllerProvider = new Factory<LoyaltyPointsController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LoyaltyPointsController get() {
                return Preconditions.checkNotNull(
                        appComponent.loyaltyPointsController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.updateTutorialControllerProvider = new Factory<UpdateTutorialController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UpdateTutorialController get() {
                return Preconditions.checkNotNull(
                        appComponent.updateTutorialController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.lastSeenDeprecatedDialogProvider = new Factory<LongPreference>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LongPreference get() {
                return Preconditions.checkNotNull(
                        appComponent.lastSeenDeprecatedDialog(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.deviceTypeProvider = new Factory<DeviceType>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DeviceType get() {
                return Preconditions.checkNotNull(
                        appComponent.deviceType(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.paidTrackerProvider = new Factory<PaidTracker>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PaidTracker get() {
                return Preconditions.checkNotNull(appComponent.paidTracker(),
                                                  "Cannot return null from a non-@Nullable component method");
            }
        };
        this.apiVersionControllerProvider = new Factory<ApiVersionController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ApiVersionController get() {
                return Preconditions.checkNotNull(
                        appComponent.apiVersionController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.authSessionControllerProvider = new Factory<AuthSessionController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AuthSessionController get() {
                return Preconditions.checkNotNull(
                        appComponent.authSessionController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The data repository, tracker and unseen-count preference providers are the same objects
        // the center presenter uses, but each get() still asks the AppComponent again.
        this.notificationResolvingPresenterImplProvider =
                NotificationResolvingPresenterImpl_Factory.create(
                        authSessionControllerProvider,
                        trackerProvider,
                        dataRepositoryProvider,
                        numberOfUnseenNotificationsPreferenceProvider);
        // Memoized the same way as the center presenter: one resolving presenter per component
        // instance.
        this.notificationResolvingPresenterProvider =
                DoubleCheck.provider(NotificationModule_NotificationResolvingPresenterFactory
                                             .create(builder.notificationModule,
                                                     notificationResolvingPresenterImplProvider));
        // Both activity injectors take the same twelve providers in the same order, appContainer
        // through apiVersionController, followed by screen-specific ones; here only the resolving
        // presenter is appended.
        this.notificationResolvingActivityMembersInjector =
                NotificationResolvingActivity_MembersInjector.create(
                        appContainerProvider,
                        trackingSessionControllerProvider,
                        tutorialControllerProvider,
                        userControllerProvider,
                        syncControllerProvider,
                        geofenceControllerProvider,
                        loyaltyPointsControllerProvider,
                        updateTutorialControllerProvider,
                        lastSeenDeprecatedDialogProvider,
                        deviceTypeProvider,
                        paidTrackerProvider,
                        apiVersionControllerProvider,
                        notificationResolvingPresenterProvider);
        // Only the settings presenter uses this provider.
        this.settingsControllerProvider = new Factory<SettingsController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SettingsController get() {
                return Preconditions.checkNotNull(
                        appComponent.settingsController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.notificationSettingsPresenterImplProvider =
                NotificationSettingsPresenterImpl_Factory.create(
                        subscriptionsControllerProvider,
                        trackerProvider,
                        settingsControllerProvider,
                        dataRepositoryProvider);
        // One settings presenter per component instance, through DoubleCheck.
        this.notificationSettingsPresenterProvider =
                DoubleCheck.provider(NotificationModule_NotificationSettingsPresenterFactory
                                             .create(builder.notificationModule,
                                                     notificationSettingsPresenterImplProvider));
        // Takes the same twelve base providers as the resolving activity, then Picasso, then the
        // settings presenter. Any inserted or reordered argument must match the parameter order of
        // NotificationSettingsActivity_MembersInjector.create.
        this.notificationSettingsActivityMembersInjector =
                NotificationSettingsActivity_MembersInjector.create(
                        appContainerProvider,
                        trackingSessionControllerProvider,
                        tutorialControllerProvider,
                        userControllerProvider,
                        syncControllerProvider,
                        geofenceControllerProvider,
                        loyaltyPointsControllerProvider,
                        updateTutorialControllerProvider,
                        lastSeenDeprecatedDialogProvider,
                        deviceTypeProvider,
                        paidTrackerProvider,
                        apiVersionControllerProvider,
                        picassoProvider,
                        notificationSettingsPresenterProvider);
    }

    /**
     * Calling this twice on one component injects the same presenter both times because of
     * DoubleCheck, while Picasso is fetched from the AppComponent anew.
     */
    @Override
    public void inject(NotificationCenterFragment notificationCenterFragment) {
        notificationCenterFragmentMembersInjector.injectMembers(
                notificationCenterFragment);
    }

    /**
     * Fills the activity's base fields and its presenter through the injector built in initialize.
     */
    @Override
    public void inject(
            NotificationResolvingActivity notificationResolvingActivity) {
        notificationResolvingActivityMembersInjector.injectMembers(
                notificationResolvingActivity);
    }

    /**
     * Same as the resolving activity, with Picasso and the settings presenter added.
     */
    @Override
    public void inject(
            NotificationSettingsActivity notificationSettingsActivity) {
        notificationSettingsActivityMembersInjector.injectMembers(
                notificationSettingsActivity);
    }

    /**
     * Collects the two inputs. The setters may be called in any order and more than once; the last
     * value wins.
     */
    public static final class Builder {
        private NotificationModule notificationModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Substitutes a default NotificationModule when none was set. It refuses to build without
         * an AppComponent, throwing IllegalStateException with the class name, because every
         * AppComponent-backed Factory dereferences it.
         */
        public NotificationComponent build() {
            if (notificationModule == null) {
                this.notificationModule = new NotificationModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerNotificationComponent(this);
        }

        /**
         * Rejects null immediately with a NullPointerException; to use the default module, skip
         * this call instead.
         */
        public Builder notificationModule(NotificationModule notificationModule) {
            this.notificationModule = Preconditions.checkNotNull(notificationModule);
            return this;
        }

        /**
         * Required before build(); a null argument throws a NullPointerException here rather than
         * at build time.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
