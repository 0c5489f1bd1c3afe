/*
 * Wires the dependencies of the location screens. Every object borrowed from AppComponent is
 * wrapped in a small factory that asks AppComponent afresh on each get() and refuses null. The two
 * presenters are assembled from those factories and memoised, and two members injectors then fill
 * a LocationsFragment or a LocationEditActivity. Builder.build creates the component after
 * checking that an AppComponent was supplied, the constructor runs initialize once, and the inject
 * methods only delegate to the injectors prepared there. Each built component owns its own
 * memoised presenters, so two builds yield two separate pairs.
 */
package com.welvenor.android.disu.location;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.services.google.GoogleApiService;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.sync.SyncController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tracking.TrackingSessionController;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.update.UpdateTutorialController;
import com.welvenor.android.disu.user.UserController;
import com.welvenor.android.disu.user.UserLocationsController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "PMD.MethodNamingConventions",
    "PMD.UselessParentheses",
    "PMD.LocalVariableCouldBeFinal",
    "PMD.UseVarargs"
})
public final class DaggerLocationComponent implements LocationComponent {

  // Created at the end of initialize and never reassigned, so they are non-null whenever a
  // component exists and an inject method reads them.
  private MembersInjector<LocationEditActivity> locationEditActivityMembersInjector;
  private MembersInjector<LocationsFragment> locationsFragmentMembersInjector;

  // Set once in initialize. The order of assignment there matters, because later factories are
  // handed these fields as they stand at that moment.
  private Provider<SyncController> syncControllerProvider;
  private Provider<DeviceType> deviceTypeProvider;
  private Provider<ApiVersionController> apiVersionControllerProvider;
  private Provider<GeofenceController> geofenceControllerProvider;
  private Provider<PaidTracker> paidTrackerProvider;
  private Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;
  private Provider<TutorialController> tutorialControllerProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<LongPreference> lastSeenDeprecatedDialogProvider;
  private Provider<UpdateTutorialController> updateTutorialControllerProvider;
  private Provider<UserController> userControllerProvider;
  private Provider<LocaleController> localeControllerProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<UserLocationsController> userLocationsControllerProvider;
  private Provider<LocationController> locationControllerProvider;
  private Provider<GoogleApiService> googleApiServiceProvider;
  private Provider<LocationsPresenterImpl> locationsPresenterImplProvider;
  private Provider<LocationsPresenter> locationsPresenterProvider;
  private Provider<LocationEditPresenterImpl> locationEditPresenterImplProvider;
  private Provider<LocationEditPresenter> locationEditPresenterProvider;
  private Provider<AppContainer> appContainerProvider;
  private Provider<TrackingSessionController> trackingSessionControllerProvider;

