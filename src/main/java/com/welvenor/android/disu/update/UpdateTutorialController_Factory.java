/*
 * Builds an UpdateTutorialController for Dagger. get resolves the repository and the two integer
 * preferences and passes them to the constructor. It then runs the members injector on the new
 * object and returns it. Each get call creates a new controller, and nothing here caches it.
 */
package com.welvenor.android.disu.update;

import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.repository.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateTutorialController_Factory implements Factory<UpdateTutorialController> {
  /**
   * Applies field and method injection after construction. Constructor arguments come only from
   * the three providers below.
   */
  private final MembersInjector<UpdateTutorialController> updateTutorialControllerMembersInjector;

  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * Both preference providers share a type, so only their position tells them apart. The
   * version-code one must stay second and the tutorial-id one third, matching the controller's
   * constructor.
   */
  private final Provider<IntPreference> versionCodeProvider;

  private final Provider<IntPreference> lastSeenTutorialIdPrefProvider;

  public UpdateTutorialController_Factory(
      MembersInjector<UpdateTutorialController> updateTutorialControllerMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<IntPreference> versionCodeProvider,
      Provider<IntPreference> lastSeenTutorialIdPrefProvider) {
    assert updateTutorialControllerMembersInjector != null;
    this.updateTutorialControllerMembersInjector = updateTutorialControllerMembersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert versionCodeProvider != null;
    this.versionCodeProvider = versionCodeProvider;
    assert lastSeenTutorialIdPrefProvider != null;
    this.lastSeenTutorialIdPrefProvider = lastSeenTutorialIdPrefProvider;
  }

  @Override
  public UpdateTutorialController get() {
    return MembersInjectors.injectMembers(
        updateTutorialControllerMembersInjector,
        new UpdateTutorialController(
            dataRepositoryProvider.get(),
            versionCodeProvider.get(),
            lastSeenTutorialIdPrefProvider.get()));
  }

  public static Factory<UpdateTutorialController> create(
      MembersInjector<UpdateTutorialController> updateTutorialControllerMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<IntPreference> versionCodeProvider,
      Provider<IntPreference> lastSeenTutorialIdPrefProvider) {
    return new UpdateTutorialController_Factory(
        updateTutorialControllerMembersInjector,
        dataRepositoryProvider,
        versionCodeProvider,
        lastSeenTutorialIdPrefProvider);
  }
}
