/*
 * Builds the topic screen's dependency graph: build requires an AppComponent and defaults the
 * TopicModule, and initialize turns each needed AppComponent accessor into a provider. Four of
 * those providers feed TopicPresenterImpl_Factory, whose output passes through the module's
 * presenter binding and is cached by DoubleCheck, so one component hands out a single presenter.
 * The presenter provider, Picasso and the base-activity providers then go to
 * TopicActivity_MembersInjector, and inject only delegates to it. The constructor runs initialize,
 * so the graph is complete before any inject call.
 */
package com.welvenor.android.disu.topics;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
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

import javax.inject.Provider;

public final class DaggerTopicComponent implements TopicComponent {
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

  private Provider<LocaleController> localeControllerProvider;

  private Provider<TopicPresenterImpl> topicPresenterImplProvider;

  private Provider<TopicPresenter> topicPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private MembersInjector<TopicActivity> topicActivityMembersInjector;

  /**
   * The builder is read only during construction; initialize copies its appComponent and
   * topicModule into the providers.
   */
  private DaggerTopicComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field is passed by value to the factories created further down,
   * so it must be assigned before the line that uses it; moving the presenter or injector setup
   * above the providers they take would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory keeps its own reference to the AppComponent and calls the matching
    // accessor on every get() without caching, so how often these objects are created is up to the
    // AppComponent.
    this.appContainerProvider = new Factory<AppContainer>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppContainer get() {
        // checkNotNull turns a null result from the parent component into a NullPointerException
        // with this message, raised at get() time rather than at build time.
        return Preconditions.checkNotNull(appComponent.appContainer(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.trackingSessionControllerProvider = new Factory<TrackingSessionController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TrackingSessionController get() {
        return Preconditions.checkNotNull(appComponent.trackingSessionController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.tutorialControllerProvider = new Factory<TutorialController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TutorialController get() {
        return Preconditions.checkNotNull(appComponent.tutorialController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userControllerProvider = new Factory<UserController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserController get() {
        return Preconditions.checkNotNull(appComponent.userController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.syncControllerProvider = new Factory<SyncController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SyncController get() {
        return Preconditions.checkNotNull(appComponent.syncController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.geofenceControllerProvider = new Factory<GeofenceController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public GeofenceController get() {
        return Preconditions.checkNotNull(appComponent.geofenceController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.loyaltyPointsControllerProvider = new Factory<LoyaltyPointsController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LoyaltyPointsController get() {
        return Preconditions.checkNotNull(appComponent.loyaltyPointsController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.updateTutorialControllerProvider = new Factory<UpdateTutorialController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UpdateTutorialController get() {
        return Preconditions.checkNotNull(appComponent.updateTutorialController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backed by the lastSeenDeprecatedDialog accessor; the activity injector receives it as the
    // deprecated-API-dialog timestamp preference.
    this.lastSeenDeprecatedDialogProvider = new Factory<LongPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LongPreference get() {
        return Preconditions.checkNotNull(appComponent.lastSeenDeprecatedDialog(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The activity injector uses this provider twice, once for the base activity field and once
    // for TopicActivity's own deviceType field.
    this.deviceTypeProvider = new Factory<DeviceType>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DeviceType get() {
        return Preconditions.checkNotNull(appComponent.deviceType(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.paidTrackerProvider = new Factory<PaidTracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PaidTracker get() {
        return Preconditions.checkNotNull(appComponent.paidTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.apiVersionControllerProvider = new Factory<ApiVersionController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiVersionController get() {
        return Preconditions.checkNotNull(appComponent.apiVersionController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // This provider and the three after it are used only by TopicPresenterImpl_Factory, not by the
    // activity injector.
    this.dataRepositoryProvider = new Factory<DataRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataRepository get() {
        return Preconditions.checkNotNull(appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.trackerProvider = new Factory<Tracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Tracker get() {
        return Preconditions.checkNotNull(appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.locationControllerProvider = new Factory<LocationController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocationController get() {
        return Preconditions.checkNotNull(appComponent.locationController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.localeControllerProvider = new Factory<LocaleController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocaleController get() {
        return Preconditions.checkNotNull(appComponent.localeController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Builds an unscoped presenter factory; the no-op members injector performs no field injection
    // on the presenter after construction.
    this.topicPresenterImplProvider = TopicPresenterImpl_Factory.create(MembersInjectors.<TopicPresenterImpl>noOp(), dataRepositoryProvider, trackerProvider, locationControllerProvider, localeControllerProvider);

    // DoubleCheck keeps the first presenter returned through TopicModule.topicPresenter, so later
    // gets from this component, including those made by repeated inject calls, return that same
    // instance.
    this.topicPresenterProvider = DoubleCheck.provider(TopicModule_TopicPresenterFactory.create(builder.topicModule, topicPresenterImplProvider));

    this.picassoProvider = new Factory<Picasso>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Picasso get() {
        return Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Fourteen providers in the injector's constructor order: twelve for base-activity fields,
    // then the presenter and Picasso.
    this.topicActivityMembersInjector =
        TopicActivity_MembersInjector.create(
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
            topicPresenterProvider,
            picassoProvider);
  }

  /**
   * Can be called more than once; the providers are reused, so every activity injected by one
   * component gets the same cached presenter.
   */
  @Override
  public void inject(TopicActivity activity) {
    topicActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the component's two inputs; each build call creates an independent component with its
   * own presenter cache.
   */
  public static final class Builder {
    private TopicModule topicModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public TopicComponent build() {
      // TopicModule holds no state, so a fresh instance is created when none was set.
      if (topicModule == null) {
        this.topicModule = new TopicModule();
      }
      // The parent component has no default; building without it throws IllegalStateException
      // naming the AppComponent class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicComponent(this);
    }

    public Builder topicModule(TopicModule topicModule) {
      // A null module is rejected here with a NullPointerException instead of at build time.
      this.topicModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
