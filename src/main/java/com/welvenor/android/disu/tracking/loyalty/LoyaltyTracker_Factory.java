/*
 * Dagger factory that builds a LoyaltyTracker on every get() call. It takes one instance from each
 * of four providers, passes them to the constructor, then runs the members injector on the result.
 * The static create method wires in the providers. The factory caches nothing, so each get()
 * creates, and registers on the bus, a new tracker.
 */
package com.welvenor.android.disu.tracking.loyalty;

import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LoyaltyTracker_Factory implements Factory<LoyaltyTracker> {
  private final MembersInjector<LoyaltyTracker> loyaltyTrackerMembersInjector;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

  public LoyaltyTracker_Factory(
      MembersInjector<LoyaltyTracker> loyaltyTrackerMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LoyaltyPointsController> loyaltyPointsControllerProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert loyaltyTrackerMembersInjector != null;
    this.loyaltyTrackerMembersInjector = loyaltyTrackerMembersInjector;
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
    // The constructor runs first, registering the tracker on the EventBus, before members
    // injection completes the object.
    return MembersInjectors.injectMembers(
        loyaltyTrackerMembersInjector,
        new LoyaltyTracker(
            dataRepositoryProvider.get(),
            userControllerProvider.get(),
            eventBusProvider.get(),
            loyaltyPointsControllerProvider.get()));
  }

  public static Factory<LoyaltyTracker> create(
      MembersInjector<LoyaltyTracker> loyaltyTrackerMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LoyaltyPointsController> loyaltyPointsControllerProvider) {
    return new LoyaltyTracker_Factory(
        loyaltyTrackerMembersInjector,
        dataRepositoryProvider,
        userControllerProvider,
        eventBusProvider,
        loyaltyPointsControllerProvider);
  }
}
