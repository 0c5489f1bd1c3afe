/*
 * Supplies CategoryFilterPresenterImpl instances for injection. get builds a new presenter on each
 * call, using whatever DataRepository the provider returns at that moment, and create wraps a
 * provider into such a factory.
 */
package com.welvenor.android.disu.categories;

import com.welvenor.android.disu.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryFilterPresenterImpl_Factory
        implements Factory<CategoryFilterPresenterImpl> {

    private final Provider<DataRepository> dataRepositoryProvider;

    public CategoryFilterPresenterImpl_Factory(
            Provider<DataRepository> dataRepositoryProvider) {
        // The assert runs only when Java assertions are enabled; without them a null provider is
        // stored and fails on the first get.
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public CategoryFilterPresenterImpl get() {
        // No caching happens here; a single shared instance comes only from a caller that wraps
        // this factory, as DaggerCategoryComponent does with DoubleCheck.
        return new CategoryFilterPresenterImpl(dataRepositoryProvider.get());
    }

    public static Factory<CategoryFilterPresenterImpl> create(
            Provider<DataRepository> dataRepositoryProvider) {
        return new CategoryFilterPresenterImpl_Factory(dataRepositoryProvider);
    }

    /**
     * Proxies {@link CategoryFilterPresenterImpl#CategoryFilterPresenterImpl(DataRepository)}.
     */
    public static CategoryFilterPresenterImpl newCategoryFilterPresenterImpl(
            DataRepository dataRepository) {
        return new CategoryFilterPresenterImpl(dataRepository);
    }
}
