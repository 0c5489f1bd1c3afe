/*
 * Supplies ResourceApiService to Dagger. Each get() takes a Retrofit from the provider and passes
 * it to the module's resourceApiService method. Nothing is cached here, so every call asks the
 * module again, and a null result throws instead of being returned.
 */
package com.welvenor.android.disu.services.resource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ResourceApiModule_ResourceApiServiceFactory implements Factory<ResourceApiService> {
    private final ResourceApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ResourceApiModule_ResourceApiServiceFactory(ResourceApiModule module, Provider<Retrofit> retrofitProvider) {
        // assert runs only when assertions are enabled, so a null argument otherwise gets through
        // and only fails later, inside get().
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ResourceApiService get() {
        return Preconditions.checkNotNull(
                module.resourceApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ResourceApiService> create(ResourceApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ResourceApiModule_ResourceApiServiceFactory(module, retrofitProvider);
    }
}
