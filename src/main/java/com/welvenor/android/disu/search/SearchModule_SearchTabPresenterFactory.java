/*
 * Supplies a SearchTabPresenter by asking presenterProvider for a SearchTabPresenterImpl and
 * passing it through SearchModule.searchTabPresenter, which returns it unchanged.
 */
package com.welvenor.android.disu.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_SearchTabPresenterFactory implements Factory<SearchTabPresenter> {
  private final SearchModule module;

  private final Provider<SearchTabPresenterImpl> presenterProvider;

  public SearchModule_SearchTabPresenterFactory(
      SearchModule module, Provider<SearchTabPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchTabPresenter get() {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.searchTabPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchTabPresenter> create(
      SearchModule module, Provider<SearchTabPresenterImpl> presenterProvider) {
    return new SearchModule_SearchTabPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link SearchModule#searchTabPresenter(SearchTabPresenterImpl)}. */
  public static SearchTabPresenter proxySearchTabPresenter(
      SearchModule instance, Object searchPresenter) {
    // The Object parameter is cast, so any argument that is not a SearchTabPresenterImpl throws
    // ClassCastException before the module is called.
    return instance.searchTabPresenter((SearchTabPresenterImpl) searchPresenter);
  }
}
