/*
 * Builds the dependency graph for the registration screen on top of a parent AppComponent and
 * injects it into a RegisterActivity. Builder collects the parent component and two modules,
 * filling in default modules where none were given, and build() hands itself to the constructor.
 * The constructor's initialize() creates one provider per dependency. Most providers forward each
 * get() to the matching AppComponent accessor, while the two presenters are built through their
 * module factories and cached. inject() then applies the members injector assembled from all these
 * providers to the activity.
 */
package com.welvenor.android.disu.registration;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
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
 * Instances come only from Builder.build(), and each instance keeps its own cached presenters, so
 * two components built separately hand out different presenter objects.
 */
public final class DaggerRegistrationComponent implements RegistrationComponent {
  private Provider socialConnectPresenterImplProvider;
  private Provider<String> webBaseUrlProvider;
  private Provider<SocialConnectPresenter> socialConnectPresenterProvider;
  private Provider<RegisterPresenterImpl> registerPresenterImplProvider;
  private Provider<RegisterPresenter> registerPresenterProvider;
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
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegistrationComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled; build() is the sole caller and
    // always passes its own non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.appComponent into its own final field when it is
    // created, so later changes to the builder do not reach this component. These factories are
    // not cached: every get() calls the AppComponent accessor again. A null result ends in a
    // NullPointerException carrying the message below, so null is never injected.
    this.appContainerProvider = new Factory<AppContainer>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppContainer get() {
        return Preconditions.checkNotNull(
            appComponent.appContainer(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.trackingSessionControllerProvider = new Factory<TrackingSessionController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TrackingSessionController get() {
        return Preconditions.checkNotNull(
            appComponent.trackingSessionController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.tutorialControllerProvider = new Factory<TutorialController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TutorialController get() {
        return Preconditions.checkNotNull(
            appComponent.tutorialController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.userControllerProvider = new Factory<UserController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserController get() {
        return Preconditions.checkNotNull(
            appComponent.userController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.syncControllerProvider = new Factory<SyncController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SyncController get() {
        return Preconditions.checkNotNull(
            appComponent.syncController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.geofenceControllerProvider = new Factory<GeofenceController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public GeofenceController get() {
        return Preconditions.checkNotNull(
            appComponent.geofenceController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.loyaltyPointsControllerProvider = new Factory<LoyaltyPointsController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LoyaltyPointsController get() {
        return Preconditions.checkNotNull(
            appComponent.loyaltyPointsController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.updateTutorialControllerProvider = new Factory<UpdateTutorialController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UpdateTutorialController get() {
        return Preconditions.checkNotNull(
            appComponent.updateTutorialController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.lastSeenDeprecatedDialogProvider = new Factory<LongPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LongPreference get() {
        return Preconditions.checkNotNull(
            appComponent.lastSeenDeprecatedDialog(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.deviceTypeProvider = new Factory<DeviceType>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DeviceType get() {
        return Preconditions.checkNotNull(
            appComponent.deviceType(), "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.paidTrackerProvider = new Factory<PaidTracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PaidTracker get() {
        return Preconditions.checkNotNull(
            appComponent.paidTracker(), "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.apiVersionControllerProvider = new Factory<ApiVersionController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiVersionController get() {
        return Preconditions.checkNotNull(
            appComponent.apiVersionController(),
            "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.eventBusProvider = new Factory<EventBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    // create() receives the current field values, so userControllerProvider and eventBusProvider
    // must already be assigned. Moving this line above either assignment would pass null into the
    // factory.
    this.socialConnectPresenterImplProvider =
        SocialConnectPresenterImpl_Factory.create(userControllerProvider, eventBusProvider);
    // DoubleCheck wraps the module factory so that the first get() builds the presenter. Every
    // later get() on this component returns that same instance, and the first creation is
    // thread-safe.
    this.socialConnectPresenterProvider = DoubleCheck.provider(
        SocialModule_SocialConnectPresenterFactory.create(
            builder.socialModule, socialConnectPresenterImplProvider
        )
    );
    // Only the register presenter below needs this provider. It must still be assigned before
    // RegisterPresenterImpl_Factory.create, which captures the field's value at that moment.
    this.webBaseUrlProvider = new Factory<String>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        return Preconditions.checkNotNull(
            appComponent.webBaseUrl(), "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.registerPresenterImplProvider =
        RegisterPresenterImpl_Factory.create(userControllerProvider, webBaseUrlProvider);
    // The register presenter is cached the same way as the social presenter: this component holds
    // one RegisterPresenter, created on first request from the module set on the builder.
    this.registerPresenterProvider = DoubleCheck.provider(
        RegistrationModule_RegisterPresenterFactory.create(
            builder.registrationModule, registerPresenterImplProvider
        )
    );
    // The members injector is built last because it takes every provider above; any provider still
    // unassigned at this point would be passed in as null.
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(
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
        registerPresenterProvider
    );
  }

  /**
   * The members injector pulls a value from each of the fourteen providers and assigns it to the
   * target's injected fields. Both presenters come from their per-component cache, and every other
   * dependency is fetched from AppComponent afresh on each call.
   */
  @Override
  public void inject(RegisterActivity target) {
    registerActivityMembersInjector.injectMembers(target);
  }

  /**
   * Each setter returns this so calls can be chained, and appComponent is the only input that must
   * be supplied.
   */
  public static final class Builder {
    private RegistrationModule registrationModule;
    private SocialModule socialModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: builder().appComponent(c).build() leaves both modules null, so build() creates a
     * SocialModule and a RegistrationModule and stores them in the builder. A second build() on
     * the same builder reuses those module instances. If appComponent(...) was never called,
     * build() throws IllegalStateException naming the AppComponent class.
     */
    public RegistrationComponent build() {
      if (socialModule == null) {
        socialModule = new SocialModule();
      }
      if (registrationModule == null) {
        registrationModule = new RegistrationModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegistrationComponent(this);
    }

    /**
     * The setters reject null with a NullPointerException at the call itself, so a null never
     * reaches the defaulting checks in build().
     */
    public Builder registrationModule(RegistrationModule registrationModule) {
      this.registrationModule = Preconditions.checkNotNull(registrationModule);
      return this;
    }

    public Builder socialModule(SocialModule socialModule) {
      this.socialModule = Preconditions.checkNotNull(socialModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
