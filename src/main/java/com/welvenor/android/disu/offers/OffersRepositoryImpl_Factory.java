/*
 * Builds OffersRepositoryImpl instances for dependency injection: get() asks the DataRepository
 * provider for a repository on each call and wraps it in a new OffersRepositoryImpl, so nothing
 * here is cached.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersRepositoryImpl_Factory implements Factory<OffersRepositoryImpl> {
    private final Provider<DataRepository> dataRepositoryProvider;

    public OffersRepositoryImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
        // This null check only runs when the JVM has assertions enabled; otherwise a null provider
        // is accepted.
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public OffersRepositoryImpl get() {
        return new OffersRepositoryImpl(dataRepositoryProvider.get());
    }

    public static Factory<OffersRepositoryImpl> create(Provider<DataRepository> dataRepositoryProvider) {
        return new OffersRepositoryImpl_Factory(dataRepositoryProvider);
    }

    public static OffersRepositoryImpl newOffersRepositoryImpl(DataRepository dataRepository) {
        return new OffersRepositoryImpl(dataRepository);
    }
}
