/*
 * Wires the teaser screen's objects. It adapts a parent AppComponent into per-type providers,
 * builds the activity and fragment presenters, and injects them into TeaserActivity and
 * TeaserFragment. builder() collects a TeaserModule and the required AppComponent, build() hands
 * them to the private constructor, and initialize creates every provider and members injector
 * once, up front. Values from the AppComponent are fetched again on every provider get. The two
 * presenters are wrapped in DoubleCheck, so each component instance hands out a single presenter
 * of each kind.
 */
package com.welvenor.android.disu.teaser;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.repository.DataRepository;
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

public final class DaggerTeaserComponent implements TeaserComponent {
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

  /**
   * Wrapped in DoubleCheck, so every activity injected by this component receives the same
   * TeaserActivityPresenter instance.
   */
  private Provider<TeaserActivityPresenter> teaserActivityPresenterProvider;

  private MembersInjector<TeaserActivity> teaserActivityMembersInjector;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<TeaserPresenterImpl> teaserPresenterImplProvider;

  private Provider<TeaserPresenter> teaserPresenterProvider;

  private MembersInjector<TeaserFragment> teaserFragmentMembersInjector;

  /**
   * Only build() calls this, after it has supplied a default TeaserModule and verified
   * appComponent, so initialize can read both builder fields without further checks.
   */
  private DaggerTeaserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here: each create call receives whatever the provider fields hold at
   * that moment. A field read before it is assigned would be passed along as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies appComponent into its own final field and forwards every get
    // to the matching AppComponent method without caching, so the parent component decides whether
    // the object is shared. Preconditions.checkNotNull turns a null from that method into a
    // NullPointerException carrying the given message, instead of letting null reach the injected
    // class.
    this.appContainerProvider =
        new Factory<AppContainer>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppContainer get() {
            return Preconditions.checkNotNull(
                appComponent.appContainer(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    this.trackingSessionControllerProvider =
        new Factory<TrackingSessionController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TrackingSessionController get() {
            return Preconditions.checkNotNull(
                appComponent.trackingSessionController(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    this.tutorialControllerProvider =
        new Factory<TutorialController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TutorialController get() {
            return Preconditions.checkNotNull(
                appComponent.tutorialController(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    this.userControllerProvider =
        new Factory<UserController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserController get() {
            return Preconditions.checkNotNull(
                appComponent.userController(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    this.syncControllerProvider =
        new Factory<SyncController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SyncController get() {
            return Preconditions.checkNotNull(
                appComponent.syncController(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    this.geofenceControllerProvider =
        new Factory<GeofenceController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GeofenceController get() {
            return Preconditions.checkNotNull(
                appComponent.geofenceController(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    this.loyaltyPointsControllerProvider =
        new Factory<LoyaltyPointsController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LoyaltyPointsController get() {
            return Preconditions.checkNotNull(
                appComponent.loyaltyPointsController(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    this.updateTutorialControllerProvider =
        new Factory<UpdateTutorialController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UpdateTutorialController get() {
            return Preconditions.checkNotNull(
                appComponent.updateTutorialController(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    // Unlike its neighbours this supplies a LongPreference, so the member it fills is identified
    // only by its position in the TeaserActivity_MembersInjector.create argument list.
    this.lastSeenDeprecatedDialogProvider =
        new Factory<LongPreference>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LongPreference get() {
            return Preconditions.checkNotNull(
                appComponent.lastSeenDeprecatedDialog(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    this.deviceTypeProvider =
        new Factory<DeviceType>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DeviceType get() {
            return Preconditions.checkNotNull(
                appComponent.deviceType(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    this.paidTrackerProvider =
        new Factory<PaidTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PaidTracker get() {
            return Preconditions.checkNotNull(
                appComponent.paidTracker(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    this.apiVersionControllerProvider =
        new Factory<ApiVersionController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiVersionController get() {
            return Preconditions.checkNotNull(
                appComponent.apiVersionController(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    // The module's factory method is handed TeaserActivityPresenterImpl_Factory.
    // DoubleCheck.provider calls through lazily on the first get and caches that value, giving at
    // most one activity presenter per component.
    this.teaserActivityPresenterProvider =
        DoubleCheck.provider(
            TeaserModule_TeaserActivityPresenterFactory.create(
                builder.teaserModule, TeaserActivityPresenterImpl_Factory.create()));

    // The thirteen providers must appear in the order TeaserActivity_MembersInjector.create
    // declares them. All of them are assigned above, which is why this line follows the
    // AppComponent adapters and the activity presenter.
    this.teaserActivityMembersInjector =
        TeaserActivity_MembersInjector.create(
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
            teaserActivityPresenterProvider);

    // Only the fragment presenter chain uses this provider. It must be assigned before
    // teaserPresenterImplProvider reads it on the next statement.
    this.dataRepositoryProvider =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method");
          };
        };

    // Not wrapped in DoubleCheck itself; the wrapper on teaserPresenterProvider is what keeps the
    // fragment presenter to one per component.
    this.teaserPresenterImplProvider =
        TeaserPresenterImpl_Factory.create(dataRepositoryProvider);

    this.teaserPresenterProvider =
        DoubleCheck.provider(
            TeaserModule_TeaserPresenterFactory.create(
                builder.teaserModule, teaserPresenterImplProvider));

    // Built last because it needs teaserPresenterProvider, which in turn depends on the two fields
    // above.
    this.teaserFragmentMembersInjector = TeaserFragment_MembersInjector.create(teaserPresenterProvider);
  }

  /**
   * Repeated calls through one component reuse the cached activity presenter but fetch
   * AppComponent values afresh.
   */
  @Override
  public void inject(TeaserActivity teaserActivity) {
    teaserActivityMembersInjector.injectMembers(teaserActivity);
  }

  @Override
  public void inject(TeaserFragment teaserFragment) {
    teaserFragmentMembersInjector.injectMembers(teaserFragment);
  }

  /**
   * The setters reject null at once through Preconditions.checkNotNull, so a null field here only
   * means its setter was never called.
   */
  public static final class Builder {
    private TeaserModule teaserModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing TeaserModule is replaced by a default one because it needs no arguments. A missing
     * AppComponent throws IllegalStateException, because every AppComponent-backed provider reads
     * it.
     */
    public TeaserComponent build() {
      if (teaserModule == null) {
        this.teaserModule = new TeaserModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeaserComponent(this);
    }

    public Builder teaserModule(TeaserModule teaserModule) {
      this.teaserModule = Preconditions.checkNotNull(teaserModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
