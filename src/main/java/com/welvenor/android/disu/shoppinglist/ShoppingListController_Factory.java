/*
 * Creates ShoppingListController instances from one Provider per constructor dependency. get()
 * asks each provider for a value, builds a new controller with those values in constructor order,
 * and applies the members injector before returning it. create is a static shortcut to the
 * constructor. No instance is cached here, so each get() yields a fresh controller. Each
 * controller also registers on the EventBus when built and needs its own onDestroy.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShoppingListController_Factory implements Factory<ShoppingListController> {
  /**
   * Applies any field or method injection to the controller once it has been constructed.
   */
  private final MembersInjector<ShoppingListController> shoppingListControllerMembersInjector;
  private final Provider<UserController> userControllerProvider;
  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<BooleanPreference> shouldRefreshShoppingListProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FormattingHelper> formattingHelperProvider;

  public ShoppingListController_Factory(
      MembersInjector<ShoppingListController> shoppingListControllerMembersInjector,
      Provider<UserController> userControllerProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<BooleanPreference> shouldRefreshShoppingListProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FormattingHelper> formattingHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces as a NullPointerException inside get().
    assert shoppingListControllerMembersInjector != null;
    this.shoppingListControllerMembersInjector = shoppingListControllerMembersInjector;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert shouldRefreshShoppingListProvider != null;
    this.shouldRefreshShoppingListProvider = shouldRefreshShoppingListProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
  }

  @Override
  public ShoppingListController get() {
    // Providers are queried on every call, so their own scoping decides whether dependencies are
    // shared. The argument order must match the controller constructor: the BooleanPreference
    // becomes the refresh flag and the SharedPreferences back the tutorial flag.
    return MembersInjectors.injectMembers(
        shoppingListControllerMembersInjector,
        new ShoppingListController(
            userControllerProvider.get(),
            dataRepositoryProvider.get(),
            resourcesProvider.get(),
            shouldRefreshShoppingListProvider.get(),
            sharedPreferencesProvider.get(),
            eventBusProvider.get(),
            formattingHelperProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments, in the same order, to the constructor.
   */
  public static Factory<ShoppingListController> create(
      MembersInjector<ShoppingListController> shoppingListControllerMembersInjector,
      Provider<UserController> userControllerProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<BooleanPreference> shouldRefreshShoppingListProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FormattingHelper> formattingHelperProvider) {
    return new ShoppingListController_Factory(
        shoppingListControllerMembersInjector,
        userControllerProvider,
        dataRepositoryProvider,
        resourcesProvider,
        shouldRefreshShoppingListProvider,
        sharedPreferencesProvider,
        eventBusProvider,
        formattingHelperProvider);
  }
}
