/*
 * Builds the dependency graph for the catalogue screens. It adapts the parent component's
 * accessors into providers, composes them into presenter providers, and hands these to member
 * injectors for the catalogue activity, page fragment and similar-catalogues fragment. All wiring
 * happens once in initialize, which the constructor calls, and the inject methods only replay the
 * stored injectors. The three presenters go through DoubleCheck, so each is created once per
 * component and shared by every injection from it, while the other providers ask the parent
 * component on every call. Instances come only from the Builder, which demands an AppComponent and
 * defaults the module.
 */
package com.welvenor.android.disu.catalogues;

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

import org.greenrobot.eventbus.EventBus;

public final class DaggerCatalogueComponent implements CatalogueComponent {
  private Provider<EventBus> eventBusProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private Provider<AppContainer> appContainerProvider;

  private Provider<UpdateTutorialController> updateTutorialControllerProvider;

  private Provider<LongPreference> lastSeenDeprecatedDialogProvider;

  private Provider<DeviceType> deviceTypeProvider;

  private Provider<PaidTracker> paidTrackerProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<ApiVersionController> apiVersionControllerProvider;

  private Provider<BannerUIController> bannerUiControllerProvider;

  private Provider<SyncController> syncControllerProvider;

  private Provider<TutorialController> tutorialControllerProvider;

  private Provider<UserController> userControllerProvider;

  private Provider<LocaleController> localeControllerProvider;

  private Provider<LocationController> locationControllerProvider;

  private Provider<TrackingSessionController> trackingSessionControllerProvider;

  private Provider<SubscriptionsController> subscriptionsControllerProvider;

  private Provider<GeofenceController> geofenceControllerProvider;

  private Provider<Tracker> trackerProvider;

  /**
   * Unscoped provider that feeds the module's presenter factory; cataloguePresenterProvider wraps
   * the result.
   */
  private Provider<CataloguePresenterImpl> cataloguePresenterImplProvider;

  /**
   * Cached: the first get builds the presenter, and later calls return the same instance.
   */
  private Provider<CataloguePresenter> cataloguePresenterProvider;

  /**
   * Captures the provider references it is given in initialize, so it must be created after all of
   * them are assigned.
   */
  private MembersInjector<CatalogueActivity> catalogueActivityMembersInjector;

  private Provider<CataloguePagePresenter> cataloguePagePresenterProvider;

  private MembersInjector<CataloguePageFragment> cataloguePageFragmentMembersInjector;

  private Provider<CatalogueSimilarPresenter> catalogueSimilarPresenterProvider;

  private MembersInjector<CatalogueSimilarFragment> catalogueSimilarFragmentMembersInjector;

