/*
 * Builds a SubscriptionsController from seven providers. The constructor only stores them. Each
 * get() call pulls a fresh value from every provider and passes those values to a new controller.
 * Nothing is cached here, so whether two controllers share a repository, a preference or a tracker
 * depends only on what the providers themselves return.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsController_Factory implements Factory<SubscriptionsController> {
  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * Four providers share the StringPreference type, so the compiler cannot catch two of them being
   * swapped; their order must match the controller constructor's parameters.
   */
  private final Provider<StringPreference> subscribedCompanyInfosPrefProvider;

  private final Provider<StringPreference> subscribedShoppingCenterInfosPrefProvider;

  private final Provider<StringPreference> subscribedSearchTermInfosPrefProvider;

  private final Provider<StringPreference> subscribedCompanyCategoryInfosPrefProvider;

  private final Provider<BooleanPreference> shouldShowUnsubscribeDialogPrefProvider;

  private final Provider<Tracker> trackerProvider;

  public SubscriptionsController_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<StringPreference> subscribedCompanyInfosPrefProvider,
      Provider<StringPreference> subscribedShoppingCenterInfosPrefProvider,
      Provider<StringPreference> subscribedSearchTermInfosPrefProvider,
      Provider<StringPreference> subscribedCompanyCategoryInfosPrefProvider,
      Provider<BooleanPreference> shouldShowUnsubscribeDialogPrefProvider,
      Provider<Tracker> trackerProvider) {
    // Assertions only run when the JVM enables them; otherwise a null provider is stored and fails
    // later, inside get().
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert subscribedCompanyInfosPrefProvider != null;
    this.subscribedCompanyInfosPrefProvider = subscribedCompanyInfosPrefProvider;
    assert subscribedShoppingCenterInfosPrefProvider != null;
    this.subscribedShoppingCenterInfosPrefProvider = subscribedShoppingCenterInfosPrefProvider;
    assert subscribedSearchTermInfosPrefProvider != null;
    this.subscribedSearchTermInfosPrefProvider = subscribedSearchTermInfosPrefProvider;
    assert subscribedCompanyCategoryInfosPrefProvider != null;
    this.subscribedCompanyCategoryInfosPrefProvider = subscribedCompanyCategoryInfosPrefProvider;
    assert shouldShowUnsubscribeDialogPrefProvider != null;
    this.shouldShowUnsubscribeDialogPrefProvider = shouldShowUnsubscribeDialogPrefProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SubscriptionsController get() {
    // Argument order mirrors the SubscriptionsController constructor; every call makes a new
    // controller rather than returning a shared one.
    return new SubscriptionsController(
        dataRepositoryProvider.get(),
        subscribedCompanyInfosPrefProvider.get(),
        subscribedShoppingCenterInfosPrefProvider.get(),
        subscribedSearchTermInfosPrefProvider.get(),
        subscribedCompanyCategoryInfosPrefProvider.get(),
        shouldShowUnsubscribeDialogPrefProvider.get(),
        trackerProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory; it calls no provider, so their
   * values are only fetched when get() runs.
   */
  public static Factory<SubscriptionsController> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<StringPreference> subscribedCompanyInfosPrefProvider,
      Provider<StringPreference> subscribedShoppingCenterInfosPrefProvider,
      Provider<StringPreference> subscribedSearchTermInfosPrefProvider,
      Provider<StringPreference> subscribedCompanyCategoryInfosPrefProvider,
      Provider<BooleanPreference> shouldShowUnsubscribeDialogPrefProvider,
      Provider<Tracker> trackerProvider) {
    return new SubscriptionsController_Factory(
        dataRepositoryProvider,
        subscribedCompanyInfosPrefProvider,
        subscribedShoppingCenterInfosPrefProvider,
        subscribedSearchTermInfosPrefProvider,
        subscribedCompanyCategoryInfosPrefProvider,
        shouldShowUnsubscribeDialogPrefProvider,
        trackerProvider);
  }
}
