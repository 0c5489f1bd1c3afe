/*
 * Wires the dependencies of the store list screen. Objects exported by an AppComponent are wrapped
 * as providers and combined into presenter providers scoped to this component. Those feed members
 * injectors that fill the @Inject fields of StoreListActivity and StoreListFragment. The Builder
 * must be given an AppComponent before build(), while a StoreListModule is created with its
 * no-argument constructor if none was set. The constructor runs initialize once, so every provider
 * and injector exists before either inject method can be called. Each component instance holds its
 * own presenter instances, so separately built components never share a presenter.
 */
package com.welvenor.android.disu.stores.list;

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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStoreListComponent implements StoreListComponent {
  private MembersInjector<StoreListActivity> storeListActivityMembersInjector;

  /**
   * Unscoped: every get() builds a new StoreListPresenterImpl from the tracker, repository,
   * location and locale providers. It is only read through storeListPresenterProvider below.
   */
  private Provider<StoreListPresenterImpl> storeListPresenterImplProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the presenter through the module and every
   * later get() on this component returns that same instance.
   */
  private Provider<StoreListPresenter> storeListPresenterProvider;

  private MembersInjector<StoreListFragment> storeListFragmentMembersInjector;

  private Provider<StoreListFragmentPresenterImpl> storeListFragmentPresenterImplProvider;

  private Provider<StoreListFragmentPresenter> storeListFragmentPresenterProvider;

  /**
   * Each AppComponent-backed provider from here down keeps no value of its own and delegates every
   * get() to the matching AppComponent method, so the instance's lifetime is whatever AppComponent
   * gives it.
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

  private Provider<Tracker> trackerProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<LocationController> locationControllerProvider;

  private Provider<LocaleController> localeControllerProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * The assert only runs when JVM assertions are enabled; build() is the only caller and always
   * passes its own Builder.
   */
  private DaggerStoreListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every anonymous Factory copies builder.appComponent into a final field when it is created. A
    // Builder changed after build() therefore does not affect an existing component.
    this.appContainerProvider =
        new Factory<AppContainer>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppContainer get() {
            // If AppComponent returns null, checkNotNull throws a NullPointerException with this
            // message. The failure surfaces at injection time instead of leaving a null field
            // behind.
            return Preconditions.checkNotNull(
                appComponent.appContainer(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.trackingSessionControllerProvider =
        new Factory<TrackingSessionController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TrackingSessionController get() {
            return Preconditions.checkNotNull(
                appComponent.trackingSessionController(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tutorialControllerProvider =
        new Factory<TutorialController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TutorialController get() {
            return Preconditions.checkNotNull(
                appComponent.tutorialController(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userControllerProvider =
        new Factory<UserController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserController get() {
            return Preconditions.checkNotNull(
                appComponent.userController(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.syncControllerProvider =
        new Factory<SyncController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SyncController get() {
            return Preconditions.checkNotNull(
                appComponent.syncController(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.geofenceControllerProvider =
        new Factory<GeofenceController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GeofenceController get() {
            return Preconditions.checkNotNull(
                appComponent.geofenceController(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.loyaltyPointsControllerProvider =
        new Factory<LoyaltyPointsController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LoyaltyPointsController get() {
            return Preconditions.checkNotNull(
                appComponent.loyaltyPointsController(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.updateTutorialControllerProvider =
        new Factory<UpdateTutorialController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UpdateTutorialController get() {
            return Preconditions.checkNotNull(
                appComponent.updateTutorialController(), "Cannot return null from a non-@Nullable component method");
          }
        };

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
                appComponent.deviceType(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.paidTrackerProvider =
        new Factory<PaidTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PaidTracker get() {
            return Preconditions.checkNotNull(
                appComponent.paidTracker(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiVersionControllerProvider =
        new Factory<ApiVersionController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiVersionController get() {
            return Preconditions.checkNotNull(
                appComponent.apiVersionController(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.trackerProvider =
        new Factory<Tracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(
                appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dataRepositoryProvider =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationControllerProvider =
        new Factory<LocationController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationController get() {
            return Preconditions.checkNotNull(
                appComponent.locationController(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.localeControllerProvider =
        new Factory<LocaleController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocaleController get() {
            return Preconditions.checkNotNull(
                appComponent.localeController(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters here: create() captures the provider references as they are now, so these four
    // fields must already be assigned, or null would be passed in their place.
    this.storeListPresenterImplProvider =
        StoreListPresenterImpl_Factory.create(
            trackerProvider,
            dataRepositoryProvider,
            locationControllerProvider,
            localeControllerProvider);

    // The module's provider method receives the impl provider and decides what to return as
    // StoreListPresenter; DoubleCheck then caches that result for the life of this component.
    this.storeListPresenterProvider =
        DoubleCheck.provider(
            StoreListModule_StoreListPresenterFactory.create(
                builder.storeListModule, storeListPresenterImplProvider));

    // Assigned before both members injectors below, because each of them captures picassoProvider
    // when it is created.
    this.picassoProvider =
        new Factory<Picasso>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Fourteen providers, passed in the parameter order of
    // StoreListActivity_MembersInjector.create. Only the scoped presenter is cached; the rest
    // fetch from AppComponent each time a field is injected.
    this.storeListActivityMembersInjector =
        StoreListActivity_MembersInjector.create(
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
            storeListPresenterProvider,
            picassoProvider);

    // The fragment presenter only needs location and locale, unlike the activity presenter, which
    // also takes the tracker and repository.
    this.storeListFragmentPresenterImplProvider =
        StoreListFragmentPresenterImpl_Factory.create(
            locationControllerProvider,
            localeControllerProvider);

    // Scoped the same way as the activity presenter, but it is a separate instance; the activity
    // and its fragments do not share a presenter object.
    this.storeListFragmentPresenterProvider =
        DoubleCheck.provider(
            StoreListModule_StoreListFragmentPresenterFactory.create(
                builder.storeListModule, storeListFragmentPresenterImplProvider));

    this.storeListFragmentMembersInjector =
        StoreListFragment_MembersInjector.create(
            storeListFragmentPresenterProvider, picassoProvider);
  }

  @Override
  public void inject(StoreListActivity activity) {
    // Calling inject again on the same component reuses the cached presenter, while every
    // AppComponent-backed field is fetched anew.
    storeListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StoreListFragment fragment) {
    storeListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs for the component. Each setter may be called any number of times; the
   * last value wins.
   */
  public static final class Builder {
    private StoreListModule storeListModule;

    private AppComponent appComponent;

    private Builder() {}

    public StoreListComponent build() {
      // A missing module is not an error; a default instance is made, so callers only have to
      // supply appComponent.
      if (storeListModule == null) {
        this.storeListModule = new StoreListModule();
      }
      // There is no default for AppComponent, so build() fails with an IllegalStateException
      // naming that type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreListComponent(this);
    }

    public Builder storeListModule(StoreListModule storeListModule) {
      // The setters reject null immediately, so an explicit null never silently falls through to
      // the default module in build().
      this.storeListModule = Preconditions.checkNotNull(storeListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
