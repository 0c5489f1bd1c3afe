/*
 * Dependency container for the shopping list screens: it wires EditShoppingListItemActivity,
 * RelatedOffersActivity and ShoppingListFragment. Most dependencies are borrowed from a parent
 * AppComponent through small factories that query it on every request. The shopping list
 * controller and the three presenters are built here and cached once per component instance.
 * initialize runs once from the constructor and builds the providers in dependency order; each
 * inject method then hands its target to a prepared members injector. Components come from
 * Builder, which requires an AppComponent and falls back to a default ShoppingListModule.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FormattingHelper;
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
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerShoppingListComponent implements ShoppingListComponent {
  /**
   * All provider and injector fields are assigned only inside initialize, called once from the
   * constructor, and are never reassigned afterwards.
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

  private Provider<StringPreference> unitsPreferenceProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * Not cached: every get() builds a fresh impl from the units preference, the shared controller
   * and the locale controller. Only the presenter provider below keeps a single result.
   */
  private Provider<EditShoppingListItemPresenterImpl>
      editShoppingListItemPresenterImplProvider;

  /**
   * Wrapped in DoubleCheck, so within one component the activity injector always receives the same
   * presenter.
   */
  private Provider<EditShoppingListItemPresenter>
      editShoppingListItemPresenterProvider;

  /**
   * Takes the same twelve leading providers as the related-offers injector, followed by the edit
   * presenter and the formatting helper.
   */
  private MembersInjector<EditShoppingListItemActivity>
      editShoppingListItemActivityMembersInjector;

  private Provider<RelatedOffersPresenterImpl> relatedOffersPresenterImplProvider;

  private Provider<RelatedOffersPresenter> relatedOffersPresenterProvider;

  private MembersInjector<RelatedOffersActivity>
      relatedOffersActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private Provider<BooleanPreference> shouldShoppingListRefreshPrefProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<FormattingHelper> formattingHelperProvider;

  /**
   * One controller per component, shared by the edit-item presenter impl and the shopping list
   * presenter impl.
   */
  private Provider<ShoppingListController> shoppingListControllerProvider;

  private Provider<LocaleController> localeControllerProvider;

  private Provider<IntPreference> shoppingListUncheckedItemsCountPrefProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<ShoppingListPresenterImpl> shoppingListPresenterImplProvider;

  private Provider<ShoppingListPresenter> shoppingListPresenterProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * Injects the shopping list presenter, Picasso and the formatting helper into the fragment.
   */
  private MembersInjector<ShoppingListFragment> shoppingListFragmentMembersInjector;

  /**
   * Only Builder.build calls this, after it has made sure appComponent is set and a module exists.
   * The assert runs only when Java assertions are enabled.
   */
  private DaggerShoppingListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must call appComponent before build(); shoppingListModule is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each create call receives the current value of the provider fields
   * passed to it, and a field not yet assigned would be passed as null. For example,
   * localeControllerProvider is assigned before editShoppingListItemPresenterImplProvider reads
   * it, and the controller is built only after all seven providers it takes.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.appComponent into a final field when created and asks
    // that component again on every get(), so these providers cache nothing themselves. A null
    // answer makes Preconditions.checkNotNull throw a NullPointerException carrying the message
    // below.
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

    this.unitsPreferenceProvider = new Factory<StringPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public StringPreference get() {
        return Preconditions.checkNotNull(
            appComponent.unitsPreference(),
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

    // Resources through formattingHelper are assigned before the controller because
    // shoppingListControllerProvider takes every one of them.
    this.resourcesProvider = new Factory<Resources>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(
            appComponent.resources(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.shouldShoppingListRefreshPrefProvider = new Factory<BooleanPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BooleanPreference get() {
        return Preconditions.checkNotNull(
            appComponent.shouldShoppingListRefreshPref(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.sharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(
            appComponent.sharedPreferences(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.eventBusProvider = new Factory<EventBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            appComponent.eventBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.formattingHelperProvider = new Factory<FormattingHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FormattingHelper get() {
        return Preconditions.checkNotNull(
            appComponent.formattingHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck builds the controller on the first get() and returns that same instance on later
    // calls, with locking, for the life of this component. The noOp injector means nothing is
    // injected into the controller after construction.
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

    // Assigned here, after the controller which does not need it, but before the first presenter
    // impl that does.
    this.localeControllerProvider = new Factory<LocaleController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocaleController get() {
        return Preconditions.checkNotNull(
            appComponent.localeController(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.editShoppingListItemPresenterImplProvider =
        EditShoppingListItemPresenterImpl_Factory.create(
            unitsPreferenceProvider,
            shoppingListControllerProvider,
            localeControllerProvider);

    // The module receives the impl provider rather than an impl, and DoubleCheck caches the first
    // presenter the module returns. Because a new component is built per screen, that presenter is
    // not shared with other components.
    this.editShoppingListItemPresenterProvider =
        DoubleCheck.provider(
            ShoppingListModule_EditShoppingListItemPresenterFactory.create(
                builder.shoppingListModule, editShoppingListItemPresenterImplProvider));

    // Arguments follow the parameter order of create. The presenter it injects comes from the
    // cached provider, so repeated injections through this component get the same presenter.
    this.editShoppingListItemActivityMembersInjector =
        EditShoppingListItemActivity_MembersInjector.create(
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
            editShoppingListItemPresenterProvider,
            formattingHelperProvider);

    // Unlike the edit-item impl, the related-offers impl does not use the shopping list
    // controller; it needs only the repository and the locale controller.
    this.relatedOffersPresenterImplProvider =
        RelatedOffersPresenterImpl_Factory.create(
            dataRepositoryProvider,
            localeControllerProvider);

    // Cached per component in the same way as the edit presenter.
    this.relatedOffersPresenterProvider =
        DoubleCheck.provider(
            ShoppingListModule_RelatedOffersPresenterFactory.create(
                builder.shoppingListModule, relatedOffersPresenterImplProvider));

    // Same twelve leading providers as the edit-item injector, ending with the related-offers
    // presenter and without the formatting helper.
    this.relatedOffersActivityMembersInjector =
        RelatedOffersActivity_MembersInjector.create(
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
            relatedOffersPresenterProvider);

    // This and the tracker provider are first needed by the shopping list presenter impl, so they
    // are created just before it.
    this.shoppingListUncheckedItemsCountPrefProvider = new Factory<IntPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public IntPreference get() {
        return Preconditions.checkNotNull(
            appComponent.shoppingListUncheckedItemsCountPref(),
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

    // Seven providers. The user controller, event bus and shopping list controller are shared with
    // the controller chain, so within one component this impl and the edit-item impl see the same
    // controller instance.
    this.shoppingListPresenterImplProvider =
        ShoppingListPresenterImpl_Factory.create(
            dataRepositoryProvider,
            shoppingListUncheckedItemsCountPrefProvider,
            trackerProvider,
            userControllerProvider,
            eventBusProvider,
            shoppingListControllerProvider,
            localeControllerProvider);

    // Caches one shopping list presenter per component, the instance the fragment injector hands
    // out.
    this.shoppingListPresenterProvider =
        DoubleCheck.provider(
            ShoppingListModule_ShoppingListPresenterFactory.create(
                builder.shoppingListModule, shoppingListPresenterImplProvider));

    // Picasso is used only by the fragment injector, so it is fetched last.
    this.picassoProvider = new Factory<Picasso>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Picasso get() {
        return Preconditions.checkNotNull(
            appComponent.picasso(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built after every provider it takes has been assigned above.
    this.shoppingListFragmentMembersInjector =
        ShoppingListFragment_MembersInjector.create(
            shoppingListPresenterProvider, picassoProvider, formattingHelperProvider);
  }

  /**
   * Delegates to the injector prepared in initialize; calling inject again on another activity
   * through this component reuses the cached presenter.
   */
  @Override
  public void inject(EditShoppingListItemActivity activity) {
    editShoppingListItemActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RelatedOffersActivity activity) {
    relatedOffersActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fragment injection uses the same cached shopping list presenter on every call through this
   * component.
   */
  @Override
  public void inject(ShoppingListFragment fragment) {
    shoppingListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the two inputs until build. Each build call creates a separate component with its own
   * cached controller and presenters.
   */
  public static final class Builder {
    private ShoppingListModule shoppingListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fills in a default module if none was supplied, then refuses to build without appComponent.
     * For example, builder().build() with no setters called throws IllegalStateException naming
     * AppComponent's canonical class name.
     */
    public ShoppingListComponent build() {
      if (shoppingListModule == null) {
        this.shoppingListModule = new ShoppingListModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingListComponent(this);
    }

    public Builder shoppingListModule(ShoppingListModule shoppingListModule) {
      // A null module fails here with a NullPointerException rather than being replaced by the
      // default in build.
      this.shoppingListModule = Preconditions.checkNotNull(shoppingListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null component fails here immediately; an unset one fails later in build with
      // IllegalStateException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
