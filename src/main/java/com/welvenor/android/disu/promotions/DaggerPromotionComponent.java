/*
 * Builds the object graph for PromotionActivity from an AppComponent and a PromotionModule.
 * Builder collects both, and build() supplies a default module and demands the component. The
 * constructor then runs initialize once to assign every provider field. Most providers are thin
 * adapters that forward to one AppComponent accessor and null-check the answer. The presenter
 * chain is the exception: PromotionPresenterImpl_Factory builds the implementation from four of
 * those adapters, the module maps it to the PromotionPresenter interface, and DoubleCheck keeps
 * the first result for this component instance. inject passes the activity to a members injector
 * built from fifteen of these providers.
 */
package com.welvenor.android.disu.promotions;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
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

/**
 * Wires PromotionActivity. Every binding except the presenter is fetched from AppComponent on each
 * get(), and nothing is cached here.
 */
public final class DaggerPromotionComponent implements PromotionComponent {
  /**
   * These fields are filled only by initialize, which the constructor calls, and each stays null
   * before that.
   */
  private Provider<AppContainer> appContainerProvider;

  private Provider<TrackingSessionController> trackingSessionControllerProvider;

  private Provider<TutorialController> tutorialControllerProvider;

  private Provider<UserController> userControllerProvider;

  private Provider<SyncController> syncControllerProvider;

  private Provider<GeofenceController> geofenceControllerProvider;

  private Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private Provider<UpdateTutorialController> updateTutorialControllerProvider;

  /**
   * Reads AppComponent.lastSeenDeprecatedDialog(), so the accessor name, not the LongPreference
   * type, decides which preference reaches the activity.
   */
  private Provider<LongPreference> lastSeenDeprecatedDialogProvider;

  private Provider<DeviceType> deviceTypeProvider;

  private Provider<PaidTracker> paidTrackerProvider;

  private Provider<ApiVersionController> apiVersionControllerProvider;

  /**
   * dataRepositoryProvider, trackerProvider and localeControllerProvider feed only the presenter
   * factory; the members injector does not receive them.
   */
  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<LocaleController> localeControllerProvider;

  /**
   * This provider is unscoped, so each get() builds a new PromotionPresenterImpl;
   * promotionPresenterProvider is the one that holds a single instance.
   */
  private Provider<PromotionPresenterImpl> promotionPresenterImplProvider;

  /**
   * DoubleCheck wraps the module factory, so the first get() creates and stores the presenter and
   * every later get() on this component returns that same object.
   */
  private Provider<PromotionPresenter> promotionPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<FormattingHelper> formattingHelperProvider;

  /**
   * Built last in initialize; inject only delegates to it.
   */
  private MembersInjector<PromotionActivity> promotionActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked appComponent
   * and filled in promotionModule.
   */
  private DaggerPromotionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. The presenter factory reads four providers that must already be
   * assigned, and the members injector is built last because it reads all of them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter copies builder.appComponent into its own field when it is created, so it keeps
    // that component even if the builder is changed afterwards, while get() asks the component
    // anew on every call.
    this.appContainerProvider = new Factory<AppContainer>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppContainer get() {
        // checkNotNull throws a NullPointerException with this message if the component returns
        // null, so a null never gets injected into the activity.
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

    this.lastSeenDeprecatedDialogProvider = new Factory<LongPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LongPreference get() {
        return Preconditions.checkNotNull(appComponent.lastSeenDeprecatedDialog(), "Cannot return null from a non-@Nullable component method");
      }
    };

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

    this.localeControllerProvider = new Factory<LocaleController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocaleController get() {
        return Preconditions.checkNotNull(appComponent.localeController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The arguments follow the order of PromotionPresenterImpl_Factory.create. First comes a no-op
    // members injector, so no fields of the impl are injected after construction. Then come the
    // repository, user controller, tracker and locale controller providers, all four already
    // assigned above; otherwise the factory would capture null.
    this.promotionPresenterImplProvider = PromotionPresenterImpl_Factory.create(MembersInjectors.<PromotionPresenterImpl>noOp(), dataRepositoryProvider, userControllerProvider, trackerProvider, localeControllerProvider);

    // builder.promotionModule is never null here because build() fills in a default before the
    // constructor runs.
    this.promotionPresenterProvider = DoubleCheck.provider(PromotionModule_PromotionPresenterFactory.create(builder.promotionModule, promotionPresenterImplProvider));

    // The Picasso and FormattingHelper adapters are used only by the members injector below, so
    // their place after the presenter chain is fine as long as they come before it.
    this.picassoProvider = new Factory<Picasso>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Picasso get() {
        return Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.formattingHelperProvider = new Factory<FormattingHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FormattingHelper get() {
        return Preconditions.checkNotNull(appComponent.formattingHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Arguments are positional and must follow the parameter order of
    // PromotionActivity_MembersInjector.create.
    this.promotionActivityMembersInjector =
        PromotionActivity_MembersInjector.create(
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
            promotionPresenterProvider,
            picassoProvider,
            formattingHelperProvider);
  }

  /**
   * With the DoubleCheck presenter, repeated inject calls on one component hand each activity the
   * same presenter, while the other bindings are fetched from AppComponent again.
   */
  @Override
  public void inject(PromotionActivity promotionActivity) {
    promotionActivityMembersInjector.injectMembers(promotionActivity);
  }

  /**
   * The setters reject null at once, so build() sees null only for a field that was never set.
   */
  public static final class Builder {
    private PromotionModule promotionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * promotionModule is optional and defaults to a new instance. appComponent is required.
     */
    public PromotionComponent build() {
      // The default module is stored in the builder, so a second build() on the same builder
      // reuses that instance.
      if (promotionModule == null) {
        this.promotionModule = new PromotionModule();
      }
      // This check runs after the module default, so a failed build still leaves the default
      // module in the builder.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPromotionComponent(this);
    }

    public Builder promotionModule(PromotionModule promotionModule) {
      // checkNotNull throws a NullPointerException on null right away, rather than letting build()
      // silently fall back to a default module.
      this.promotionModule = Preconditions.checkNotNull(promotionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null component fails here, at the call, instead of later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
