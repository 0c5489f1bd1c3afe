/*
 * Assembles the objects the offer screen and its calendar dialog need and injects them into an
 * OfferActivity or OfferCalendarDialogFragment. The Builder must be given an AppComponent and may
 * be given an OfferModule, and build() passes it to the constructor, which runs initialize() once
 * to wire every provider. Most providers forward to an AppComponent method and reject a null
 * result. The shopping list controller and both presenters are built from other providers and
 * wrapped in DoubleCheck, so each exists at most once per component. The two inject methods then
 * hand these providers to members injectors that fill the target's fields.
 */
package com.welvenor.android.disu.offers;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.banners.BannerUIController;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.shoppinglist.ShoppingListController;
import com.welvenor.android.disu.shoppinglist.ShoppingListController_Factory;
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

public final class DaggerOfferComponent implements OfferComponent {
  private Provider<LongPreference> lastSeenDeprecatedDialogProvider;

  private Provider<AppContainer> appContainerProvider;

  private Provider<TrackingSessionController> trackingSessionControllerProvider;

  private Provider<TutorialController> tutorialControllerProvider;

  private Provider<UserController> userControllerProvider;

  private Provider<SyncController> syncControllerProvider;

  private Provider<GeofenceController> geofenceControllerProvider;

  private Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private Provider<UpdateTutorialController> updateTutorialControllerProvider;

  private Provider<DeviceType> deviceTypeProvider;

  private Provider<PaidTracker> paidTrackerProvider;

  private Provider<ApiVersionController> apiVersionControllerProvider;

  private MembersInjector<OfferActivity> offerActivityMembersInjector;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<LocationController> locationControllerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<BooleanPreference> shouldPromptForCalendarConfirmationPrefProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<BooleanPreference> shouldShoppingListRefreshPrefProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<FormattingHelper> formattingHelperProvider;

  private Provider<ShoppingListController> shoppingListControllerProvider;

  private Provider<LocaleController> localeControllerProvider;

  /**
   * Unscoped: each get() builds a new OfferPresenterImpl. In this class it is only passed to the
   * scoped offerPresenterProvider below.
   */
  private Provider<OfferPresenterImpl> offerPresenterImplProvider;

  /**
   * Scoped by DoubleCheck, so every OfferActivity injected through this component instance gets
   * the same presenter object.
   */
  private Provider<OfferPresenter> offerPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<BannerUIController> bannerUiControllerProvider;

  private Provider<OfferCalendarDialogPresenterImpl>
      offerCalendarDialogPresenterImplProvider;

  private Provider<OfferCalendarDialogPresenter>
      offerCalendarDialogPresenterProvider;

  private MembersInjector<OfferCalendarDialogFragment>
      offerCalendarDialogFragmentMembersInjector;

