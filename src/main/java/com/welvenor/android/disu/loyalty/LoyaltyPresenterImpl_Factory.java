/*
 * Builds a LoyaltyPresenterImpl from eight providers, calling each provider's get once per get
 * call, so every presenter receives whatever those providers hand out at that moment. create wraps
 * the constructor, and newLoyaltyPresenterImpl builds a presenter from ready values without
 * providers. The two String providers are told apart only by position: the sixth supplies the web
 * base URL and the seventh the redirect path, matching the constructor's qualified parameters.
 * Swapping them would still compile but produce wrong link URLs.
 */
package com.welvenor.android.disu.loyalty;

import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LoyaltyPresenterImpl_Factory implements Factory<LoyaltyPresenterImpl> {
  /**
   * Providers are stored as given; none of them is called until get.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AuthSessionController> authSessionControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<String> webBaseUrlProvider;

  private final Provider<String> webAuthRedirectPathProvider;

  private final Provider<FormattingHelper> formattingHelperProvider;

  public LoyaltyPresenterImpl_Factory(
      Provider<DataRepository> dataRepositoryProvider, 
      Provider<UserController> userControllerProvider, 
      Provider<Tracker> trackerProvider, 
      Provider<AuthSessionController> authSessionControllerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<String> webBaseUrlProvider, 
      Provider<String> webAuthRedirectPathProvider, 
      Provider<FormattingHelper> formattingHelperProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails with NullPointerException on the first get.
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert authSessionControllerProvider != null;
    this.authSessionControllerProvider = authSessionControllerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert webBaseUrlProvider != null;
    this.webBaseUrlProvider = webBaseUrlProvider;
    assert webAuthRedirectPathProvider != null;
    this.webAuthRedirectPathProvider = webAuthRedirectPathProvider;
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
  }

  @Override
  public LoyaltyPresenterImpl get() {  
    // Argument order follows the presenter constructor, where authSessionController comes fourth,
    // before eventBus, even though the fields are declared in a different order.
    return new LoyaltyPresenterImpl(
        dataRepositoryProvider.get(), 
        userControllerProvider.get(), 
        trackerProvider.get(), 
        authSessionControllerProvider.get(), 
        eventBusProvider.get(), 
        webBaseUrlProvider.get(), 
        webAuthRedirectPathProvider.get(), 
        formattingHelperProvider.get());
  }

  public static Factory<LoyaltyPresenterImpl> create(
      Provider<DataRepository> dataRepositoryProvider, 
      Provider<UserController> userControllerProvider, 
      Provider<Tracker> trackerProvider, 
      Provider<AuthSessionController> authSessionControllerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<String> webBaseUrlProvider, 
      Provider<String> webAuthRedirectPathProvider, 
      Provider<FormattingHelper> formattingHelperProvider) {  
    // Passes the providers through in the same order the constructor expects, without calling any
    // of them.
    return new LoyaltyPresenterImpl_Factory(
        dataRepositoryProvider, 
        userControllerProvider, 
        trackerProvider, 
        authSessionControllerProvider, 
        eventBusProvider, 
        webBaseUrlProvider, 
        webAuthRedirectPathProvider, 
        formattingHelperProvider);
  }

  /**
   * Takes the dependency values directly in the same order as get, so no provider is involved and
   * nothing is looked up.
   */
  public static LoyaltyPresenterImpl newLoyaltyPresenterImpl(
      DataRepository dataRepository, 
      UserController userController, 
      Tracker tracker, 
      AuthSessionController authSessionController, 
      EventBus eventBus, 
      String webBaseUrl, 
      String webAuthRedirectPath, 
      FormattingHelper formattingHelper) {  
    return new LoyaltyPresenterImpl(
        dataRepository, 
        userController, 
        tracker, 
        authSessionController, 
        eventBus, 
        webBaseUrl, 
        webAuthRedirectPath, 
        formattingHelper);
  }
}
