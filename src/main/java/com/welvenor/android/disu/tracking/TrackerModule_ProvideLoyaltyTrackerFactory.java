/*
 * Builds LoyaltyTracker instances for Dagger by resolving four dependencies from their providers
 * and passing them to TrackerModule.provideLoyaltyTracker. The constructor and create() only store
 * the module and the providers, and nothing is resolved until get() runs. Each get() resolves
 * every provider again and calls the module anew, because this class caches nothing.
 * proxyProvideLoyaltyTracker makes the same module call for callers that already hold the four
 * instances.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.loyalty.LoyaltyTracker;
import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackerModule_ProvideLoyaltyTrackerFactory implements Factory<LoyaltyTracker> {
  private final TrackerModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  public TrackerModule_ProvideLoyaltyTrackerFactory(
      TrackerModule module,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LoyaltyPointsController> loyaltyPointsControllerProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them, a null provider is
    // stored and fails with a NullPointerException at the first get() instead.
    assert module != null;
    this.module = module;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert loyaltyPointsControllerProvider != null;
    this.loyaltyPointsControllerProvider = loyaltyPointsControllerProvider;
  }

  @Override
  public LoyaltyTracker get() {
    // The providers are resolved in argument order before the module runs. If the module returns
    // null, checkNotNull throws a NullPointerException with the message below, so null never
    // reaches the caller.
    return Preconditions.checkNotNull(
        module.provideLoyaltyTracker(
            dataRepositoryProvider.get(),
            userControllerProvider.get(),
            eventBusProvider.get(),
            loyaltyPointsControllerProvider.get()
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoyaltyTracker> create(
      TrackerModule module,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LoyaltyPointsController> loyaltyPointsControllerProvider) {
    return new TrackerModule_ProvideLoyaltyTrackerFactory(
        module,
        dataRepositoryProvider,
        userControllerProvider,
        eventBusProvider,
        loyaltyPointsControllerProvider);
  }

  /** Proxies {@link TrackerModule#provideLoyaltyTracker()}. */
  public static LoyaltyTracker proxyProvideLoyaltyTracker(
      TrackerModule instance,
      DataRepository dataRepository,
      UserController userController,
      EventBus eventBus,
      LoyaltyPointsController loyaltyPointsController) {
    // Unlike get(), this returns the module's result without a null check.
    return instance.provideLoyaltyTracker(
        dataRepository, userController, eventBus, loyaltyPointsController);
  }
}
