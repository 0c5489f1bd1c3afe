/*
 * Wires the promo-code dialog to its presenter. The builder collects an AppComponent and a
 * PromoCodeModule. initialize chains providers from the AppComponent's repository and controllers
 * through the presenter factory and the module factory, and inject hands the resulting presenter
 * to a fragment. The component can only be built through Builder, which rejects a missing
 * AppComponent. initialize runs once in the constructor, so every provider field is set before
 * inject can be called.
 */
package com.welvenor.android.disu.loyalty.promo;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPromoCodeComponent implements PromoCodeComponent {
  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<UserController> userControllerProvider;

  private Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  private Provider<PromoCodePresenterImpl> promoCodePresenterImplProvider;

  private Provider<PromoCodePresenter> promoCodePresenterProvider;

  private MembersInjector<PromoCodeDialogFragment> promoCodeDialogFragmentMembersInjector;

  /**
   * assert only runs when the JVM has assertions enabled; otherwise a null builder fails inside
   * initialize instead.
   */
  private DaggerPromoCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed into the next one's factory. The three
   * AppComponent-backed providers must exist before the presenter providers, and the presenter
   * provider must exist before the members injector.
   */
  private void initialize(final Builder builder) {

    this.dataRepositoryProvider =
        new Factory<DataRepository>() {
          // Reads builder.appComponent once, when this factory is created, so later setter calls
          // on the builder do not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            // Every get asks the AppComponent again, and checkNotNull turns a null answer into a
            // NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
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

    this.promoCodePresenterImplProvider =
        PromoCodePresenterImpl_Factory.create(
            dataRepositoryProvider, userControllerProvider, loyaltyPointsControllerProvider);

    // DoubleCheck memoizes the first result. Within one component instance every inject gets the
    // same presenter, and the impl factory runs at most once; a new component means a new
    // presenter.
    this.promoCodePresenterProvider =
        DoubleCheck.provider(
            PromoCodeModule_PromoCodePresenterFactory.create(
                builder.promoCodeModule, promoCodePresenterImplProvider));

    this.promoCodeDialogFragmentMembersInjector =
        PromoCodeDialogFragment_MembersInjector.create(promoCodePresenterProvider);
  }

  @Override
  public void inject(PromoCodeDialogFragment fragment) {
    promoCodeDialogFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PromoCodeModule promoCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(c).build() gets a fresh PromoCodeModule, while
     * builder().build() with no AppComponent throws IllegalStateException naming the AppComponent
     * class.
     */
    public PromoCodeComponent build() {
      if (promoCodeModule == null) {
        this.promoCodeModule = new PromoCodeModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPromoCodeComponent(this);
    }

    /**
     * A null module is rejected here rather than at build time, so a null argument never reaches
     * the default-filling path in build.
     */
    public Builder promoCodeModule(PromoCodeModule promoCodeModule) {
      this.promoCodeModule = Preconditions.checkNotNull(promoCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
