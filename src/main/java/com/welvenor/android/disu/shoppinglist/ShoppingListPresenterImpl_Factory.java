/*
 * Dagger factory that builds a new ShoppingListPresenterImpl from seven providers. The data
 * repository, unchecked-items preference, tracker, user controller, event bus, list controller and
 * locale controller are each resolved on every get and passed to the constructor in that fixed
 * order. create and the public constructor only store the providers, and
 * newShoppingListPresenterImpl calls the constructor directly with ready values. Per-activity
 * reuse comes from the module's scoped binding, not from this factory.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShoppingListPresenterImpl_Factory
        implements Factory<ShoppingListPresenterImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * Provider of the integer preference for unchecked items that the presenter receives.
   */
  private final Provider<IntPreference> shoppingListUncheckedItemsPrefProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ShoppingListController> shoppingListControllerProvider;

  private final Provider<LocaleController> localeControllerProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise a
   * null provider fails later, inside get.
   */
  public ShoppingListPresenterImpl_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<IntPreference> shoppingListUncheckedItemsPrefProvider,
      Provider<Tracker> trackerProvider,
      Provider<UserController> userControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingListController> shoppingListControllerProvider,
      Provider<LocaleController> localeControllerProvider) {    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert shoppingListUncheckedItemsPrefProvider != null;
    this.shoppingListUncheckedItemsPrefProvider = shoppingListUncheckedItemsPrefProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert shoppingListControllerProvider != null;
    this.shoppingListControllerProvider = shoppingListControllerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  /**
   * Creates a fresh presenter on every call. Each dependency is asked from its provider again, so
   * sharing depends on each provider's scope.
   */
  @Override
  public ShoppingListPresenterImpl get() {
    // The argument order must match the ShoppingListPresenterImpl constructor exactly, since
    // several parameters could be swapped without a type error.
    return new ShoppingListPresenterImpl(
        dataRepositoryProvider.get(),
        shoppingListUncheckedItemsPrefProvider.get(),
        trackerProvider.get(),
        userControllerProvider.get(),
        eventBusProvider.get(),
        shoppingListControllerProvider.get(),
        localeControllerProvider.get());
  }

  /**
   * Static entry point that Dagger components use to obtain this factory.
   */
  public static Factory<ShoppingListPresenterImpl> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<IntPreference> shoppingListUncheckedItemsPrefProvider,
      Provider<Tracker> trackerProvider,
      Provider<UserController> userControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingListController> shoppingListControllerProvider,
      Provider<LocaleController> localeControllerProvider) {
    return new ShoppingListPresenterImpl_Factory(
        dataRepositoryProvider,
        shoppingListUncheckedItemsPrefProvider,
        trackerProvider,
        userControllerProvider,
        eventBusProvider,
        shoppingListControllerProvider,
        localeControllerProvider);
  }

  /** Proxies {@link ShoppingListPresenterImpl#ShoppingListPresenterImpl(DataRepository, IntPreference, Tracker, UserController, EventBus, ShoppingListController, LocaleController)}. */
  public static ShoppingListPresenterImpl newShoppingListPresenterImpl(
      DataRepository dataRepository,
      IntPreference shoppingListUncheckedItemsPref,
      Tracker tracker,
      UserController userController,
      EventBus eventBus,
      ShoppingListController shoppingListController,
      LocaleController localeController) {
    // Builds the presenter from values the caller already has, bypassing the providers.
    return new ShoppingListPresenterImpl(
        dataRepository,
        shoppingListUncheckedItemsPref,
        tracker,
        userController,
        eventBus,
        shoppingListController,
        localeController);
  }
}
