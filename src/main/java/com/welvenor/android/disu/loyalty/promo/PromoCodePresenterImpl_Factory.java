/*
 * Builds PromoCodePresenterImpl instances from three providers, asking each provider again on
 * every get. It therefore creates a new presenter per call, and any sharing comes from wrappers
 * the caller adds.
 */
package com.welvenor.android.disu.loyalty.promo;

import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoCodePresenterImpl_Factory implements Factory<PromoCodePresenterImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  /**
   * The asserts only fire with assertions enabled; otherwise a null provider surfaces at the first
   * get.
   */
  public PromoCodePresenterImpl_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<LoyaltyPointsController> loyaltyPointsControllerProvider) {
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert loyaltyPointsControllerProvider != null;
    this.loyaltyPointsControllerProvider = loyaltyPointsControllerProvider;
  }

  /**
   * Provider order must match the constructor: repository, then user controller, then loyalty
   * controller. Each call constructs a new presenter; in this component the DoubleCheck wrapper
   * upstream limits that to one.
   */
  @Override
  public PromoCodePresenterImpl get() {
    return new PromoCodePresenterImpl(
        dataRepositoryProvider.get(),
        userControllerProvider.get(),
        loyaltyPointsControllerProvider.get());
  }

  /**
   * Static entry used by the component, so callers need not name the constructor.
   */
  public static Factory<PromoCodePresenterImpl> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<LoyaltyPointsController> loyaltyPointsControllerProvider) {
    return new PromoCodePresenterImpl_Factory(
        dataRepositoryProvider, userControllerProvider, loyaltyPointsControllerProvider);
  }

  /**
   * Builds an instance directly from already-resolved objects, bypassing the providers.
   */
  public static PromoCodePresenterImpl newPromoCodePresenterImpl(
      DataRepository dataRepository,
      UserController userController,
      LoyaltyPointsController loyaltyPointsController) {
    return new PromoCodePresenterImpl(dataRepository, userController, loyaltyPointsController);
  }
}