  /**
   * Reached only through Builder.build(), which has already checked that appComponent is set and
   * has supplied a default OfferModule. So initialize() can read both builder fields without
   * further checks.
   */
  private DaggerOfferComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create(...) or DoubleCheck.provider(...) call receives
   * the current value of the provider fields it names. If a field were assigned after the call
   * that uses it, the call would capture null instead of the provider. For example,
   * shoppingListControllerProvider needs userControllerProvider, dataRepositoryProvider and five
   * others to be assigned above it.
   */
  private void initialize(final Builder builder) {

    this.appContainerProvider =
        new Factory<AppContainer>() {
          // The anonymous factory copies builder.appComponent into its own final field when it is
          // created. Calling appComponent(...) on the same Builder after build() therefore does
          // not change what this component uses.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppContainer get() {
            // Calls the AppComponent method on every get(); nothing is cached at this level. A
            // null result throws NullPointerException with this message at the point of injection,
            // instead of leaving a null field in the target.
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

    // Despite its name, this is a LongPreference supplier. It is passed only to the OfferActivity
    // members injector.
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
                appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both this and shouldShoppingListRefreshPrefProvider are BooleanPreference providers. Only
    // the field used in each create(...) call tells them apart, so swapping them still compiles
    // but wires the wrong preference. This one feeds both the offer presenter and the calendar
    // dialog presenter.
    this.shouldPromptForCalendarConfirmationPrefProvider =
        new Factory<BooleanPreference>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BooleanPreference get() {
            return Preconditions.checkNotNull(
                appComponent.shouldPromptForCalendarConfirmationPref(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.resourcesProvider =
        new Factory<Resources>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                appComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The second BooleanPreference provider. It goes only to the shopping list controller.
    this.shouldShoppingListRefreshPrefProvider =
        new Factory<BooleanPreference>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BooleanPreference get() {
            return Preconditions.checkNotNull(
                appComponent.shouldShoppingListRefreshPref(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.sharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                appComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.formattingHelperProvider =
        new Factory<FormattingHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FormattingHelper get() {
            return Preconditions.checkNotNull(
                appComponent.formattingHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes the wrapped factory: the first get() builds the ShoppingListController
    // and every later get() on this component returns that same instance. The arguments are
    // positional, so their order must match what ShoppingListController_Factory.create expects.
    // The noOp members injector means no field injection runs after construction.
    this.shoppingListControllerProvider =
        DoubleCheck.provider(
            ShoppingListController_Factory.create(
                MembersInjectors.<ShoppingListController>noOp(),
                userControllerProvider,
                dataRepositoryProvider,
                resourcesProvider,
                shouldShoppingListRefreshPrefProvider,
                sharedPreferencesProvider,
                eventBusProvider,
                formattingHelperProvider));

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

    // The arguments include shoppingListControllerProvider, which is memoized. Every presenter
    // built here therefore shares one ShoppingListController.
    this.offerPresenterImplProvider =
        OfferPresenterImpl_Factory.create(
            MembersInjectors.<OfferPresenterImpl>noOp(),
            dataRepositoryProvider,
            userControllerProvider,
            locationControllerProvider,
            trackerProvider,
            shouldPromptForCalendarConfirmationPrefProvider,
            shoppingListControllerProvider,
            localeControllerProvider);

    // builder.offerModule is always non-null here, because build() creates a default OfferModule
    // when none was set. The module's method receives the unscoped impl provider, and DoubleCheck
    // keeps the first presenter it produces.
    this.offerPresenterProvider =
        DoubleCheck.provider(
            OfferModule_OfferPresenterFactory.create(
                builder.offerModule, offerPresenterImplProvider));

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

    // This call receives seventeen providers, passed by position. Several of them, such as
    // userControllerProvider, formattingHelperProvider and localeControllerProvider, are the same
    // objects also used to build the shopping list controller and the presenter.
    this.offerActivityMembersInjector =
        OfferActivity_MembersInjector.create(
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
            offerPresenterProvider,
            picassoProvider,
            bannerUiControllerProvider,
            formattingHelperProvider,
            localeControllerProvider);

    // Unscoped like offerPresenterImplProvider. Its only consumer is the scoped
    // offerCalendarDialogPresenterProvider below.
    this.offerCalendarDialogPresenterImplProvider =
        OfferCalendarDialogPresenterImpl_Factory.create(
            shouldPromptForCalendarConfirmationPrefProvider);

    // Memoized, so every OfferCalendarDialogFragment injected by this component receives the same
    // OfferCalendarDialogPresenter. A new component yields a new presenter.
    this.offerCalendarDialogPresenterProvider =
        DoubleCheck.provider(
            OfferModule_OfferCalendarDialogPresenterFactory.create(
                builder.offerModule, offerCalendarDialogPresenterImplProvider));

    this.offerCalendarDialogFragmentMembersInjector =
        OfferCalendarDialogFragment_MembersInjector.create(offerCalendarDialogPresenterProvider);
  }

  /**
   * Fills the activity's injectable fields from the providers wired in initialize(). The activity
   * must already exist. Injecting two activities with the same component gives them one shared
   * OfferPresenter and ShoppingListController.
   */
  @Override
  public void inject(OfferActivity offerActivity) {
    offerActivityMembersInjector.injectMembers(offerActivity);
  }

  /**
   * Fills the fragment's injectable fields; its only dependency is the cached calendar dialog
   * presenter.
   */
  @Override
  public void inject(OfferCalendarDialogFragment offerCalendarDialogFragment) {
    offerCalendarDialogFragmentMembersInjector.injectMembers(offerCalendarDialogFragment);
  }

  /**
   * Collects the inputs for a component. appComponent is mandatory and offerModule is optional.
   * The Builder's constructor is private, so instances come only from
   * DaggerOfferComponent.builder().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private OfferModule offerModule;

    private Builder() {}

    /**
     * Example: builder().appComponent(app).build() has no module set, so a new OfferModule is
     * created and the component is returned. builder().build() gets past the module default but
     * throws IllegalStateException, because appComponent is still null.
     */
    public OfferComponent build() {
      if (offerModule == null) {
        this.offerModule = new OfferModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfferComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, at the call, rather than later in build().
     * Calling this again replaces the module used by later build() calls.
     */
    public Builder offerModule(OfferModule offerModule) {
      this.offerModule = Preconditions.checkNotNull(offerModule);
      return this;
    }

    /**
     * Rejects null at once in the same way. Without a successful call to this method, build()
     * throws.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
