/*
 * Builds the object graph for the loyalty screens. Anonymous factories forward each shared
 * dependency from the parent AppComponent, and generated factories assemble the two presenter
 * implementations. DoubleCheck keeps one presenter of each kind per component instance, and two
 * members injectors write the results into LoyaltyFragment and LoyaltyRewardActivity. A component
 * is made only through Builder.build(), which wires every provider once in initialize(). After
 * that, the inject() calls only read the provider fields.
 */
package com.welvenor.android.disu.loyalty;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.countries.CountriesController;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.social.SocialModule;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Every field is written only in initialize(), so one component instance keeps the same providers,
 * and the same cached presenters, for its whole life.
 */
public final class DaggerLoyaltyComponent implements LoyaltyComponent {
  /**
   * Sets LoyaltyFragment's presenter and formatting helper. It is used by inject(LoyaltyFragment).
   */
  private MembersInjector<LoyaltyFragment> loyaltyFragmentMembersInjector;

  /**
   * Fills LoyaltyRewardActivity from thirteen providers. It is used by
   * inject(LoyaltyRewardActivity).
   */
  private MembersInjector<LoyaltyRewardActivity> loyaltyRewardActivityMembersInjector;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<UserController> userControllerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<AuthSessionController> authSessionControllerProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * Both string providers have the type Provider<String> and differ only in which AppComponent
   * method they call. Passing them in swapped order to the presenter factory would still compile.
   */
  private Provider<String> webBaseUrlProvider;

  private Provider<String> webAuthRedirectPathProvider;

  private Provider<FormattingHelper> 
      formattingHelperProvider;

  /**
   * Not wrapped in DoubleCheck. It is read only through the LoyaltyModule factory in initialize(),
   * and loyaltyPresenterProvider caches that factory's result.
   */
  private Provider<LoyaltyPresenterImpl> loyaltyPresenterImplProvider;

  /**
   * Scoped with DoubleCheck. The first get() creates the presenter through LoyaltyModule, and
   * every later get() on this component returns that same object.
   */
  private Provider<LoyaltyPresenter> loyaltyPresenterProvider;

  private Provider<AppContainer> appContainerProvider;

  private Provider<TrackingSessionController> trackingSessionControllerProvider;

  private Provider<TutorialController> tutorialControllerProvider;

  private Provider<SyncController> syncControllerProvider;

  private Provider<GeofenceController> geofenceControllerProvider;

  private Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private Provider<UpdateTutorialController> updateTutorialControllerProvider;

  /**
   * Only passed through to LoyaltyRewardActivity; this component never reads it.
   */
  private Provider<LongPreference> lastSeenDeprecatedDialogProvider;

  private Provider<DeviceType> deviceTypeProvider;

  private Provider<PaidTracker> paidTrackerProvider;

  private Provider<ApiVersionController> apiVersionControllerProvider;

  private Provider<CountriesController> countriesControllerProvider;

  private Provider<LoyaltyRewardPresenterImpl> loyaltyRewardPresenterImplProvider;

  /**
   * Cached per component in the same way as loyaltyPresenterProvider, created on the first get().
   */
  private Provider<LoyaltyRewardPresenter> loyaltyRewardPresenterProvider;

  private DaggerLoyaltyComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled. build() is the only caller and
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each _Factory.create and MembersInjector.create call captures the provider
   * fields as they are at that moment. Every provider must therefore be assigned above the call
   * that takes it. A block moved further down would hand over null, which
   * LoyaltyFragment_MembersInjector's asserts catch only with assertions enabled.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.dataRepositoryProvider = new Factory<DataRepository>() {
      // The AppComponent is copied from the builder when this factory is created, so the factory
      // keeps its own reference to it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataRepository get() {
        // get() asks AppComponent again on every call and stores nothing. If AppComponent returns
        // null, checkNotNull throws a NullPointerException with this message instead of injecting
        // null. Every forwarding factory below works the same way.
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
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

