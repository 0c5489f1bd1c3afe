/*
 * Wires an AboutActivity to its dependencies. The builder collects a required AppComponent and an
 * AboutModule that defaults if unset. initialize turns each AppComponent accessor into a Provider,
 * then hands those providers, plus one cached AboutPresenter provider, to
 * AboutActivity_MembersInjector. inject delegates to that injector, so every object reaching the
 * activity except the presenter is fetched from the AppComponent at lookup time. Instances come
 * only from builder().build(), because the constructor is private and runs initialize exactly
 * once.
 */
package com.welvenor.android.disu.about;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.sync.SyncController;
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

public final class DaggerAboutComponent implements AboutComponent {
  /**
   * Built last in initialize, after every provider it receives exists. inject relies on it being
   * non-null, which holds for any instance made through build().
   */
  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private Provider<AppContainer> appContainerProvider;

  private Provider<TrackingSessionController> trackingSessionControllerProvider;

  private Provider<TutorialController> tutorialControllerProvider;

  private Provider<UserController> userControllerProvider;

  private Provider<SyncController> syncControllerProvider;

  private Provider<GeofenceController> geofenceControllerProvider;

  private Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private Provider<UpdateTutorialController> updateTutorialControllerProvider;

  /**
   * Supplies the LongPreference that the AppComponent exposes as lastSeenDeprecatedDialog; the
   * field name follows that accessor, not the preference type.
   */
  private Provider<LongPreference> lastSeenDeprecatedDialogProvider;

  private Provider<DeviceType> deviceTypeProvider;

  private Provider<PaidTracker> paidTrackerProvider;

  private Provider<ApiVersionController> apiVersionControllerProvider;

  /**
   * Memoized through DoubleCheck, so one AboutPresenter is shared by every inject call on this
   * component, unlike the pass-through providers above.
   */
  private Provider<AboutPresenter> provideAboutPresenterProvider;

  private DaggerAboutComponent(Builder builder) {
    // A Java assert only fires when assertions are enabled; build() is the real guard, and it
    // already guarantees appComponent is set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each factory copies builder.appComponent into its own final field when created, then calls
    // the matching accessor on every get(). Nothing is cached, so repeated gets return whatever
    // the AppComponent hands out each time.
    this.appContainerProvider = new Factory<AppContainer>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppContainer get() {
        // A null from the accessor becomes a NullPointerException with this message instead of a
        // null reaching the activity.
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
            appComponent.tutorialController(), "Cannot return null from a non-@Nullable component method");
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

    // DoubleCheck wraps the module factory, so the presenter is built lazily on the first get()
    // and reused afterwards. The module factory is given AboutPresenterImpl_Factory as its source
    // of the implementation.
    this.provideAboutPresenterProvider = DoubleCheck.provider(
        AboutModule_ProvideAboutPresenterFactory.create(
            builder.aboutModule, AboutPresenterImpl_Factory.create()));

    // Must run after every provider above is assigned, since the injector receives these
    // references as they stand; a provider still null here would stay null inside the injector.
    this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(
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
        provideAboutPresenterProvider);
  }

  @Override
  public void inject(AboutActivity activity) {
    // Fills the activity's injected members from the providers wired in initialize. Calling it
    // again re-reads the AppComponent values but reuses the same presenter.
    aboutActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private AppComponent appComponent;

    private Builder() {}

    public AboutComponent build() {
      // AboutModule is optional: if the caller never set one, a default instance is made here.
      if (aboutModule == null) {
        this.aboutModule = new AboutModule();
      }
      // AppComponent has no default, so building without it throws IllegalStateException naming
      // the class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    public Builder aboutModule(AboutModule aboutModule) {
      // Null is rejected at the setter with a NullPointerException, so build() only sees a null
      // field when the setter was never called.
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
