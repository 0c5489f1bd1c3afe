/*
 * Wires the category screen's object graph. initialize builds one provider per dependency taken
 * from the parent AppComponent, derives the presenter providers from the repository provider, and
 * bundles the lot into the members injector that inject applies to a CategoryFilterActivity.
 * Instances come only through Builder, which requires an AppComponent and creates a default
 * CategoryModule when none is given. The presenter provider is wrapped in DoubleCheck, so every
 * injection through one component shares a single presenter, while the AppComponent-backed
 * providers ask the parent component again on each get.
 */
package com.welvenor.android.disu.categories;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.sync.SyncController;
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

public final class DaggerCategoryComponent implements CategoryComponent {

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
    private Provider<Picasso> picassoProvider;
    private Provider<DataRepository> dataRepositoryProvider;
    private Provider<CategoryFilterPresenterImpl> categoryFilterPresenterImplProvider;
    private Provider<CategoryFilterPresenter> categoryFilterPresenterProvider;
    private MembersInjector<CategoryFilterActivity> categoryFilterActivityMembersInjector;

    /**
     * Private, so Builder.build is the only way in, and it has already checked that appComponent
     * is set.
     */
    private DaggerCategoryComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each provider must be assigned before it is passed to a later
     * create call, since that call captures the field's current value. Moving the repository
     * provider below the presenter factory would hand the factory null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each anonymous Factory copies builder.appComponent into its own field when it is
        // constructed here. On every get it forwards to the matching component method and throws
        // NullPointerException with the message if the parent returns null; nothing is cached at
        // this level.
        this.appContainerProvider =
                new Factory<AppContainer>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AppContainer get() {
                        return Preconditions.checkNotNull(
                                appComponent.appContainer(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.trackingSessionControllerProvider =
                new Factory<TrackingSessionController>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public TrackingSessionController get() {
                        return Preconditions.checkNotNull(
                                appComponent.trackingSessionController(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.tutorialControllerProvider =
                new Factory<TutorialController>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public TutorialController get() {
                        return Preconditions.checkNotNull(
                                appComponent.tutorialController(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.userControllerProvider =
                new Factory<UserController>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserController get() {
                        return Preconditions.checkNotNull(
                                appComponent.userController(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.syncControllerProvider =
                new Factory<SyncController>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SyncController get() {
                        return Preconditions.checkNotNull(
                                appComponent.syncController(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.geofenceControllerProvider =
                new Factory<GeofenceController>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public GeofenceController get() {
                        return Preconditions.checkNotNull(
                                appComponent.geofenceController(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.loyaltyPointsControllerProvider =
                new Factory<LoyaltyPointsController>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public LoyaltyPointsController get() {
                        return Preconditions.checkNotNull(
                                appComponent.loyaltyPointsController(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.updateTutorialControllerProvider =
                new Factory<UpdateTutorialController>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UpdateTutorialController get() {
                        return Preconditions.checkNotNull(
                                appComponent.updateTutorialController(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The LongPreference comes from the parent's lastSeenDeprecatedDialog method, which is why
        // this field carries that name rather than the type's.
        this.lastSeenDeprecatedDialogProvider =
                new Factory<LongPreference>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public LongPreference get() {
                        return Preconditions.checkNotNull(
                                appComponent.lastSeenDeprecatedDialog(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.deviceTypeProvider =
                new Factory<DeviceType>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DeviceType get() {
                        return Preconditions.checkNotNull(
                                appComponent.deviceType(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.paidTrackerProvider =
                new Factory<PaidTracker>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PaidTracker get() {
                        return Preconditions.checkNotNull(
                                appComponent.paidTracker(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.apiVersionControllerProvider =
                new Factory<ApiVersionController>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ApiVersionController get() {
                        return Preconditions.checkNotNull(
                                appComponent.apiVersionController(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.picassoProvider =
                new Factory<Picasso>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Picasso get() {
                        return Preconditions.checkNotNull(
                                appComponent.picasso(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Of all the parent-backed providers, only this one feeds the presenter factory below; the
        // others go straight to the activity's members injector.
        this.dataRepositoryProvider =
                new Factory<DataRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DataRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.dataRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Unscoped: each get on this factory builds a new presenter with a fresh repository
        // lookup.
        this.categoryFilterPresenterImplProvider =
                CategoryFilterPresenterImpl_Factory.create(dataRepositoryProvider);
        // DoubleCheck keeps the first presenter returned by the module factory and hands back that
        // same instance on later calls, in a thread-safe way. This matches the PerActivity scope
        // on the module method and means the implementation factory runs at most once per
        // component.
        this.categoryFilterPresenterProvider =
                DoubleCheck.provider(
                        CategoryModule_CategoryFilterPresenterFactory.create(
                                builder.categoryModule, categoryFilterPresenterImplProvider));
        // Arguments are matched by position to the parameters of the injector's create method, so
        // reordering them changes which dependency each member receives.
        this.categoryFilterActivityMembersInjector =
                CategoryFilterActivity_MembersInjector.create(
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
                        categoryFilterPresenterProvider);
    }

    /**
     * Fills the activity's injected members from the providers above; injecting twice through one
     * component yields the same presenter both times because of the DoubleCheck wrapper.
     */
    @Override
    public void inject(CategoryFilterActivity activity) {
        categoryFilterActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the parent component and an optional module; both setters reject null at once
     * through checkNotNull, and build checks that the required part is present.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private CategoryModule categoryModule;

        private Builder() {}

        /**
         * A missing CategoryModule is replaced by a new one, since that class holds no fields. A
         * missing AppComponent is an error, because every external dependency, the repository
         * included, is read from it.
         */
        public CategoryComponent build() {
            if (categoryModule == null) {
                this.categoryModule = new CategoryModule();
            }
            if (appComponent == null) {
                // The message is AppComponent's canonical class name followed by " must be set".
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                                                + " must be set");
            }
            return new DaggerCategoryComponent(this);
        }

        /**
         * Optional; passing null throws NullPointerException here rather than at build.
         */
        public Builder categoryModule(CategoryModule categoryModule) {
            this.categoryModule = Preconditions.checkNotNull(categoryModule);
            return this;
        }

        /**
         * Required before build; returns the builder so calls can be chained.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
