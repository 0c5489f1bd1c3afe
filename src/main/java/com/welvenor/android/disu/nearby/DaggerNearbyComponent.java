/*
 * Wires the nearby screen's dependencies. A builder collects an app component and an optional
 * module, initialize turns them into providers, and inject hands a fragment its presenter, image
 * loader and banner controller. Most providers forward to a method on the app component and reject
 * null results. The presenter implementation is built from seven of these providers, passed
 * through the module and wrapped in DoubleCheck, so one component returns the same presenter on
 * every request. The order in initialize matters because each provider must be assigned before any
 * create call that takes it.
 */
package com.welvenor.android.disu.nearby;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.banners.BannerUIController;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserLocationsController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerNearbyComponent implements NearbyComponent {
  /**
   * Assigned last in initialize, after the three providers it is built from. inject relies on it
   * being set.
   */
  private MembersInjector<NearbyFragment> nearbyFragmentMembersInjector;
  private Provider<BannerUIController> bannerUiControllerProvider;
  private Provider<NearbyPresenter> nearbyPresenterProvider;
  private Provider<AuthSessionController> authSessionControllerProvider;
  private Provider<LocationController> locationControllerProvider;
  private Provider<UserLocationsController> userLocationsControllerProvider;
  private Provider<LocaleController> localeControllerProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<DataRepository> dataRepositoryProvider;
  private Provider<NearbyPresenterImpl> nearbyPresenterImplProvider;
  private Provider<Picasso> picassoProvider;

  private DaggerNearbyComponent(Builder builder) {
    // Checked only when assertions are on. build always passes its own builder, so on that path
    // the value is never null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.authSessionControllerProvider = new Factory<AuthSessionController>() {
      // Captures the app component when initialize runs, so later changes to the builder do not
      // reach this provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AuthSessionController get() {
        // Each get asks the app component again, so any caching belongs to that component. A null
        // result becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
            appComponent.authSessionController(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.locationControllerProvider = new Factory<LocationController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocationController get() {
        return Preconditions.checkNotNull(
            appComponent.locationController(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userLocationsControllerProvider = new Factory<UserLocationsController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserLocationsController get() {
        return Preconditions.checkNotNull(
            appComponent.userLocationsController(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.localeControllerProvider = new Factory<LocaleController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocaleController get() {
        return Preconditions.checkNotNull(
            appComponent.localeController(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.trackerProvider = new Factory<Tracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Tracker get() {
        return Preconditions.checkNotNull(appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBusProvider = new Factory<EventBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dataRepositoryProvider = new Factory<DataRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataRepository get() {
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Not scoped: each get on this provider builds a new presenter implementation from fresh
    // lookups of its seven dependencies.
    this.nearbyPresenterImplProvider = NearbyPresenterImpl_Factory.create(
        authSessionControllerProvider,
        locationControllerProvider,
        userLocationsControllerProvider,
        localeControllerProvider,
        trackerProvider,
        eventBusProvider,
        dataRepositoryProvider);
    // DoubleCheck stores the module's first result. The first request creates the presenter, and
    // every later request to this component returns that same instance, even when first calls
    // happen at the same time.
    this.nearbyPresenterProvider = DoubleCheck.provider(
        NearbyModule_NearbyPresenterFactory.create(builder.nearbyModule, nearbyPresenterImplProvider));
    this.picassoProvider = new Factory<Picasso>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Picasso get() {
        return Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.bannerUiControllerProvider = new Factory<BannerUIController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BannerUIController get() {
        return Preconditions.checkNotNull(
            appComponent.bannerUiController(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must come after the three providers above are assigned, because create reads these fields
    // now. Placed earlier, it would receive nulls.
    this.nearbyFragmentMembersInjector = NearbyFragment_MembersInjector.create(
        nearbyPresenterProvider, picassoProvider, bannerUiControllerProvider);
  }

  @Override
  public void inject(NearbyFragment nearbyFragment) {
    // Fills the fragment's members from the providers. Injecting a second fragment with the same
    // component gives it the same presenter instance.
    nearbyFragmentMembersInjector.injectMembers(nearbyFragment);
  }

  public static final class Builder {
    private NearbyModule nearbyModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public NearbyComponent build() {
      // The module may be left unset, in which case a default one is created. The app component
      // has no default and must be supplied.
      if (nearbyModule == null) {
        this.nearbyModule = new NearbyModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNearbyComponent(this);
    }

    public Builder nearbyModule(NearbyModule nearbyModule) {
      // Null is rejected here, not at build, so the failure points at the caller that passed it.
      this.nearbyModule = Preconditions.checkNotNull(nearbyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
