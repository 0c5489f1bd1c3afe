/*
 * Wires the dependencies of the priority offers screens, the list activity and the offer details
 * widget. The builder collects two modules and a required AppComponent. The constructor then
 * builds in initialize a graph of providers: app-wide objects are fetched from the AppComponent on
 * demand, while the repository, use case and presenters are created through module and class
 * factories and several are cached once per component. The two inject methods hand an activity or
 * widget to a members injector that fills its fields from those providers, so a component must be
 * built before either is called.
 */
package com.welvenor.android.disu.offers.priority;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.offers.GetOfferDetailsDataUseCase;
import com.welvenor.android.disu.offers.OfferModule;
import com.welvenor.android.disu.offers.OfferModule_GetOfferDetailsDataUseCaseFactory;
import com.welvenor.android.disu.offers.OfferModule_OffersRepositoryFactory;
import com.welvenor.android.disu.offers.OffersRepository;
import com.welvenor.android.disu.offers.OffersRepositoryImpl_Factory;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.resource.ApiVersionController;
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
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerPriorityOffersComponent implements PriorityOffersComponent {
    /**
     * Providers for app-wide objects; each one calls the AppComponent every time get() is called,
     * with no caching in this class.
     */
    private Provider<AppContainer> appContainerProvider;
    private Provider<TrackingSessionController> trackingSessionControllerProvider;
    private Provider<TutorialController> tutorialControllerProvider;
    private Provider<UserController> userControllerProvider;
    private Provider<SyncController> syncControllerProvider;
    private Provider<GeofenceController> geofenceControllerProvider;
    private Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;
    private Provider<UpdateTutorialController> updateTutorialControllerProvider;
    private Provider<LongPreference> lastSeenDeprecatedDialogProvider;
    private Provider<DeviceType> deviceTypeProvider;
    private Provider<PaidTracker> paidTrackerProvider;
    private Provider<ApiVersionController> apiVersionControllerProvider;
    private Provider<Tracker> trackerProvider;
    /**
     * Caches one PriorityOffersListPresenter per component; the next field passes it through the
     * PriorityOffersModule factory to get the Mvp presenter type, and caches that result too.
     */
    private Provider<PriorityOffersListPresenter> priorityOffersListPresenterProvider;
    private Provider<PriorityOffersListMvp.Presenter> priorityOffersListPresenterProvider2;
    private MembersInjector<PriorityOffersListActivity> priorityOffersListActivityMembersInjector;

    private Provider<DataRepository> dataRepositoryProvider;
    /**
     * Holds the OffersRepositoryImpl factory; it is not cached itself and reaches callers only
     * through offersRepositoryProvider.
     */
    private Provider offersRepositoryImplProvider;
    private Provider<OffersRepository> offersRepositoryProvider;
    /**
     * Worker and main schedulers from the AppComponent, handed to the use case factory together
     * with the repository.
     */
    private Provider<Scheduler> workerSchedulerProvider;
    private Provider<Scheduler> mainSchedulerProvider;
    private Provider<GetOfferDetailsDataUseCase> getOfferDetailsDataUseCaseProvider;
    private Provider<PriorityOfferPresentableMapper> priorityOfferPresentableMapperProvider;
    /**
     * Like the list presenter, the details presenter is cached twice: once as the concrete class
     * and once as the Mvp interface that the widget receives.
     */
    private Provider<PriorityOfferDetailsPresenter> priorityOfferDetailsPresenterProvider;
    private Provider<PriorityOfferDetailsMvp.Presenter> priorityOfferDetailsPresenterProvider2;
    private Provider<Picasso> picassoProvider;
    private Provider<FormattingHelper> formattingHelperProvider;
    /**
     * Built from the details presenter, Picasso and FormattingHelper providers, and run by inject
     * on each PriorityOfferDetailsWidget.
     */
    private MembersInjector<PriorityOfferDetailsWidget> priorityOfferDetailsWidgetMembersInjector;

    /**
     * Only reachable through Builder.build(), which has already checked the AppComponent and
     * filled in the default modules.
     */
    private DaggerPriorityOffersComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is passed by reference into later factories at the moment
     * they are created, so a provider must be assigned before any line that uses it, or its
     * consumer would receive null. Every anonymous Factory copies builder.appComponent into its
     * own field, so later changes to the builder do not affect this component.
     */
    private void initialize(final Builder builder) {
        this.appContainerProvider = new Factory<AppContainer>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppContainer get() {
                // Preconditions.checkNotNull turns a null from the AppComponent into a
                // NullPointerException with this message instead of passing null on to the
                // injected class.
                return Preconditions.checkNotNull(
                        appComponent.appContainer(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The same pattern repeats for each controller below: a fresh anonymous Factory that calls
        // one AppComponent method per get().
        this.trackingSessionControllerProvider = new Factory<TrackingSessionController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public TrackingSessionController get() {
                return Preconditions.checkNotNull(
                        appComponent.trackingSessionController(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.tutorialControllerProvider = new Factory<TutorialController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public TutorialController get() {
                return Preconditions.checkNotNull(
                        appComponent.tutorialController(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userControllerProvider = new Factory<UserController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserController get() {
                return Preconditions.checkNotNull(
                        appComponent.userController(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.syncControllerProvider = new Factory<SyncController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SyncController get() {
                return Preconditions.checkNotNull(
                        appComponent.syncController(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.geofenceControllerProvider = new Factory<GeofenceController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public GeofenceController get() {
                return Preconditions.checkNotNull(
                        appComponent.geofenceController(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.loyaltyPointsControllerProvider = new Factory<LoyaltyPointsController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LoyaltyPointsController get() {
                return Preconditions.checkNotNull(
                        appComponent.loyaltyPointsController(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.updateTutorialControllerProvider = new Factory<UpdateTutorialController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UpdateTutorialController get() {
                return Preconditions.checkNotNull(
                        appComponent.updateTutorialController(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Provides the LongPreference returned by AppComponent.lastSeenDeprecatedDialog(), passed
        // on to the activity injector below.
        this.lastSeenDeprecatedDialogProvider = new Factory<LongPreference>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LongPreference get() {
                return Preconditions.checkNotNull(
                        appComponent.lastSeenDeprecatedDialog(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.deviceTypeProvider = new Factory<DeviceType>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DeviceType get() {
                return Preconditions.checkNotNull(
                        appComponent.deviceType(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.paidTrackerProvider = new Factory<PaidTracker>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PaidTracker get() {
                return Preconditions.checkNotNull(
                        appComponent.paidTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.apiVersionControllerProvider = new Factory<ApiVersionController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ApiVersionController get() {
                return Preconditions.checkNotNull(
                        appComponent.apiVersionController(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // trackerProvider is shared: both the list presenter factory and the details presenter
        // factory receive it.
        this.trackerProvider = new Factory<Tracker>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Tracker get() {
                return Preconditions.checkNotNull(
                        appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck.provider memoizes: the first get() builds the presenter through its factory
        // with a no-op members injector, and every later get() on this component returns that same
        // instance.
        this.priorityOffersListPresenterProvider =
                DoubleCheck.provider(
                        PriorityOffersListPresenter_Factory.create(
                                MembersInjectors.<PriorityOffersListPresenter>noOp(), trackerProvider));
        // Wraps the cached concrete presenter in the PriorityOffersModule factory that yields the
        // Mvp.Presenter type; the activity injector uses this provider.
        this.priorityOffersListPresenterProvider2 =
                DoubleCheck.provider(
                        PriorityOffersModule_PriorityOffersListPresenterFactory.create(
                                builder.priorityOffersModule, priorityOffersListPresenterProvider));
        // The activity injector gets thirteen providers: twelve app-wide objects from the
        // AppComponent and the cached list presenter, and none of the offer repository or use case
        // providers; arguments are positional and follow the order create expects.
        this.priorityOffersListActivityMembersInjector =
                PriorityOffersListActivity_MembersInjector.create(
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
                        priorityOffersListPresenterProvider2);
        // The offers chain starts here: DataRepository from the AppComponent feeds
        // OffersRepositoryImpl, whose module-provided OffersRepository feeds the details use case,
        // which in turn feeds the details presenter.
        this.dataRepositoryProvider = new Factory<DataRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DataRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Not cached on its own; each get() makes a new OffersRepositoryImpl.
        this.offersRepositoryImplProvider = OffersRepositoryImpl_Factory.create(dataRepositoryProvider);
        // The OffersRepository chosen by OfferModule is cached here, once per component.
        this.offersRepositoryProvider =
                DoubleCheck.provider(
                        OfferModule_OffersRepositoryFactory.create(builder.offerModule, offersRepositoryImplProvider));
        // Both schedulers are passed to the use case factory, which decides how they are used.
        this.workerSchedulerProvider = new Factory<Scheduler>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Scheduler get() {
                return Preconditions.checkNotNull(
                        appComponent.workerScheduler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.mainSchedulerProvider = new Factory<Scheduler>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Scheduler get() {
                return Preconditions.checkNotNull(
                        appComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The use case is cached per component and built from the OfferModule the builder supplied
        // or defaulted, the cached repository and the two schedulers.
        this.getOfferDetailsDataUseCaseProvider =
                DoubleCheck.provider(
                        OfferModule_GetOfferDetailsDataUseCaseFactory.create(
                                builder.offerModule, offersRepositoryProvider, workerSchedulerProvider, mainSchedulerProvider));
        // The presentable mapper comes from the AppComponent rather than from a module of this
        // component.
        this.priorityOfferPresentableMapperProvider = new Factory<PriorityOfferPresentableMapper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PriorityOfferPresentableMapper get() {
                return Preconditions.checkNotNull(
                        appComponent.priorityOfferPresentableMapper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Cached concrete details presenter, built with a no-op members injector from the use
        // case, mapper and shared tracker providers; see
        // PriorityOfferDetailsPresenter_Factory.get().
        this.priorityOfferDetailsPresenterProvider =
                DoubleCheck.provider(
                        PriorityOfferDetailsPresenter_Factory.create(
                                MembersInjectors.<PriorityOfferDetailsPresenter>noOp(),
                                getOfferDetailsDataUseCaseProvider,
                                priorityOfferPresentableMapperProvider,
                                trackerProvider));
        // Exposed as PriorityOfferDetailsMvp.Presenter through the PriorityOffersModule factory
        // and cached a second time, so the module factory runs at most once per component.
        this.priorityOfferDetailsPresenterProvider2 =
                DoubleCheck.provider(
                        PriorityOffersModule_PriorityOfferDetailsPresenterFactory.create(
                                builder.priorityOffersModule, priorityOfferDetailsPresenterProvider));
        // Picasso and FormattingHelper are used only by the widget injector.
        this.picassoProvider = new Factory<Picasso>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Picasso get() {
                return Preconditions.checkNotNull(
                        appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.formattingHelperProvider = new Factory<FormattingHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public FormattingHelper get() {
                return Preconditions.checkNotNull(
                        appComponent.formattingHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Built last because it needs the details presenter, Picasso and FormattingHelper
        // providers to exist already.
        this.priorityOfferDetailsWidgetMembersInjector =
                PriorityOfferDetailsWidget_MembersInjector.create(
                        priorityOfferDetailsPresenterProvider2, picassoProvider, formattingHelperProvider);
    }

    /**
     * Fills the fields of an activity that already exists; this component does not create
     * activities.
     */
    @Override
    public void inject(PriorityOffersListActivity activity) {
        priorityOffersListActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Injecting several widgets through one component gives them all the same cached presenter
     * object.
     */
    @Override
    public void inject(PriorityOfferDetailsWidget view) {
        priorityOfferDetailsWidgetMembersInjector.injectMembers(view);
    }

    /**
     * Collects the inputs for one component. Setters reject null at once through
     * Preconditions.checkNotNull, and each can be called again to replace a value before build().
     */
    public static final class Builder {
        private PriorityOffersModule priorityOffersModule;
        private OfferModule offerModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Modules left unset get default instances, but the AppComponent has no default, so
         * build() fails without it. Each call to build() creates a separate component with its own
         * cached objects.
         */
        public PriorityOffersComponent build() {
            if (priorityOffersModule == null) {
                this.priorityOffersModule = new PriorityOffersModule();
            }
            if (offerModule == null) {
                this.offerModule = new OfferModule();
            }
            // Example: builder().build() with no appComponent call throws IllegalStateException
            // whose message is AppComponent's canonical name followed by " must be set".
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPriorityOffersComponent(this);
        }

        /**
         * Optional: replaces the default PriorityOffersModule that build() would otherwise create.
         */
        public Builder priorityOffersModule(
                PriorityOffersModule priorityOffersModule) {
            this.priorityOffersModule = Preconditions.checkNotNull(priorityOffersModule);
            return this;
        }

        /**
         * Optional as well; a null argument throws at once rather than at build().
         */
        public Builder offerModule(OfferModule offerModule) {
            this.offerModule = Preconditions.checkNotNull(offerModule);
            return this;
        }

        /**
         * Required before build(); every app-wide provider in initialize reads from this
         * AppComponent.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
