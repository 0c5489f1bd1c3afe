/*
 * Wires the user-details screen's object graph. It turns each dependency exposed by an
 * AppComponent into a Provider, feeds six of them into the presenter implementation's factory, and
 * wraps the module's presenter binding so that one presenter exists per component. It then hands
 * that presenter and a Picasso provider to a members injector for UserDetailsFragment. A caller
 * gets a Builder, must set an AppComponent, may set a UserDetailsModule, and calls build(); the
 * constructor runs initialize() once to fill every provider field. After that, inject() only
 * delegates to the members injector.
 */
package com.welvenor.android.disu.userdetails;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.countries.CountriesController;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerUserDetailsComponent implements UserDetailsComponent {
  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<UserController> userControllerProvider;

  private Provider<CountriesController> countriesControllerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<BooleanPreference> favouritedLastSavedAddressProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<UserDetailsPresenterImpl> userDetailsPresenterImplProvider;

  private Provider<UserDetailsPresenter> userDetailsPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private MembersInjector<UserDetailsFragment> userDetailsFragmentMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing appComponent. The
   * assert fires only when JVM assertions are enabled.
   */
  private DaggerUserDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields must be assigned in this order, because each create() call below receives the current
   * value of a provider field, not the field itself. A provider still null at that point would be
   * passed in as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each AppComponent-backed provider keeps the component reference captured here and calls the
    // matching accessor on every get(), so nothing is cached at this level. A null from the
    // accessor becomes a NullPointerException with the given message.
    this.dataRepositoryProvider = new Factory<DataRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataRepository get() {
        return Preconditions.checkNotNull(
            appComponent.dataRepository(),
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

    this.countriesControllerProvider = new Factory<CountriesController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CountriesController get() {
        return Preconditions.checkNotNull(
            appComponent.countriesController(),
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

    this.favouritedLastSavedAddressProvider = new Factory<BooleanPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BooleanPreference get() {
        return Preconditions.checkNotNull(
            appComponent.favouritedLastSavedAddress(),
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

    // Left unwrapped here, so any caching of the presenter comes only from the DoubleCheck below.
    this.userDetailsPresenterImplProvider =
        UserDetailsPresenterImpl_Factory.create(
            dataRepositoryProvider,
            userControllerProvider,
            countriesControllerProvider,
            trackerProvider,
            favouritedLastSavedAddressProvider,
            eventBusProvider);

    // DoubleCheck memoizes the first presenter the module factory returns, so every injection
    // through this component instance gets that same presenter. Building a new component means
    // getting a new presenter.
    this.userDetailsPresenterProvider =
        DoubleCheck.provider(
            UserDetailsModule_UserDetailsPresenterFactory.create(
                builder.userDetailsModule, userDetailsPresenterImplProvider));

    // Follows the same accessor-per-get pattern as the providers above; only the fragment injector
    // below uses it.
    this.picassoProvider = new Factory<Picasso>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Picasso get() {
        return Preconditions.checkNotNull(
            appComponent.picasso(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The injector keeps the providers and calls get() on them only when a fragment is injected.
    this.userDetailsFragmentMembersInjector =
        UserDetailsFragment_MembersInjector.create(userDetailsPresenterProvider, picassoProvider);
  }

  /**
   * Each call sets the fragment's presenter and picasso fields. Repeated calls on one component
   * reuse the memoized presenter but ask AppComponent for Picasso again.
   */
  @Override
  public void inject(UserDetailsFragment userDetailsFragment) {
    userDetailsFragmentMembersInjector.injectMembers(userDetailsFragment);
  }

  /**
   * Collects the two component inputs before construction. Both setters reject null at once
   * through checkNotNull.
   */
  public static final class Builder {
    private UserDetailsModule userDetailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Supplies a default module when none was set, but has no default for AppComponent; if it is
     * missing, build() throws IllegalStateException naming that type.
     */
    public UserDetailsComponent build() {
      if (userDetailsModule == null) {
        this.userDetailsModule = new UserDetailsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserDetailsComponent(this);
    }

    public Builder userDetailsModule(UserDetailsModule userDetailsModule) {
      this.userDetailsModule = Preconditions.checkNotNull(userDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