  // Only Builder.build calls this, after it has filled in locationModule and rejected a missing
  // appComponent.
  private DaggerLocationComponent(Builder builder) {
    // The assert runs only when the JVM has assertions enabled. Otherwise a null builder fails
    // inside initialize, on its first read of builder.appComponent.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds the graph in dependency order: AppComponent bridges first, then the presenter factories
  // that take them, then the injectors that take the presenters. Moving a create call above the
  // assignment of a provider it uses would pass that field while it is still null.
  @SuppressWarnings("MethodLength")
  private void initialize(final Builder builder) {

    // Each bridge copies builder.appComponent into its own field when it is created, and on every
    // get() it calls the matching AppComponent method. Preconditions.checkNotNull turns a null
    // answer into a NullPointerException carrying the given message. Nothing is cached at this
    // level, so repeated gets return whatever AppComponent returns each time.
    this.userControllerProvider = new Factory<UserController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserController get() {
        return Preconditions.checkNotNull(
            appComponent.userController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    // Shared: it is used by the locations presenter factory and again by the edit activity
    // injector, as is the user controller bridge above.
    this.tutorialControllerProvider = new Factory<TutorialController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TutorialController get() {
        return Preconditions.checkNotNull(
            appComponent.tutorialController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    // Used only by the locations presenter factory, like the event bus bridge below.
    this.googleApiServiceProvider = new Factory<GoogleApiService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public GoogleApiService get() {
        return Preconditions.checkNotNull(
            appComponent.googleApiService(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    // The location controller, the user-locations controller, the tracker and the locale
    // controller all feed both presenter factories.
    this.locationControllerProvider = new Factory<LocationController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocationController get() {
        return Preconditions.checkNotNull(
            appComponent.locationController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.userLocationsControllerProvider = new Factory<UserLocationsController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserLocationsController get() {
        return Preconditions.checkNotNull(
            appComponent.userLocationsController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.eventBusProvider = new Factory<EventBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            appComponent.eventBus(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.trackerProvider = new Factory<Tracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Tracker get() {
        return Preconditions.checkNotNull(
            appComponent.tracker(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.localeControllerProvider = new Factory<LocaleController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocaleController get() {
        return Preconditions.checkNotNull(
            appComponent.localeController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    // Passes the eight providers positionally, so their order must match the order that factory
    // expects.
    this.locationsPresenterImplProvider = LocationsPresenterImpl_Factory.create(
        userControllerProvider,
        tutorialControllerProvider,
        googleApiServiceProvider,
        locationControllerProvider,
        userLocationsControllerProvider,
        eventBusProvider,
        trackerProvider,
        localeControllerProvider
    );

    // DoubleCheck memoises. The first get() runs the module method on a fresh
    // LocationsPresenterImpl, and every later get() on this component returns that same presenter.
    // Locking ensures that concurrent first calls still create only one.
    this.locationsPresenterProvider = DoubleCheck.provider(
        LocationModule_LocationsPresenterFactory.create(
            builder.locationModule,
            this.locationsPresenterImplProvider
        ));

    // The fragment's injector needs only the memoised presenter. Injecting two fragments through
    // one component therefore gives both of them the same presenter.
    this.locationsFragmentMembersInjector = LocationsFragment_MembersInjector.create(
        locationsPresenterProvider
    );

    // From here to apiVersionControllerProvider, ten bridges serve only the edit activity injector
    // and none of the presenters.
    this.appContainerProvider = new Factory<AppContainer>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppContainer get() {
        return Preconditions.checkNotNull(
            appComponent.appContainer(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.trackingSessionControllerProvider = new Factory<TrackingSessionController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TrackingSessionController get() {
        return Preconditions.checkNotNull(
            appComponent.trackingSessionController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.syncControllerProvider = new Factory<SyncController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SyncController get() {
        return Preconditions.checkNotNull(
            appComponent.syncController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.geofenceControllerProvider = new Factory<GeofenceController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public GeofenceController get() {
        return Preconditions.checkNotNull(
            appComponent.geofenceController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.loyaltyPointsControllerProvider = new Factory<LoyaltyPointsController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LoyaltyPointsController get() {
        return Preconditions.checkNotNull(
            appComponent.loyaltyPointsController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.updateTutorialControllerProvider = new Factory<UpdateTutorialController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UpdateTutorialController get() {
        return Preconditions.checkNotNull(
            appComponent.updateTutorialController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.lastSeenDeprecatedDialogProvider = new Factory<LongPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LongPreference get() {
        return Preconditions.checkNotNull(
            appComponent.lastSeenDeprecatedDialog(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.deviceTypeProvider = new Factory<DeviceType>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DeviceType get() {
        return Preconditions.checkNotNull(
            appComponent.deviceType(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.paidTrackerProvider = new Factory<PaidTracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PaidTracker get() {
        return Preconditions.checkNotNull(
            appComponent.paidTracker(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    this.apiVersionControllerProvider = new Factory<ApiVersionController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiVersionController get() {
        return Preconditions.checkNotNull(
            appComponent.apiVersionController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };

    // Reuses four bridges already built for the locations presenter, so both presenters reach
    // AppComponent through the same factory objects.
    this.locationEditPresenterImplProvider = LocationEditPresenterImpl_Factory.create(
        userLocationsControllerProvider,
        locationControllerProvider,
        trackerProvider,
        localeControllerProvider
    );

    // Memoised the same way, giving one LocationEditPresenter per component.
    this.locationEditPresenterProvider = DoubleCheck.provider(
        LocationModule_LocationEditPresenterFactory.create(
            builder.locationModule,
            this.locationEditPresenterImplProvider
        ));

    // Takes thirteen providers, passed positionally. The first twelve come straight from
    // AppComponent, and only the last, the edit presenter, is built by this component.
    this.locationEditActivityMembersInjector = LocationEditActivity_MembersInjector.create(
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
        locationEditPresenterProvider
    );
  }

  // Both inject overloads hand the target to the injector built in initialize, which decides what
  // gets assigned.
  @Override
  public void inject(LocationsFragment locationsFragment) {
    locationsFragmentMembersInjector.injectMembers(locationsFragment);
  }

  @Override
  public void inject(LocationEditActivity locationEditActivity) {
    locationEditActivityMembersInjector.injectMembers(locationEditActivity);
  }

  // Collects the two inputs for build. Both stay null until they are set, or, for locationModule,
  // until build supplies a default.
  public static final class Builder {
    private LocationModule locationModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing LocationModule is replaced by a new default one, but a missing AppComponent ends
     * with an IllegalStateException naming that class. Every call returns a new component, so
     * calling build twice gives two independent sets of presenters.
     */
    public LocationComponent build() {
      if (this.locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationComponent(this);
    }

    
    /**
     * Rejects null at once with a NullPointerException, so null cannot be used to fall back on the
     * default module. Returns this for chaining.
     */
    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    
    /**
     * Applies the same null rejection, so build's IllegalStateException can only occur when this
     * setter was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
