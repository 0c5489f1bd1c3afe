/*
 * Supplies the login screens with their dependencies. A Builder collects an AppComponent and three
 * modules, and the private constructor runs initialize. initialize turns each needed AppComponent
 * accessor into a provider, builds presenter providers from them, and then builds one members
 * injector per activity. The three inject methods hand an activity to its injector, which fills
 * the activity's fields from those providers. Presenters are cached for each component instance,
 * while every value taken from the AppComponent is fetched again on each request.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.social.SocialConnectPresenter;
import com.welvenor.android.disu.social.SocialConnectPresenterImpl_Factory;
import com.welvenor.android.disu.social.SocialModule;
import com.welvenor.android.disu.social.SocialModule_SocialConnectPresenterFactory;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Serves three activity types. All state lives in the provider and injector fields, which are
 * assigned once during construction and only read afterwards.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * One injector per activity type. Each one combines the twelve shared base providers with that
   * activity's own presenter providers.
   */
  private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

  /**
   * The providers from here through eventBusProvider, plus dataRepositoryProvider, delegate to the
   * AppComponent and keep nothing, so each get() asks the AppComponent again.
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

  private Provider<EventBus> eventBusProvider;

  /**
   * Unscoped: builds a new implementation on every get(). The interface-typed provider paired with
   * it is what the injector actually uses.
   */
  private Provider<ResetPasswordPresenterImpl> resetPasswordPresenterImplProvider;

  /**
   * Wrapped in DoubleCheck, so the first presenter created is reused for the life of this
   * component instance.
   */
  private Provider<ResetPasswordPresenter> passwordPresenterProvider;

  @SuppressWarnings("rawtypes")
  private Provider socialConnectPresenterImplProvider;

  private Provider<SocialConnectPresenter> socialConnectPresenterProvider;

  private Provider<LoginPresenterImpl> loginPresenterImplProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Used only by the forgot-password chain, so it is assigned just before that chain in
   * initialize.
   */
  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<ForgotPasswordPresenterImpl> forgotPasswordPresenterImplProvider;

  private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  /**
   * Reached only through Builder.build, which has already filled every module and checked the
   * AppComponent. The assert runs only when assertions are enabled.
   */
  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must set appComponent before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the provider objects as they stand at that
   * moment, so every provider must be assigned before any later line passes it on. Moving an
   * assignment below its first use would pass null in place of that provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Pattern repeated for every AppComponent-backed provider. The anonymous Factory copies
    // builder.appComponent into its own field when initialize runs. Each get() calls the matching
    // AppComponent method and throws a NullPointerException with the given message if that method
    // returns null.
    this.appContainerProvider =
        new Factory<AppContainer>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppContainer get() {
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
                appComponent.apiVersionController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reset-password chain. The implementation is built from the event bus and the user
    // controller, in that order.
    this.resetPasswordPresenterImplProvider =
        ResetPasswordPresenterImpl_Factory.create(eventBusProvider, userControllerProvider);

    // LoginModule binds the implementation to the ResetPasswordPresenter interface, and
    // DoubleCheck keeps the first instance, so repeated injections from this component share one
    // presenter.
    this.passwordPresenterProvider =
        DoubleCheck.provider(
            LoginModule_PasswordPresenterFactory.create(
                builder.loginModule, resetPasswordPresenterImplProvider));

    // Argument order must match the injector's create signature: the twelve shared providers come
    // first and the activity-specific presenter comes last.
    this.resetPasswordActivityMembersInjector =
        ResetPasswordActivity_MembersInjector.create(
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
            passwordPresenterProvider);

    // This factory takes the user controller first and the event bus second, the reverse of the
    // reset-password factory's order.
    this.socialConnectPresenterImplProvider =
        SocialConnectPresenterImpl_Factory.create(userControllerProvider, eventBusProvider);

    // SocialModule supplies this binding, cached per component like the other presenters.
    this.socialConnectPresenterProvider =
        DoubleCheck.provider(
            SocialModule_SocialConnectPresenterFactory.create(
                builder.socialModule, socialConnectPresenterImplProvider));

    // The login presenter needs only the user controller. Its interface binding comes from
    // LoginCoreModule, not LoginModule.
    this.loginPresenterImplProvider = LoginPresenterImpl_Factory.create(userControllerProvider);

    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginCoreModule_LoginPresenterFactory.create(
                builder.loginCoreModule, loginPresenterImplProvider));

    // LoginActivity is the only activity given two presenters: the social-connect one and then the
    // login one, both after the shared twelve.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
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
            socialConnectPresenterProvider,
            loginPresenterProvider);

    this.dataRepositoryProvider =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Forgot-password chain. The implementation is built from the data repository alone, then
    // bound through LoginCoreModule and cached like the other presenters.
    this.forgotPasswordPresenterImplProvider =
        ForgotPasswordPresenterImpl_Factory.create(dataRepositoryProvider);

    this.forgotPasswordPresenterProvider =
        DoubleCheck.provider(
            LoginCoreModule_ForgotPasswordPresenterFactory.create(
                builder.loginCoreModule, forgotPasswordPresenterImplProvider));

    // Same twelve shared providers as the other injectors, followed only by the forgot-password
    // presenter.
    this.forgotPasswordActivityMembersInjector =
        ForgotPasswordActivity_MembersInjector.create(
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
            forgotPasswordPresenterProvider);
  }

  /**
   * Each inject overload forwards to its prebuilt injector. The static type of the argument
   * decides which set of fields gets filled.
   */
  @Override
  public void inject(ResetPasswordActivity activity) {
    resetPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgotPasswordActivity activity) {
    forgotPasswordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the inputs for one component. Every setter rejects null with a NullPointerException
   * and returns the Builder so calls can be chained.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private LoginCoreModule loginCoreModule;

    private SocialModule socialModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing modules are replaced with fresh default instances. The AppComponent has no default,
     * so without it build throws an IllegalStateException naming that class. For example,
     * ForgotPasswordActivity sets only appComponent, so all three modules here are new default
     * instances.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (socialModule == null) {
        this.socialModule = new SocialModule();
      }
      if (loginCoreModule == null) {
        this.loginCoreModule = new LoginCoreModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder loginCoreModule(LoginCoreModule loginCoreModule) {
      this.loginCoreModule = Preconditions.checkNotNull(loginCoreModule);
      return this;
    }

    public Builder socialModule(SocialModule socialModule) {
      this.socialModule = Preconditions.checkNotNull(socialModule);
      return this;
    }

    /**
     * Required. This is the only input build checks rather than filling with a default.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
