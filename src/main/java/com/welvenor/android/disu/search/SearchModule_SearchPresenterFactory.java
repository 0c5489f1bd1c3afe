/*
 * Implements Dagger's Factory for SearchPresenter. Each get asks the provider for a
 * SearchPresenterImpl, hands it to SearchModule.searchPresenter and returns the result. create
 * builds the factory from a module and a provider, and proxySearchPresenter calls the same module
 * method directly.
 */
package com.welvenor.android.disu.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SearchPresenter by passing a SearchPresenterImpl from its provider through
 * SearchModule.searchPresenter.
 */
public final class SearchModule_SearchPresenterFactory implements Factory<SearchPresenter> {
  private final SearchModule module;

  private final Provider<SearchPresenterImpl> searchPresenterProvider;

  public SearchModule_SearchPresenterFactory(
      SearchModule module, Provider<SearchPresenterImpl> searchPresenterProvider) {
    // These assert checks run only when Java assertions are enabled. Otherwise null arguments pass
    // and fail later, in get.
    assert module != null;
    this.module = module;
    assert searchPresenterProvider != null;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  @Override
  public SearchPresenter get() {
    // A null from the module method throws NullPointerException with this message. Whether each
    // call yields a new impl depends on how the provider is scoped.
    return Preconditions.checkNotNull(
        module.searchPresenter(searchPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchPresenter> create(
      SearchModule module, Provider<SearchPresenterImpl> searchPresenterProvider) {
    return new SearchModule_SearchPresenterFactory(module, searchPresenterProvider);
  }

  /** Proxies {@link SearchModule#searchPresenter(SearchPresenterImpl)}. */
  public static SearchPresenter proxySearchPresenter(SearchModule instance, Object searchPresenter) {
    // The argument is typed Object and cast, so anything other than a SearchPresenterImpl throws
    // ClassCastException.
    return instance.searchPresenter((SearchPresenterImpl) searchPresenter);
  }
}
