/*
 * Dagger component that injects WebViewActivity, built from a required AppComponent and an
 * optional WebModule. initialize wires every provider once. Fourteen bridge providers ask the
 * AppComponent for an app-wide object on each get() and reject a null with NullPointerException,
 * and two more assemble the web presenter from the tracker and data-repository bridges. The
 * presenter provider is wrapped in DoubleCheck, so one component hands out a single presenter.
 * WebViewActivity builds a new component in injectDependencies, so each activity instance gets its
 * own presenter. inject passes the activity to a members injector that holds thirteen of these
 * providers.
 */
package com.welvenor.android.disu.web;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWebComponent implements WebComponent {
  /**
   * These provider fields are assigned only in initialize, which the constructor runs once. The
   * bridges filled from the AppComponent cache nothing, so whether they return the same object
   * each time is decided by the AppComponent.
   */
  private Provider<AppContainer> appContainerProvider;

  private Provider<TrackingSessionController> trackingSessionControllerProvider;

  private Provider<TutorialController> tutorialControllerProvider;

  private Provider<UserController> userControllerProvider;

  private Provider<SyncController> syncControllerProvider;

  private Provider<GeofenceController> geofenceControllerProvider;

  private Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private Provider<UpdateTutorialController>
      updateTutorialControllerProvider;

  private Provider<LongPreference> lastSeenDeprecatedDialogProvider;

  private Provider<DeviceType> deviceTypeProvider;

  private Provider<PaidTracker> paidTrackerProvider;

  private Provider<ApiVersionController> apiVersionControllerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * Unscoped: each get() builds a new WebViewPresenterImpl, so it is read only through the
   * memoized webViewPresenterProvider.
   */
  private Provider<WebViewPresenterImpl> webViewPresenterImplProvider;

  /**
   * Memoized by DoubleCheck: the first get() creates the presenter, and later calls return that
   * same object for the life of this component.
   */
  private Provider<WebViewPresenter> webViewPresenterProvider;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  /**
   * build() has already ensured that appComponent is set and has supplied a default webModule, so
   * initialize reads both without further checks.
   */
  private DaggerWebComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, because each factory call receives the provider
   * field values as they are at that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.appComponent into its own final field when it is
    // created, so changing the builder after build() does not affect this component. get() calls
    // the AppComponent method every time, and checkNotNull turns a null result into a
    // NullPointerException with this message.
    this.appContainerProvider = new Factory<AppContainer>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppContainer get() {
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
    // The tracker and data-repository bridges are not passed to the activity injector; they only
    // feed the presenter factory below.
    this.trackerProvider = new Factory<Tracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Tracker get() {
        return Preconditions.checkNotNull(
            appComponent.tracker(),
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
    // Must come after trackerProvider and dataRepositoryProvider are assigned, because create
    // receives their current values; if this line were moved earlier, it would be given nulls.
    this.webViewPresenterImplProvider =
        WebViewPresenterImpl_Factory.create(
            trackerProvider, dataRepositoryProvider);
    // Wrapping the module factory in DoubleCheck makes the WebModule binding act as one instance
    // per component, which matches the PerActivity scope on WebComponent.
    this.webViewPresenterProvider =
        DoubleCheck.provider(WebModule_WebViewPresenterFactory.create(
            builder.webModule, webViewPresenterImplProvider));
    // Built last because it needs webViewPresenterProvider; the arguments are positional, so their
    // order must match the parameters of create.
    this.webViewActivityMembersInjector =
        WebViewActivity_MembersInjector.create(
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
            webViewPresenterProvider);
  }

  /**
   * Delegates to the members injector; the constructor runs initialize, so the injector is always
   * in place before inject can be called.
   */
  @Override
  public void inject(WebViewActivity activity) {
    webViewActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the inputs for build(); its constructor is private, so it can only be obtained
   * through DaggerWebComponent.builder().
   */
  public static final class Builder {
    private WebModule webModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing WebModule is replaced by a new default instance. A missing AppComponent fails with
     * an IllegalStateException naming AppComponent, because every bridge provider reads from it.
     */
    public WebComponent build() {
      if (webModule == null) {
        this.webModule = new WebModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebComponent(this);
    }

    /**
     * Passing null throws a NullPointerException at once rather than later in build();
     * appComponent behaves the same way.
     */
    public Builder webModule(WebModule webModule) {
      this.webModule = Preconditions.checkNotNull(webModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
