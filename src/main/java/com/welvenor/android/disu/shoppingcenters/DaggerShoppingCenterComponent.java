/*
 * Assembles the dependency graph for ShoppingCenterActivity on top of an AppComponent. The builder
 * collects the parent component and an optional ShoppingCenterModule. The private constructor then
 * runs initialize, which turns each needed AppComponent accessor into a provider, builds the
 * presenter chain from some of them and hands fifteen providers to the activity's members
 * injector, to which inject simply delegates. The AppComponent-backed providers call the parent on
 * every get(), so whether those objects are shared depends on the parent; only the presenter is
 * cached here, once per component.
 */
package com.welvenor.android.disu.shoppingcenters;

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

public final class DaggerShoppingCenterComponent implements ShoppingCenterComponent {

  /**
   * Each provider field is assigned once, in initialize, and not changed afterwards; a field read
   * before its assignment is still null.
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

  private Provider<LocationController> locationControllerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<SubscriptionsController> subscriptionsControllerProvider;

  private Provider<LocaleController> localeControllerProvider;

  /**
   * Unscoped: each get() builds a new ShoppingCenterPresenterImpl from six AppComponent-backed
   * providers. Within this component it is read only through shoppingCenterPresenterProvider.
   */
  private Provider<ShoppingCenterPresenterImpl> shoppingCenterPresenterImplProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the presenter and later calls on this
   * component return that same instance.
   */
  private Provider<ShoppingCenterPresenter> shoppingCenterPresenterProvider;

  private Provider<BannerUIController> bannerUiControllerProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * Holds the fifteen providers whose values inject copies into a ShoppingCenterActivity.
   */
  private MembersInjector<ShoppingCenterActivity> shoppingCenterActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already ensured that appComponent is set and
   * the module is non-null.
   */
  private DaggerShoppingCenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Static entry point; the returned builder needs appComponent(...) before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment matters because the create(...) calls for the presenter and the
   * members injector receive the current field values. Every provider they take must therefore be
   * assigned above them, or they would be handed null. For example,
   * shoppingCenterPresenterImplProvider needs dataRepositoryProvider through
   * localeControllerProvider, plus tutorialControllerProvider, and all of these are set earlier.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.appComponent into its own field when it is created, so
    // changing the builder after build() does not affect this component.
    this.appContainerProvider =
        new Factory<AppContainer>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppContainer get() {
            // The parent is called on every get(); a null result throws NullPointerException with
            // this message instead of reaching the activity as a null field.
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

    // Shared by two consumers: both the presenter factory and the activity injector receive this
    // provider.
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

    // The only preference among these providers; the component just forwards it to the activity
    // injector.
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

    // This provider and the four after it, up to localeControllerProvider, feed only the presenter
    // and never the activity injector.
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

    this.locationControllerProvider =
        new Factory<LocationController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationController get() {
            return Preconditions.checkNotNull(
                appComponent.locationController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.trackerProvider =
        new Factory<Tracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(
                appComponent.tracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.subscriptionsControllerProvider =
        new Factory<SubscriptionsController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SubscriptionsController get() {
            return Preconditions.checkNotNull(
                appComponent.subscriptionsController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.localeControllerProvider =
        new Factory<LocaleController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocaleController get() {
            return Preconditions.checkNotNull(
                appComponent.localeController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // MembersInjectors.noOp() means the presenter gets no field injection after construction, so
    // all six dependencies reach it only through these create arguments, matched by position.
    this.shoppingCenterPresenterImplProvider =
        ShoppingCenterPresenterImpl_Factory.create(
            MembersInjectors.noOp(),
            dataRepositoryProvider,
            locationControllerProvider,
            trackerProvider,
            subscriptionsControllerProvider,
            localeControllerProvider,
            tutorialControllerProvider);

    // DoubleCheck calls the module-backed factory only on the first get() and caches the result
    // under double-checked locking, so every injection through this component sees the same
    // presenter instance.
    this.shoppingCenterPresenterProvider =
        DoubleCheck.provider(
            ShoppingCenterModule_ShoppingCenterPresenterFactory.create(
                builder.shoppingCenterModule, shoppingCenterPresenterImplProvider));

    // Declared after the presenter but still before the injector that needs it, which is all the
    // ordering requires.
    this.bannerUiControllerProvider =
        new Factory<BannerUIController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BannerUIController get() {
            return Preconditions.checkNotNull(
                appComponent.bannerUiController(),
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

    // Arguments are matched to the injector's create parameters by position. Adding an activity
    // dependency means adding its provider here at the matching position, and that provider must
    // already be assigned above.
    this.shoppingCenterActivityMembersInjector =
        ShoppingCenterActivity_MembersInjector.create(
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
            shoppingCenterPresenterProvider,
            bannerUiControllerProvider,
            picassoProvider);
  }

  /**
   * Fills the activity's injected members from the providers each time it is called. Injecting two
   * activities with one component gives them the same presenter but asks the AppComponent again
   * for everything else.
   */
  @Override
  public void inject(ShoppingCenterActivity shoppingCenterActivity) {
    shoppingCenterActivityMembersInjector.injectMembers(shoppingCenterActivity);
  }

  /**
   * Collects the parent AppComponent, which is required, and the ShoppingCenterModule, which is
   * optional.
   */
  public static final class Builder {
    private ShoppingCenterModule shoppingCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is replaced with new ShoppingCenterModule(). A missing AppComponent fails
     * at build time rather than at injection. For example, the message is
     * "com.welvenor.android.disu.di.AppComponent must be set".
     */
    public ShoppingCenterComponent build() {
      if (shoppingCenterModule == null) {
        this.shoppingCenterModule = new ShoppingCenterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingCenterComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException rather than deferring to build(); a second
     * call replaces the first module.
     */
    public Builder shoppingCenterModule(ShoppingCenterModule shoppingCenterModule) {
      this.shoppingCenterModule = Preconditions.checkNotNull(shoppingCenterModule);
      return this;
    }

    /**
     * The one required input: every AppComponent-backed provider reads from the instance set here,
     * and a null argument fails at once rather than at build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
