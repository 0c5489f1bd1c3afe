/*
 * Builds the search screen's dependency graph and injects it into SearchActivity and
 * SearchTabFragment. The Builder collects a required AppComponent and an optional SearchModule,
 * and build() hands them to the constructor, which wires every provider once in initialize. Most
 * providers are anonymous Factories that forward each get() to an AppComponent accessor and reject
 * null. The two presenters are built from their Impl factories through SearchModule and wrapped in
 * DoubleCheck, so each is created once per component and then shared. The inject methods pass
 * targets to members injectors assembled from these providers.
 */
package com.welvenor.android.disu.search;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.notifications.SubscriptionsController;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {

    /**
     * Every provider and injector field is assigned exactly once, in initialize, and never
     * reassigned.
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

    private Provider<SubscriptionsController> subscriptionsControllerProvider;

    private Provider<Tracker> trackerProvider;

    private Provider<DataRepository> dataRepositoryProvider;

    /**
     * Read only by the SearchModule presenter factory below, so the Impl reaches callers only
     * through searchPresenterProvider.
     */
    private Provider<SearchPresenterImpl> searchPresenterImplProvider;

    /**
     * The DoubleCheck wrapper creates the SearchPresenter on the first get() and returns that same
     * instance for the rest of this component's life.
     */
    private Provider<SearchPresenter> searchPresenterProvider;

    private Provider<Picasso> picassoProvider;

    /**
     * Holds fourteen providers, twelve forwarding to AppComponent plus the scoped presenter and
     * Picasso.
     */
    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private Provider<LocationController> locationControllerProvider;

    private Provider<LocaleController> localeControllerProvider;

    private Provider<SearchTabPresenterImpl> searchTabPresenterImplProvider;

    private Provider<SearchTabPresenter> searchTabPresenterProvider;

    private MembersInjector<SearchTabFragment> searchTabFragmentMembersInjector;

    /**
     * Reached only from Builder.build, which has already checked appComponent; the assert runs
     * only when assertions are enabled.
     */
    private DaggerSearchComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point: set appComponent on the returned Builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters, because each create call receives the provider fields'
     * current values. Moving a forwarding factory below a create call that uses it would pass null
     * into that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.appContainerProvider = new Factory<AppContainer>() {
            // Copies builder.appComponent when the factory is created, so the factory does not
            // depend on the Builder afterwards; build() has already ensured it is non-null.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppContainer get() {
                // Nothing is cached here, so each get() calls the accessor again; a null result
                // makes Preconditions.checkNotNull throw a NullPointerException with this message.
                return Preconditions.checkNotNull(
                        appComponent.appContainer(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Repeats the forwarding pattern above for another AppComponent accessor, as do the later
        // anonymous factories.
        this.trackingSessionControllerProvider = new Factory<TrackingSessionController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public TrackingSessionController get() {
                return Preconditions.checkNotNull(
                        appComponent.trackingSessionController(),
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

        // Picks its LongPreference by AppComponent accessor, not by type, so the instance returned
        // is the one lastSeenDeprecatedDialog() exposes.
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
                return Preconditions.checkNotNull(
                        appComponent.paidTracker(),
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

        this.subscriptionsControllerProvider = new Factory<SubscriptionsController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SubscriptionsController get() {
                return Preconditions.checkNotNull(
                        appComponent.subscriptionsController(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.trackerProvider = new Factory<Tracker>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Tracker get() {
                return Preconditions.checkNotNull(
                        appComponent.tracker(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.dataRepositoryProvider = new Factory<DataRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DataRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.dataRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs the subscriptions, tracker, data repository and tutorial providers, all of which
        // are assigned above this line.
        this.searchPresenterImplProvider = SearchPresenterImpl_Factory
                .create(
                        subscriptionsControllerProvider,
                        trackerProvider,
                        dataRepositoryProvider,
                        tutorialControllerProvider);

        // Reads builder.searchModule, which build() fills with a default when unset, so it is
        // non-null here.
        this.searchPresenterProvider = DoubleCheck
                .provider(
                        SearchModule_SearchPresenterFactory
                                .create(builder.searchModule, searchPresenterImplProvider));

        // Placed before the activity injector, which needs it, and reused later by the tab
        // fragment injector.
        this.picassoProvider = new Factory<Picasso>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Picasso get() {
                return Preconditions.checkNotNull(
                        appComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each injectMembers call draws fresh values from the forwarding factories but the same
        // SearchPresenter from the DoubleCheck wrapper.
        this.searchActivityMembersInjector = SearchActivity_MembersInjector
                .create(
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
                        searchPresenterProvider,
                        picassoProvider);

        // Only the tab presenter uses this provider and the locale provider below.
        this.locationControllerProvider = new Factory<LocationController>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LocationController get() {
                return Preconditions.checkNotNull(
                        appComponent.locationController(),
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

        // Combines location and locale providers; like the activity presenter, it reaches
        // fragments only through the scoped wrapper.
        this.searchTabPresenterImplProvider = SearchTabPresenterImpl_Factory
                .create(locationControllerProvider, localeControllerProvider);

        // All SearchTabFragment instances injected by this component share one SearchTabPresenter,
        // created on first use.
        this.searchTabPresenterProvider = DoubleCheck
                .provider(SearchModule_SearchTabPresenterFactory
                        .create(builder.searchModule, searchTabPresenterImplProvider));

        // Receives the same picassoProvider object as the activity injector, so both forward to
        // the same AppComponent accessor.
        this.searchTabFragmentMembersInjector = SearchTabFragment_MembersInjector
                .create(searchTabPresenterProvider, picassoProvider);
    }

    /**
     * Delegates to the activity injector; the injected members are set only once this has been
     * called.
     */
    @Override
    public void inject(SearchActivity activity) {
        searchActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Gives every fragment injected here the shared tab presenter.
     */
    @Override
    public void inject(SearchTabFragment fragment) {
        searchTabFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Both fields stay null until a setter is called; the setters reject null immediately.
     */
    public static final class Builder {
        private SearchModule searchModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fills a missing searchModule with a new SearchModule and stores it on this Builder, so a
         * later build() reuses it. A missing appComponent throws IllegalStateException naming the
         * AppComponent class. Each call builds a new component with its own scoped presenters.
         */
        public SearchComponent build() {
            if (searchModule == null) {
                this.searchModule = new SearchModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchComponent(this);
        }

        public Builder searchModule(SearchModule searchModule) {
            // A null argument throws here instead of falling back to the default, so to get the
            // default, do not call this setter at all.
            this.searchModule = Preconditions.checkNotNull(searchModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails at once, not later in build(); the method returns this so
            // calls can be chained.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
