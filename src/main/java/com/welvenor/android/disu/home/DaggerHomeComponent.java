/*
 * Assembles the HomeActivity dependency graph on top of an AppComponent and a HomeModule. The
 * Builder collects both, creates a default HomeModule when none was given and refuses to build
 * without an AppComponent. The constructor then runs initialize once, and initialize fills every
 * provider field. Most providers forward each get call to the matching AppComponent accessor and
 * reject a null result. The shopping list controller and the home presenter are wrapped in
 * DoubleCheck, so each is created once per component. inject hands a HomeActivity to the members
 * injector that initialize builds last.
 */
package com.welvenor.android.disu.home;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.facebook.FacebookDeferredLinkHandler;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.shoppinglist.ShoppingListController;
import com.welvenor.android.disu.shoppinglist.ShoppingListController_Factory;
import com.welvenor.android.disu.sync.SyncController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tracking.TrackingSessionController;
import com.welvenor.android.disu.tracking.oewa.OEWATracker;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.update.UpdateTutorialController;
import com.welvenor.android.disu.user.UserController;
import com.welvenor.android.disu.user.UserLocationsController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Every provider field, and the members injector, is written only by initialize, which runs once
   * from the constructor, so these fields stay fixed for the life of the component.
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

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<LocationController> locationControllerProvider;

  private Provider<UserLocationsController> userLocationsControllerProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<IntPreference> numberOfUnseenNotificationsPreferenceProvider;

  private Provider<BooleanPreference> displayRateAppDialogPreferenceProvider;

  private Provider<LongPreference> lastRateAppDialogTimestampPreferenceProvider;

  private Provider<LongPreference> lastNewAppVersionTimestampPreferenceProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<BooleanPreference> shouldShoppingListRefreshPrefProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<FormattingHelper> formattingHelperProvider;

  private Provider<ShoppingListController> shoppingListControllerProvider;

  /**
   * Not wrapped in DoubleCheck; the presenter is cached one level up, in homePresenterProvider.
   */
  private Provider<HomePresenterImpl> homePresenterImplProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<OEWATracker> oewaTrackerProvider;

  private Provider<FacebookDeferredLinkHandler> facebookDeferredAppLinkHandlerProvider;

  /**
   * Receives all fifteen providers the activity needs and is created at the end of initialize.
   */
  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  /**
   * Only build calls this, after it has checked that the AppComponent is set.
   */
  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields' current values, so a provider must
   * be assigned above the line that passes it on. Moving shoppingListControllerProvider below
   * homePresenterImplProvider, for example, would hand a null to HomePresenterImpl_Factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent into its own field when created and calls
    // the accessor on every get, so instance reuse follows whatever the AppComponent returns; a
    // null result throws NullPointerException with the shown message.
    this.appContainerProvider = new Factory<AppContainer>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppContainer get() {
        return Preconditions.checkNotNull(
            appComponent.appContainer(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Like appContainerProvider, this provider feeds only the activity injector, as do the sync,
    // geofence, loyalty, update tutorial, deprecated dialog, device type, paid tracker and API
    // version providers below.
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
    // Shared: both HomePresenterImpl and the activity injector receive this provider.
    this.tutorialControllerProvider = new Factory<TutorialController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TutorialController get() {
        return Preconditions.checkNotNull(
            appComponent.tutorialController(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Goes to three consumers: the shopping list controller, the presenter and the activity.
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
    // The only LongPreference passed to the activity injector, so its slot there cannot be
    // confused with the two timestamp preferences given to the presenter.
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
    // Used by the shopping list controller and the presenter, but not by the activity.
    this.dataRepositoryProvider = new Factory<DataRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataRepository get() {
        return Preconditions.checkNotNull(
            appComponent.dataRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The tracker, location, user locations, unseen notification count, rate dialog and app
    // version providers from here on feed only HomePresenterImpl.
    this.trackerProvider = new Factory<Tracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Tracker get() {
        return Preconditions.checkNotNull(
            appComponent.tracker(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.locationControllerProvider = new Factory<LocationController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocationController get() {
        return Preconditions.checkNotNull(
            appComponent.locationController(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userLocationsControllerProvider = new Factory<UserLocationsController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserLocationsController get() {
        return Preconditions.checkNotNull(
            appComponent.userLocationsController(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Shared by the shopping list controller and the presenter.
    this.eventBusProvider = new Factory<EventBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            appComponent.eventBus(),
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
    this.displayRateAppDialogPreferenceProvider = new Factory<BooleanPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BooleanPreference get() {
        return Preconditions.checkNotNull(
            appComponent.displayRateAppDialogPreference(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // This provider and the next one have the same type, so swapping their positions in the
    // HomePresenterImpl_Factory call still compiles but binds each preference to the other's
    // parameter.
    this.lastRateAppDialogTimestampPreferenceProvider = new Factory<LongPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LongPreference get() {
        return Preconditions.checkNotNull(
            appComponent.lastRateAppDialogTimestampPreference(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.lastNewAppVersionTimestampPreferenceProvider = new Factory<LongPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LongPreference get() {
        return Preconditions.checkNotNull(
            appComponent.lastNewAppVersionTimestampPreference(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Resources, the refresh flag and SharedPreferences below are consumed only by the shopping
    // list controller.
    this.resourcesProvider = new Factory<Resources>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(
            appComponent.resources(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.shouldShoppingListRefreshPrefProvider = new Factory<BooleanPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BooleanPreference get() {
        return Preconditions.checkNotNull(
            appComponent.shouldShoppingListRefreshPref(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(
            appComponent.sharedPreferences(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Shared by the shopping list controller and the presenter.
    this.formattingHelperProvider = new Factory<FormattingHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FormattingHelper get() {
        return Preconditions.checkNotNull(
            appComponent.formattingHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck keeps the first controller it builds and returns it on every later get, and
    // locks so that concurrent first calls still yield one instance. The noOp members injector
    // means no fields are injected after construction. The provider must exist before
    // homePresenterImplProvider, which takes it as an argument.
    this.shoppingListControllerProvider =
        DoubleCheck.provider(
            ShoppingListController_Factory.create(
                MembersInjectors.<ShoppingListController>noOp(),
                userControllerProvider,
                dataRepositoryProvider,
                resourcesProvider,
                shouldShoppingListRefreshPrefProvider,
                sharedPreferencesProvider,
                eventBusProvider,
                formattingHelperProvider));
    // Arguments are matched by position to HomePresenterImpl_Factory.create, so their order must
    // follow that method's parameters.
    this.homePresenterImplProvider =
        HomePresenterImpl_Factory.create(
            dataRepositoryProvider,
            trackerProvider,
            locationControllerProvider,
            userLocationsControllerProvider,
            eventBusProvider,
            userControllerProvider,
            tutorialControllerProvider,
            numberOfUnseenNotificationsPreferenceProvider,
            displayRateAppDialogPreferenceProvider,
            lastRateAppDialogTimestampPreferenceProvider,
            lastNewAppVersionTimestampPreferenceProvider,
            shoppingListControllerProvider,
            formattingHelperProvider);
    // Uses the builder's HomeModule, defaulted in build when none was set, and caches the
    // presenter it returns, so every get within this component yields the same HomePresenter.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomeModule_HomePresenterFactory.create(builder.homeModule, homePresenterImplProvider));
    // The OEWA tracker and the Facebook deferred link handler go only to the activity injector, so
    // they only need to be assigned before the last step.
    this.oewaTrackerProvider = new Factory<OEWATracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OEWATracker get() {
        return Preconditions.checkNotNull(
            appComponent.oewaTracker(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.facebookDeferredAppLinkHandlerProvider = new Factory<FacebookDeferredLinkHandler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FacebookDeferredLinkHandler get() {
        return Preconditions.checkNotNull(
            appComponent.facebookDeferredAppLinkHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Created last because it needs every provider above; the fifteen arguments are positional and
    // must follow the parameter order of HomeActivity_MembersInjector.create.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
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
            homePresenterProvider,
            oewaTrackerProvider,
            facebookDeferredAppLinkHandlerProvider);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    // Activities injected through this component share the one cached HomePresenter, while the
    // other dependencies come from the AppComponent accessors.
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  /**
   * Obtained only through builder(). Both setters return the builder for chaining and reject null
   * with NullPointerException, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomeComponent build() {
      // A missing HomeModule is replaced by a new default one, so calling homeModule is optional.
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      // The AppComponent has no default; building without it throws IllegalStateException naming
      // the AppComponent class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
