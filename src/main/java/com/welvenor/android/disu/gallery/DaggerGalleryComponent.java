/*
 * Builds the dependency graph for the gallery screens and fills the injected fields of the gallery
 * activity and of its image and video fragments. `Builder` takes a required `AppComponent` and an
 * optional `GalleryModule`, and `initialize` then wires every provider once, in order.
 * Dependencies owned by the app are fetched from `AppComponent` on every `get()`, while the three
 * gallery presenters are wrapped in `DoubleCheck` and so are created once per component instance.
 * Each `inject` method only forwards to the members injector prepared for that type.
 */
package com.welvenor.android.disu.gallery;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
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

/**
 * Provider fields are assigned only in `initialize` and are not reassigned afterwards; the members
 * injectors read them as they stand at that moment.
 */
public final class DaggerGalleryComponent implements GalleryComponent {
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

  private Provider<Tracker> trackerProvider;

  private Provider<GalleryPresenterImpl> galleryPresenterImplProvider;

  private Provider<GalleryPresenter> galleryPresenterProvider;

  private MembersInjector<GalleryActivity> galleryActivityMembersInjector;

  private Provider<GalleryImagePresenter> galleryImagePresenterProvider;

  private Provider<Picasso> picassoProvider;

  private MembersInjector<GalleryImageFragment> galleryImageFragmentMembersInjector;

  private Provider<GalleryVideoPresenter> galleryVideoPresenterProvider;

  private MembersInjector<GalleryVideoFragment> galleryVideoFragmentMembersInjector;

  /**
   * Reachable only through `Builder.build()`, which has already ensured `appComponent` is set.
   */
  private DaggerGalleryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each members injector and presenter provider receives the
   * provider fields as arguments, so those fields must already be assigned. A provider assigned
   * later would be passed as null.
   */
  private void initialize(final Builder builder) {
    // Each anonymous `Factory` copies `builder.appComponent` into its own final field when it is
    // created. Later changes to the builder do not reach components that were already built.
    this.appContainerProvider =
        new Factory<AppContainer>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppContainer get() {
            // `checkNotNull` turns a null from `AppComponent` into a `NullPointerException` with
            // this message, instead of injecting null. No result is cached, so every `get()` calls
            // `AppComponent` again.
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

    this.trackerProvider =
        new Factory<Tracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(
                appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // `MembersInjectors.noOp()` means the factory performs no field injection on the impl; only
    // `trackerProvider` is passed to it.
    this.galleryPresenterImplProvider =
        GalleryPresenterImpl_Factory.create(MembersInjectors.noOp(), trackerProvider);

    // `DoubleCheck` keeps the first presenter it gets, so the activity injected by this component
    // and any later `get()` share one `GalleryPresenter`. A new component, as the activity makes
    // in `injectDependencies`, produces a new presenter.
    this.galleryPresenterProvider =
        DoubleCheck.provider(
            GalleryModule_GalleryPresenterFactory.create(
                builder.galleryModule, galleryPresenterImplProvider));

    // The argument order has to match the parameter order of
    // `GalleryActivity_MembersInjector.create`. The gallery presenter is last, after the providers
    // that come from `AppComponent`.
    this.galleryActivityMembersInjector =
        GalleryActivity_MembersInjector.create(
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
            galleryPresenterProvider);

    // Also cached through `DoubleCheck`, so every image fragment injected by the same component
    // gets the same `GalleryImagePresenter` instance.
    this.galleryImagePresenterProvider =
        DoubleCheck.provider(
            GalleryModule_GalleryImagePresenterFactory.create(
                builder.galleryModule, GalleryImagePresenterImpl_Factory.create()));

    // Picasso is assigned after the presenters only because it is needed first by the image
    // fragment injector below.
    this.picassoProvider =
        new Factory<Picasso>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.galleryImageFragmentMembersInjector =
        GalleryImageFragment_MembersInjector.create(galleryImagePresenterProvider, picassoProvider);

    // Cached per component like the image presenter, so video fragments sharing this component
    // share one `GalleryVideoPresenter`.
    this.galleryVideoPresenterProvider =
        DoubleCheck.provider(
            GalleryModule_GalleryVideoPresenterFactory.create(
                builder.galleryModule, GalleryVideoPresenterImpl_Factory.create()));

    this.galleryVideoFragmentMembersInjector =
        GalleryVideoFragment_MembersInjector.create(galleryVideoPresenterProvider);
  }

  @Override
  public void inject(GalleryActivity galleryActivity) {
    galleryActivityMembersInjector.injectMembers(galleryActivity);
  }

  @Override
  public void inject(GalleryImageFragment galleryImageFragment) {
    galleryImageFragmentMembersInjector.injectMembers(galleryImageFragment);
  }

  @Override
  public void inject(GalleryVideoFragment galleryVideoFragment) {
    galleryVideoFragmentMembersInjector.injectMembers(galleryVideoFragment);
  }

  /**
   * A builder can still be changed and built again after `build()`. Each build makes a separate
   * component with its own cached presenters.
   */
  public static final class Builder {
    private GalleryModule galleryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing `GalleryModule` is replaced with a default instance, but a missing `AppComponent`
     * fails with `IllegalStateException`. Both checks run before construction, so no partly wired
     * component is produced.
     */
    public GalleryComponent build() {
      if (galleryModule == null) {
        this.galleryModule = new GalleryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGalleryComponent(this);
    }

    /**
     * Passing null throws from `checkNotNull` right away, rather than falling back to the default
     * module in `build()`.
     */
    public Builder galleryModule(GalleryModule galleryModule) {
      this.galleryModule = Preconditions.checkNotNull(galleryModule);
      return this;
    }

    /**
     * Null is rejected here too, so `build()` only sees a null `appComponent` when this setter was
     * never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