    this.trackerProvider = new Factory<Tracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Tracker get() {
        return Preconditions.checkNotNull(
            appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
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

    this.eventBusProvider = new Factory<EventBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.webBaseUrlProvider = new Factory<String>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        return Preconditions.checkNotNull(
            appComponent.webBaseUrl(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.webAuthRedirectPathProvider = new Factory<String>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        return Preconditions.checkNotNull(
            appComponent.webAuthRedirectPath(),
            "Cannot return null from a non-@Nullable component method");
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

    // Eight providers, in the order LoyaltyPresenterImpl_Factory.create takes them. The two String
    // providers in sixth and seventh place are told apart only by their position.
    this.loyaltyPresenterImplProvider =
        LoyaltyPresenterImpl_Factory.create(
            dataRepositoryProvider,
            userControllerProvider,
            trackerProvider,
            authSessionControllerProvider,
            eventBusProvider,
            webBaseUrlProvider,
            webAuthRedirectPathProvider,
            formattingHelperProvider);

    // LoyaltyModule's factory exposes the implementation as the LoyaltyPresenter interface.
    // DoubleCheck.provider makes the result lazy and single per component, so two injections
    // through the same component share one presenter.
    this.loyaltyPresenterProvider =
        DoubleCheck.provider(
            LoyaltyModule_LoyaltyPresenterFactory.create(
                builder.loyaltyModule, loyaltyPresenterImplProvider));

    // Needs both providers above, so it has to follow them.
    this.loyaltyFragmentMembersInjector =
        LoyaltyFragment_MembersInjector.create(loyaltyPresenterProvider, formattingHelperProvider);

    // The providers from here down serve LoyaltyRewardActivity and its presenter. The reward side
    // also reuses dataRepositoryProvider, userControllerProvider and trackerProvider from above.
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
            appComponent.apiVersionController(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.countriesControllerProvider = new Factory<CountriesController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CountriesController get() {
        return Preconditions.checkNotNull(
            appComponent.countriesController(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reuses three providers built for the loyalty presenter and adds countriesControllerProvider,
    // so it must follow both of those blocks.
    this.loyaltyRewardPresenterImplProvider =
        LoyaltyRewardPresenterImpl_Factory.create(
            dataRepositoryProvider, userControllerProvider, trackerProvider, countriesControllerProvider);

    // One LoyaltyRewardPresenter per component, created through LoyaltyModule on the first get().
    this.loyaltyRewardPresenterProvider =
        DoubleCheck.provider(
            LoyaltyModule_LoyaltyRewardPresenterFactory.create(
                builder.loyaltyModule, loyaltyRewardPresenterImplProvider));

    // Comes last because it takes thirteen providers, including the scoped reward presenter built
    // just above. The argument order must match LoyaltyRewardActivity_MembersInjector.create.
    this.loyaltyRewardActivityMembersInjector =
        LoyaltyRewardActivity_MembersInjector.create(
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
            loyaltyRewardPresenterProvider);
  }

  /**
   * The presenter comes from the DoubleCheck cache, while the formatting helper is fetched from
   * AppComponent again on each injection.
   */
  @Override
  public void inject(LoyaltyFragment fragment) {
    loyaltyFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Any provider get() behind this call runs now, so a null from an AppComponent method shows up
   * here as a NullPointerException.
   */
  @Override
  public void inject(LoyaltyRewardActivity activity) {
    loyaltyRewardActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs build() needs. Each setter rejects null at once and returns this, so
   * calls can be chained.
   */
  public static final class Builder {
    private LoyaltyModule loyaltyModule;

    private AppComponent appComponent;

    private Builder() {}

    public LoyaltyComponent build() {
      // LoyaltyModule is optional: when none was given, a new default module is used.
      if (loyaltyModule == null) {
        this.loyaltyModule = new LoyaltyModule();
      }
      // AppComponent has no default. Without appComponent(...), build() throws an
      // IllegalStateException naming the AppComponent class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoyaltyComponent(this);
    }

    public Builder loyaltyModule(LoyaltyModule loyaltyModule) {
      this.loyaltyModule = Preconditions.checkNotNull(loyaltyModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder socialModule(SocialModule socialModule) {
      // Null is still rejected here, even though the module itself is discarded.
      Preconditions.checkNotNull(socialModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