  /**
   * Private, so only Builder.build calls this, after checking that appComponent is set; the assert
   * runs only when assertions are enabled.
   */
  private DaggerCatalogueComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating the component; build must then be called with an AppComponent
   * supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory or injector receives the current value of the
   * provider fields, so a field passed before it is assigned would be captured as null. For
   * example, cataloguePresenterImplProvider needs dataRepositoryProvider through
   * tutorialControllerProvider to be set above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter like this copies appComponent from the builder when it is created, so later
    // builder changes do not reach it. Its get asks the parent component every time, caches
    // nothing, and throws a NullPointerException if the accessor returns null.
    this.appContainerProvider = new Factory<AppContainer>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppContainer get() {
        return Preconditions.checkNotNull(
            appComponent.appContainer(),
            "Cannot return null from a non-@Nullable component method");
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
    // Exposes the parent's lastSeenDeprecatedDialog preference as a LongPreference provider for
    // the activity injector.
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
    this.dataRepositoryProvider = new Factory<DataRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataRepository get() {
        return Preconditions.checkNotNull(
            appComponent.dataRepository(),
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
    // Assigned before cataloguePresenterImplProvider, which takes it as one of its providers.
    this.eventBusProvider = new Factory<EventBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            appComponent.eventBus(),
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
    // The noOp members injector means nothing is field-injected into the presenter after it is
    // built; its dependencies arrive through the seven providers listed.
    this.cataloguePresenterImplProvider =
        CataloguePresenterImpl_Factory.create(
            MembersInjectors.<CataloguePresenterImpl>noOp(),
            dataRepositoryProvider,
            locationControllerProvider,
            subscriptionsControllerProvider,
            trackerProvider,
            eventBusProvider,
            localeControllerProvider,
            tutorialControllerProvider);
    // The module turns the impl provider into the exposed presenter, and DoubleCheck makes that
    // first result shared by all later gets, so the activity sees one presenter per component.
    this.cataloguePresenterProvider =
        DoubleCheck.<CataloguePresenter>provider(
            CatalogueModule_CataloguePresenterFactory.create(
                builder.catalogueModule, cataloguePresenterImplProvider));
    // Picasso is fetched from the parent on each get and is passed to the activity injector and to
    // both fragment injectors.
    this.picassoProvider = new Factory<Picasso>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Picasso get() {
        return Preconditions.checkNotNull(
            appComponent.picasso(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.bannerUiControllerProvider = new Factory<BannerUIController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BannerUIController get() {
        return Preconditions.checkNotNull(
            appComponent.bannerUiController(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Fifteen providers are passed by position: the first twelve come straight from the parent
    // component, followed by the cached presenter, Picasso and the banner controller.
    this.catalogueActivityMembersInjector =
        CatalogueActivity_MembersInjector.create(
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
            cataloguePresenterProvider,
            picassoProvider,
            bannerUiControllerProvider);
    // The page presenter factory takes no providers, and DoubleCheck makes every page fragment
    // injected by this component share one instance.
    this.cataloguePagePresenterProvider =
        DoubleCheck.<CataloguePagePresenter>provider(
            CatalogueModule_CataloguePagePresenterFactory.create(
                builder.catalogueModule, CataloguePagePresenterImpl_Factory.create()));
    this.cataloguePageFragmentMembersInjector =
        CataloguePageFragment_MembersInjector.create(picassoProvider, cataloguePagePresenterProvider);
    // Same pattern for the similar-catalogues presenter: the stateless factory goes through the
    // module, and the result is cached once per component.
    this.catalogueSimilarPresenterProvider =
        DoubleCheck.<CatalogueSimilarPresenter>provider(
            CatalogueModule_CatalogueSimilarPresenterFactory.create(
                builder.catalogueModule, CatalogueSimilarPresenterImpl_Factory.create()));
    this.catalogueSimilarFragmentMembersInjector =
        CatalogueSimilarFragment_MembersInjector.create(picassoProvider, catalogueSimilarPresenterProvider);
  }

  /**
   * Fills the activity's injected members, and every call reuses the same cached catalogue
   * presenter.
   */
  @Override
  public void inject(CatalogueActivity activity) {
    catalogueActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CataloguePageFragment fragment) {
    cataloguePageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CatalogueSimilarFragment fragment) {
    // Every similar fragment injected here receives the one cached similar-catalogues presenter.
    catalogueSimilarFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the module and the parent component; both setters reject null immediately and return
   * the builder for chaining.
   */
  public static final class Builder {
    private CatalogueModule catalogueModule;

    /**
     * Required: build throws if this is still null.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module is replaced by a default one, but a missing AppComponent is an error
     * because every adapter provider reads from it. For example, builder().build() throws an
     * IllegalStateException naming AppComponent.
     */
    public CatalogueComponent build() {
      if (catalogueModule == null) {
        this.catalogueModule = new CatalogueModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCatalogueComponent(this);
    }

    /**
     * Lets callers supply their own module instance; a null argument throws NullPointerException
     * rather than falling back to the default.
     */
    public Builder catalogueModule(CatalogueModule catalogueModule) {
      this.catalogueModule = Preconditions.checkNotNull(catalogueModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
