/*
 * Assembles the store screen's dependency graph. Most dependencies come from a parent AppComponent
 * through small providers, while the store presenter is built locally and kept as one instance per
 * component. Builder collects the AppComponent and an optional StoreModule, and build checks them.
 * The constructor then runs initialize, which wires every provider, in dependency order, into one
 * members injector. inject fills a StoreActivity's fields from that injector.
 */
package com.welvenor.android.disu.stores;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.banners.BannerUIController;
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
import com.welvenor.android.disu.services.auth.AuthSessionController;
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

import javax.inject.Provider;

@SuppressWarnings({"PMD.ExcessiveImports"}) public final class DaggerStoreComponent implements StoreComponent {
  // Each provider field is assigned exactly once in initialize and only read afterwards.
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
  private Provider<AuthSessionController> authSessionControllerProvider;
  private Provider<LocationController> locationControllerProvider;
  private Provider<SubscriptionsController> subscriptionsControllerProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<DataRepository> dataRepositoryProvider;
  private Provider<LocaleController> localeControllerProvider;
  // Unscoped, so each get() builds a new StorePresenterImpl; caching happens only in
  // storePresenterProvider.
  private Provider<StorePresenterImpl> storePresenterImplProvider;
  // Wrapped in DoubleCheck, so every activity injected through this component receives the same
  // presenter.
  private Provider<StorePresenter> storePresenterProvider;
  private Provider<BannerUIController> bannerUiControllerProvider;
  private Provider<Picasso> picassoProvider;
  // Built last in initialize because it consumes fifteen of the providers above.
  private MembersInjector<StoreActivity> storeActivityMembersInjector;

  // Private, so instances come only from Builder.build, which has already checked for an
  // AppComponent.
  private DaggerStoreComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each create call receives the provider field values as they are at that moment,
  // so storePresenterImplProvider must follow its seven inputs, and the members injector must
  // follow all fifteen of its providers; a field still null when passed would stay null inside the
  // consumer.
  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.appComponent into its own field and calls the matching
    // component method on every get(), so nothing is cached here; a null return throws
    // NullPointerException with the message shown.
    this.appContainerProvider = new Factory<AppContainer>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppContainer get() {
        return Preconditions.checkNotNull(
            appComponent.appContainer(), "Cannot return null from a non-@Nullable component method");
      }
    };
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
    this.authSessionControllerProvider = new Factory<AuthSessionController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AuthSessionController get() {
        return Preconditions.checkNotNull(
            appComponent.authSessionController(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.locationControllerProvider = new Factory<LocationController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocationController get() {
        return Preconditions.checkNotNull(
            appComponent.locationController(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.subscriptionsControllerProvider = new Factory<SubscriptionsController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SubscriptionsController get() {
        return Preconditions.checkNotNull(
            appComponent.subscriptionsController(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.trackerProvider = new Factory<Tracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Tracker get() {
        return Preconditions.checkNotNull(
            appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dataRepositoryProvider = new Factory<DataRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataRepository get() {
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.localeControllerProvider = new Factory<LocaleController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocaleController get() {
        return Preconditions.checkNotNull(
            appComponent.localeController(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // noOp() means no field injection follows construction; the same tutorialControllerProvider
    // also feeds the activity, and each use calls appComponent.tutorialController() separately.
    this.storePresenterImplProvider = StorePresenterImpl_Factory.create(
        MembersInjectors.<StorePresenterImpl>noOp(),
        authSessionControllerProvider,
        locationControllerProvider,
        subscriptionsControllerProvider,
        trackerProvider,
        dataRepositoryProvider,
        localeControllerProvider,
        tutorialControllerProvider);
    // The builder's StoreModule binds the implementation to the StorePresenter interface;
    // DoubleCheck creates it on the first get(), then returns that same result, locking against
    // concurrent first calls.
    this.storePresenterProvider = DoubleCheck.provider(StoreModule_StorePresenterFactory.create(builder.storeModule, storePresenterImplProvider));
    // BannerUIController and Picasso also come from the parent component, fetched again on each
    // get().
    this.bannerUiControllerProvider = new Factory<BannerUIController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BannerUIController get() {
        return Preconditions.checkNotNull(
            appComponent.bannerUiController(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.picassoProvider = new Factory<Picasso>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Picasso get() {
        return Preconditions.checkNotNull(
            appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The injector keeps these providers and reads each one only when injectMembers runs, not now.
    this.storeActivityMembersInjector = StoreActivity_MembersInjector.create(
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
        storePresenterProvider,
        bannerUiControllerProvider,
        picassoProvider);
  }

  // Each call fills the activity's fields again: the presenter is the shared instance, and the
  // rest are whatever the AppComponent returns at that moment.
  @Override
  public void inject(StoreActivity activity) {
    storeActivityMembersInjector.injectMembers(activity);
  }

  // Collects the component's two inputs; only the AppComponent is required.
  public static final class Builder {
    private StoreModule storeModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing StoreModule is replaced by a default one, but a missing AppComponent throws, since
     * every parent-backed provider reads from it. For example, builder().build() with no
     * appComponent call throws IllegalStateException naming AppComponent, while
     * builder().appComponent(app).build() succeeds with a new StoreModule.
     */
    public StoreComponent build() {
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreComponent(this);
    }

    public Builder storeModule(StoreModule storeModule) {
      // A null argument throws NullPointerException at once, so an explicitly passed null never
      // reaches build; calling again replaces the earlier module.
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as storeModule, but this call must happen before build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
