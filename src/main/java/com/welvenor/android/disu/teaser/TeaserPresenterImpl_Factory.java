/*
 * Dagger factory that builds a new TeaserPresenterImpl on every get(), pulling a DataRepository
 * from the held provider each time; create wraps a provider in this factory, and
 * newTeaserPresenterImpl builds a presenter directly from an instance.
 */
package com.welvenor.android.disu.teaser;

import com.welvenor.android.disu.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeaserPresenterImpl_Factory implements Factory<TeaserPresenterImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public TeaserPresenterImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    // Checked only when Java assertions are enabled.
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public TeaserPresenterImpl get() {
    return new TeaserPresenterImpl(dataRepositoryProvider.get());
  }

  public static Factory<TeaserPresenterImpl> create(Provider<DataRepository> dataRepositoryProvider) {
    return new TeaserPresenterImpl_Factory(dataRepositoryProvider);
  }

  public static TeaserPresenterImpl newTeaserPresenterImpl(DataRepository dataRepository) {
    return new TeaserPresenterImpl(dataRepository);
  }
}
