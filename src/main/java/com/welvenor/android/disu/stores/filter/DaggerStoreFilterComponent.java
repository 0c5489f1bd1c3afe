/*
 * Builds the object graph for the two store filter activities, the main filter screen and its
 * sub-categories screen. Builder collects a StoreFilterModule, creating a default one if none is
 * given, and a required AppComponent, then build calls the private constructor, which runs
 * initialize. initialize creates one provider per dependency. Most of them forward get() to the
 * matching AppComponent method and reject null. The two presenter providers are wrapped in
 * DoubleCheck so that each component hands out a single presenter of each kind. The inject methods
 * then pass each activity to a members injector that holds those providers.
 */
package com.welvenor.android.disu.stores.filter;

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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStoreFilterComponent implements StoreFilterComponent {
  /**
   * Assigned near the end of initialize and used only by inject(StoreFilterActivity).
   */
  private MembersInjector<StoreFilterActivity> storeFilterActivityMembersInjector;

  private MembersInjector<StoreFilterSubCategoriesActivity> storeFilterSubCategoriesActivityMembersInjector;

  /**
   * First of the providers that delegate to AppComponent. Its get() calls
   * appComponent.appContainer() again on every call and does no caching of its own.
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

  private Provider<Picasso> picassoProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<AuthSessionController> authSessionControllerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<LocationController> locationControllerProvider;

  private Provider<SubscriptionsController> subscriptionsControllerProvider;

  private Provider<LocaleController> localeControllerProvider;

  /**
   * Not wrapped in DoubleCheck, so it adds no caching of its own. The wrapping is done by
   * storeFilterPresenterProvider below.
   */
  private Provider<StoreFilterPresenterImpl> storeFilterPresenterImplProvider;

  /**
   * Memoized with DoubleCheck: the first get() result is kept and returned for the life of this
   * component instance.
   */
  private Provider<StoreFilterPresenter> storeFilterPresenterProvider;

  private Provider<BannerUIController> bannerUiControllerProvider;

  private Provider<StoreFilterSubCategoriesPresenterImpl>
      storeFilterSubCategoriesPresenterImplProvider;

  /**
   * Memoized like storeFilterPresenterProvider, so both activity injections made through one
   * component share one sub-categories presenter.
   */
  private Provider<StoreFilterSubCategoriesPresenter> storeFilterSubCategoriesPresenterProvider;

  /**
   * Reached only through Builder.build, which has already ensured appComponent is set and
   * storeFilterModule is non-null. The assert runs only when JVM assertions are enabled.
   */
  private DaggerStoreFilterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each factory and injector below receives the current field
   * values. A provider used as an argument must be assigned earlier in this method, or null would
   * be passed in its place.
   */
  private void initialize(final Builder builder) {

    this.appContainerProvider =
        new Factory<AppContainer>() {
          // Copies the AppComponent reference when the factory is created, so get() does not read
          // the builder field later. build guarantees the reference is non-null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppContainer get() {
            // Preconditions.checkNotNull throws a NullPointerException with this message if
            // AppComponent returns null. The same check guards every delegating provider in this
            // method.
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

    // Delegates to lastSeenDeprecatedDialog(), which supplies a LongPreference rather than a
    // controller. It is passed to both members injectors.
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
                appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
          }
        };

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

    this.authSessionControllerProvider =
        new Factory<AuthSessionController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AuthSessionController get() {
            return Preconditions.checkNotNull(
                appComponent.authSessionController(),
                "Cannot return null from a non-@Nullable component method");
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

    // All seven providers passed here are already assigned above. For example,
    // tutorialControllerProvider is set at the top of this method, well before this call.
    this.storeFilterPresenterImplProvider =
        StoreFilterPresenterImpl_Factory.create(
            dataRepositoryProvider,
            authSessionControllerProvider,
            trackerProvider,
            locationControllerProvider,
            subscriptionsControllerProvider,
            localeControllerProvider,
            tutorialControllerProvider);

    // Wraps the presenter factory from the builder's module around the impl provider, then
    // memoizes the result with DoubleCheck so later get() calls return the first instance.
    this.storeFilterPresenterProvider =
        DoubleCheck.provider(
            StoreFilterModule_StoreFilterPresenterFactory.create(
                builder.storeFilterModule, storeFilterPresenterImplProvider));

    // Assigned after the presenter providers but before storeFilterActivityMembersInjector, which
    // is the only place it is used.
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

    // Receives fifteen providers positionally. The sequence ends with picassoProvider,
    // storeFilterPresenterProvider and bannerUiControllerProvider, and must keep this order for
    // the injector's create method.
    this.storeFilterActivityMembersInjector =
        StoreFilterActivity_MembersInjector.create(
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
            storeFilterPresenterProvider,
            bannerUiControllerProvider);

    // The sub-categories presenter needs only the location and locale providers, both already
    // assigned above.
    this.storeFilterSubCategoriesPresenterImplProvider =
        StoreFilterSubCategoriesPresenterImpl_Factory.create(
            locationControllerProvider, localeControllerProvider);

    // Uses the same builder module as the main presenter and the same DoubleCheck memoization.
    this.storeFilterSubCategoriesPresenterProvider =
        DoubleCheck.provider(
            StoreFilterModule_StoreFilterSubCategoriesPresenterFactory.create(
                builder.storeFilterModule, storeFilterSubCategoriesPresenterImplProvider));

    // Shares the first twelve providers with the main screen's injector. After those it takes the
    // sub-categories presenter and then picassoProvider, in a different order from the list above,
    // and it takes no banner controller.
    this.storeFilterSubCategoriesActivityMembersInjector =
        StoreFilterSubCategoriesActivity_MembersInjector.create(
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
            storeFilterSubCategoriesPresenterProvider,
            picassoProvider);
  }

  /**
   * Fills the activity's injected members through the prepared injector. Repeat calls on one
   * component give the same presenter instance because its provider is memoized.
   */
  @Override
  public void inject(StoreFilterActivity activity) {
    storeFilterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StoreFilterSubCategoriesActivity activity) {
    storeFilterSubCategoriesActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The only way to create the component, since the component's constructor and this builder's
   * constructor are both private.
   */
  public static final class Builder {
    private StoreFilterModule storeFilterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is optional but AppComponent is mandatory. For example, builder().build() with no
     * appComponent call throws IllegalStateException naming AppComponent's canonical class name
     * followed by "must be set".
     */
    public StoreFilterComponent build() {
      if (storeFilterModule == null) {
        this.storeFilterModule = new StoreFilterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreFilterComponent(this);
    }

    public Builder storeFilterModule(StoreFilterModule storeFilterModule) {
      // A null argument fails here at once with a NullPointerException, so build's default is used
      // only when the setter was never called.
      this.storeFilterModule = Preconditions.checkNotNull(storeFilterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here, so build's IllegalStateException is raised only when
      // appComponent was never set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
