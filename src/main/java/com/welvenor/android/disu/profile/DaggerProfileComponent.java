/*
 * Wires up the profile screen's object graph. UserController and EventBus are fetched from the
 * AppComponent on each request and fed into the ProfilePresenterImpl factory. The ProfileModule
 * binding wraps that factory in a DoubleCheck, so each component instance builds one presenter.
 * inject passes that presenter to a ProfileFragment through its members injector. A Builder must
 * be given an AppComponent before build, while the module is optional.
 */
package com.welvenor.android.disu.profile;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerProfileComponent implements ProfileComponent {
  private Provider<UserController> userControllerProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<ProfilePresenterImpl> profilePresenterImplProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private DaggerProfileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.userControllerProvider =
        new Factory<UserController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserController get() {
            // Asks the AppComponent again on every get. A null answer becomes a
            // NullPointerException with the message below, so a missing dependency fails at
            // injection time rather than later.
            return Preconditions.checkNotNull(
                appComponent.userController(), "Cannot return null from a non-@Nullable component method");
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

    this.profilePresenterImplProvider =
        ProfilePresenterImpl_Factory.create(userControllerProvider, eventBusProvider);

    // DoubleCheck caches the first presenter it builds. Later gets on this component, including
    // repeated inject calls, return that same instance.
    this.profilePresenterProvider =
        DoubleCheck.provider(
            ProfileModule_ProfilePresenterFactory.create(
                builder.profileModule, profilePresenterImplProvider));

    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(profilePresenterProvider);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    profileFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private AppComponent appComponent;

    private Builder() {}

    public ProfileComponent build() {
      // A default ProfileModule is supplied when none was set. AppComponent has no default, so
      // build throws IllegalStateException without it.
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
