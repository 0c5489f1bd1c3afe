/*
 * Wires UpdateTutorialActivity to its dependencies. A Builder takes a required AppComponent and an
 * optional UpdateTutorialModule, and build creates the component. The constructor runs initialize,
 * which creates one provider per dependency, fourteen in all, and inject hands the activity to a
 * members injector that fills its fields from those providers. Thirteen of the providers forward
 * each get call to the matching AppComponent method and fail if that returns null. The presenter
 * provider instead comes from the module and is wrapped so it returns one instance for the life of
 * this component.
 */
package com.welvenor.android.disu.update;

import com.squareup.picasso.Picasso;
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
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is assigned once, by initialize during construction, before inject can be called.
 */
public final class DaggerUpdateTutorialComponent implements UpdateTutorialComponent {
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

  private Provider<UpdateTutorialPresenter> updateTutorialPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private MembersInjector<UpdateTutorialActivity> updateTutorialActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already ensured appComponent is set and
   * updateTutorialModule is non-null.
   */
  private DaggerUpdateTutorialComponent(Builder builder) {
    // With assertions off this check is skipped, but build never passes a null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creating the factories calls nothing on AppComponent; those calls wait until get. The members
   * injector is created last because it captures the provider fields as they stand at that point.
   */
  private void initialize(final Builder builder) {

    this.appContainerProvider =
        new Factory<AppContainer>() {
          // Copies builder.appComponent into the factory when the factory is created, so later
          // changes to the builder do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppContainer get() {
            // Nothing is cached here. Each get asks AppComponent again, so any sharing of
            // instances depends on AppComponent's own scoping.
            AppContainer provided = appComponent.appContainer();
            // A null from AppComponent becomes an immediate NullPointerException at injection time
            // instead of a null field in the activity. Every forwarding factory below repeats the
            // same check.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.trackingSessionControllerProvider =
        new Factory<TrackingSessionController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TrackingSessionController get() {
            TrackingSessionController provided = appComponent.trackingSessionController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.tutorialControllerProvider =
        new Factory<TutorialController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TutorialController get() {
            TutorialController provided = appComponent.tutorialController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.userControllerProvider =
        new Factory<UserController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserController get() {
            UserController provided = appComponent.userController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.syncControllerProvider =
        new Factory<SyncController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SyncController get() {
            SyncController provided = appComponent.syncController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.geofenceControllerProvider =
        new Factory<GeofenceController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GeofenceController get() {
            GeofenceController provided = appComponent.geofenceController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.loyaltyPointsControllerProvider =
        new Factory<LoyaltyPointsController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LoyaltyPointsController get() {
            LoyaltyPointsController provided = appComponent.loyaltyPointsController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.updateTutorialControllerProvider =
        new Factory<UpdateTutorialController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UpdateTutorialController get() {
            UpdateTutorialController provided = appComponent.updateTutorialController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.lastSeenDeprecatedDialogProvider =
        new Factory<LongPreference>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LongPreference get() {
            LongPreference provided = appComponent.lastSeenDeprecatedDialog();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.deviceTypeProvider =
        new Factory<DeviceType>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DeviceType get() {
            DeviceType provided = appComponent.deviceType();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.paidTrackerProvider =
        new Factory<PaidTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PaidTracker get() {
            PaidTracker provided = appComponent.paidTracker();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.apiVersionControllerProvider =
        new Factory<ApiVersionController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiVersionController get() {
            ApiVersionController provided = appComponent.apiVersionController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // DoubleCheck keeps the first presenter produced through the module's factory, so every later
    // get on this component returns that same presenter. A separately built component starts with
    // its own empty cache.
    this.updateTutorialPresenterProvider =
        DoubleCheck.provider(
            UpdateTutorialModule_UpdateTutorialPresenterFactory.create(
                builder.updateTutorialModule, UpdateTutorialPresenterImpl_Factory.create()));

    this.picassoProvider =
        new Factory<Picasso>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Picasso get() {
            Picasso provided = appComponent.picasso();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Arguments are positional and must follow the parameter order of
    // UpdateTutorialActivity_MembersInjector.create. This call must stay after every provider
    // assignment above, or it would capture null fields.
    this.updateTutorialActivityMembersInjector =
        UpdateTutorialActivity_MembersInjector.create(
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
            updateTutorialPresenterProvider,
            picassoProvider);
  }

  @Override
  public void inject(UpdateTutorialActivity activity) {
    // All field setting is delegated to the members injector built in initialize.
    updateTutorialActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs. Each setter rejects null through Preconditions.checkNotNull and
   * returns the builder for chaining, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private UpdateTutorialModule updateTutorialModule;

    private AppComponent appComponent;

    private Builder() {}

    public UpdateTutorialComponent build() {
      // The module is optional: if none was supplied, build creates a default instance and stores
      // it on the builder itself.
      if (updateTutorialModule == null) {
        this.updateTutorialModule = new UpdateTutorialModule();
      }
      // AppComponent has no default. Building without it throws IllegalStateException with the
      // message "com.welvenor.android.disu.di.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdateTutorialComponent(this);
    }

    public Builder updateTutorialModule(UpdateTutorialModule updateTutorialModule) {
      // Null is rejected here at once, not later at build.
      this.updateTutorialModule = Preconditions.checkNotNull(updateTutorialModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
