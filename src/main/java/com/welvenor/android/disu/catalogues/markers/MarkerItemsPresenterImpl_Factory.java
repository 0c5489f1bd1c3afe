/*
 * Builds MarkerItemsPresenterImpl instances for dependency injection by pulling each of its four
 * dependencies from a Provider. The constructor stores the providers, and get creates a presenter
 * from the providers' current values on every call. create is the static entry point that wires a
 * factory from providers. newMarkerItemsPresenterImpl calls the presenter constructor directly
 * with ready objects instead of providers.
 */
package com.welvenor.android.disu.catalogues.markers;

import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.shoppinglist.ShoppingListController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkerItemsPresenterImpl_Factory implements Factory<MarkerItemsPresenterImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<ShoppingListController> shoppingListControllerProvider;

  public MarkerItemsPresenterImpl_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<UserController> userControllerProvider,
      Provider<ShoppingListController> shoppingListControllerProvider) {  
    // These null checks run only when the JVM has assertions enabled.
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert shoppingListControllerProvider != null;
    this.shoppingListControllerProvider = shoppingListControllerProvider;
  }

  @Override
  public MarkerItemsPresenterImpl get() {  
    // Nothing is cached here: each call builds a new presenter with whatever each provider returns
    // at that moment.
    return new MarkerItemsPresenterImpl(dataRepositoryProvider.get(), trackerProvider.get(), userControllerProvider.get(), shoppingListControllerProvider.get());
  }

  public static Factory<MarkerItemsPresenterImpl> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<UserController> userControllerProvider,
      Provider<ShoppingListController> shoppingListControllerProvider) {  
    return new MarkerItemsPresenterImpl_Factory(dataRepositoryProvider, trackerProvider, userControllerProvider, shoppingListControllerProvider);
  }

  /** Proxies {@link MarkerItemsPresenterImpl#MarkerItemsPresenterImpl} */
  public static MarkerItemsPresenterImpl newMarkerItemsPresenterImpl(DataRepository dataRepository, Tracker tracker, UserController userController, ShoppingListController shoppingListController) {  
    return new MarkerItemsPresenterImpl(dataRepository, tracker, userController, shoppingListController);
  }
}
