/*
 * Builds a new PromotionPresenterImpl on every get() call. It resolves the four constructor
 * dependencies from their providers, then applies the members injector to the fresh instance
 * through MembersInjectors.injectMembers before returning it. Nothing is cached here; whether the
 * same presenter is reused within an activity depends on the @PerActivity binding in
 * PromotionModule, which consumes this factory's output.
 */
package com.welvenor.android.disu.promotions;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PromotionPresenterImpl_Factory implements Factory<PromotionPresenterImpl> {
  private final MembersInjector<PromotionPresenterImpl> promotionPresenterImplMembersInjector;
  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<LocaleController> localeControllerProvider;

  public PromotionPresenterImpl_Factory(
      MembersInjector<PromotionPresenterImpl> promotionPresenterImplMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocaleController> localeControllerProvider) {
    assert promotionPresenterImplMembersInjector != null;
    this.promotionPresenterImplMembersInjector = promotionPresenterImplMembersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  @Override
  public PromotionPresenterImpl get() {
    // Providers are resolved in constructor parameter order: repository, user controller, tracker,
    // locale controller. A provider that throws stops construction before the injector runs.
    return MembersInjectors.injectMembers(
        promotionPresenterImplMembersInjector,
        new PromotionPresenterImpl(
            dataRepositoryProvider.get(),
            userControllerProvider.get(),
            trackerProvider.get(),
            localeControllerProvider.get()));
  }

  /**
   * Forwards to the constructor and returns the instance typed as a Factory.
   */
  public static Factory<PromotionPresenterImpl> create(
      MembersInjector<PromotionPresenterImpl> promotionPresenterImplMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocaleController> localeControllerProvider) {
    return new PromotionPresenterImpl_Factory(
        promotionPresenterImplMembersInjector,
        dataRepositoryProvider,
        userControllerProvider,
        trackerProvider,
        localeControllerProvider);
  }
}
