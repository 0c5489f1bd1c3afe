/*
 * Builds ForgotPasswordPresenterImpl instances: get pulls a DataRepository from its provider and
 * constructs a fresh presenter on each call. The static helper builds one from a repository the
 * caller already holds.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenterImpl_Factory implements Factory<ForgotPasswordPresenterImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ForgotPasswordPresenterImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {  
    // This check only runs when assertions are enabled.
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  /**
   * Nothing is cached, so each call returns a new presenter.
   */
  @Override
  public ForgotPasswordPresenterImpl get() {  
    return new ForgotPasswordPresenterImpl(dataRepositoryProvider.get());
  }

  public static Factory<ForgotPasswordPresenterImpl> create(Provider<DataRepository> dataRepositoryProvider) {  
    return new ForgotPasswordPresenterImpl_Factory(dataRepositoryProvider);
  }

  /** Proxies {@link ForgotPasswordPresenterImpl#ForgotPasswordPresenterImpl} */
  public static ForgotPasswordPresenterImpl newForgotPasswordPresenterImpl(DataRepository dataRepository) { 
    return new ForgotPasswordPresenterImpl(dataRepository);
  }
}
