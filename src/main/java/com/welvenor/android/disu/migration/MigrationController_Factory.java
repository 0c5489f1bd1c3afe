/*
 * Builds a MigrationController on request from two providers. Each get call pulls a UserController
 * and SharedPreferences from them and passes both to the constructor. The static create method
 * wraps the same two providers in a new factory.
 */
package com.welvenor.android.disu.migration;

import android.content.SharedPreferences;

import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationController_Factory implements Factory<MigrationController> {
  private final Provider<UserController> userControllerProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MigrationController_Factory(
      Provider<UserController> userControllerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    // These checks run only when assertions are enabled. With assertions off, a null provider is
    // stored and fails later, when get calls it.
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MigrationController get() {
    // Nothing is cached here: each call constructs a new controller.
    return new MigrationController(userControllerProvider.get(), sharedPreferencesProvider.get());
  }

  public static Factory<MigrationController> create(
      Provider<UserController> userControllerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MigrationController_Factory(userControllerProvider, sharedPreferencesProvider);
  }
}
