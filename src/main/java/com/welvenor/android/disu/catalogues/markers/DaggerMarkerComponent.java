/*
 * Builds the dependency graph that fills MarkerItemsDialogFragment's presenter and Picasso fields.
 * Most bindings come from the parent AppComponent, each behind a small Factory that asks the
 * parent again on every get() and rejects a null result. These feed a ShoppingListController and
 * then the marker presenter; both are wrapped in DoubleCheck, so each component instance holds one
 * of each. The providers are created in dependency order inside initialize, and inject(...) only
 * hands the finished providers to the members injector.
 */
package com.welvenor.android.disu.catalogues.markers;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.shoppinglist.ShoppingListController;
import com.welvenor.android.disu.shoppinglist.ShoppingListController_Factory;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerMarkerComponent implements MarkerComponent {
  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<UserController> userControllerProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<BooleanPreference> shouldShoppingListRefreshPrefProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<FormattingHelper> formattingHelperProvider;

  private Provider<ShoppingListController> shoppingListControllerProvider;

  private Provider<MarkerItemsPresenterImpl> markerItemsPresenterImplProvider;

  private Provider<MarkerItemsPresenter> markerItemsPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private MembersInjector<MarkerItemsDialogFragment> markerItemsDialogFragmentMembersInjector;

  private DaggerMarkerComponent(Builder builder) {
    // Only checked when JVM assertions are enabled; the constructor is private, and build()
    // reaches it only after it has confirmed appComponent is set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is passed by value into later factories, so it must be
   * assigned before any factory that takes it. For example, the userController, dataRepository and
   * resources providers must exist before the ShoppingListController factory is created.
   */
  private void initialize(final Builder builder) {

    this.dataRepositoryProvider =
        new Factory<DataRepository>() {
          // The parent component is read from the builder once, when this factory is created, so
          // later changes to the builder do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            // No caching at this level: each get() calls the parent again, and any scoping depends
            // on AppComponent. A null return fails here with the message below instead of being
            // injected.
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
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

    this.userControllerProvider =
        new Factory<UserController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserController get() {
            return Preconditions.checkNotNull(
                appComponent.userController(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.resourcesProvider =
        new Factory<Resources>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                appComponent.resources(), "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // DoubleCheck keeps the first instance it creates, so every consumer in this component shares
    // one ShoppingListController. The no-op members injector means nothing is injected into it
    // after construction; all eight of its dependencies arrive through the factory.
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

    // This provider has no caching and builds a new presenter implementation on each get(). It is
    // only read through the DoubleCheck-wrapped provider below, so in practice it is called once
    // per component.
    this.markerItemsPresenterImplProvider =
        MarkerItemsPresenterImpl_Factory.create(
            dataRepositoryProvider,
            trackerProvider,
            userControllerProvider,
            shoppingListControllerProvider);

    // MarkerModule maps the implementation to the MarkerItemsPresenter interface. DoubleCheck then
    // fixes one presenter per component instance.
    this.markerItemsPresenterProvider =
        DoubleCheck.provider(
            MarkerModule_MarkerItemsPresenterFactory.create(
                builder.markerModule, markerItemsPresenterImplProvider));

    this.picassoProvider =
        new Factory<Picasso>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This must come last because it needs both the presenter and Picasso providers already
    // assigned.
    this.markerItemsDialogFragmentMembersInjector =
        MarkerItemsDialogFragment_MembersInjector.create(markerItemsPresenterProvider, picassoProvider);
  }

  @Override
  public void inject(MarkerItemsDialogFragment fragment) {
    // Pulls one value from each of the two providers and writes them into the fragment's presenter
    // and picasso fields.
    markerItemsDialogFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MarkerModule markerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * markerModule is optional and defaults to a fresh module, but appComponent has no default.
     * Calling build() without appComponent(...) throws IllegalStateException naming the missing
     * type.
     */
    public MarkerComponent build() {
      if (markerModule == null) {
        this.markerModule = new MarkerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMarkerComponent(this);
    }

    public Builder markerModule(MarkerModule markerModule) {
      // A null module is rejected right away by checkNotNull rather than being replaced later by
      // the default.
      this.markerModule = Preconditions.checkNotNull(markerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
