/*
 * Dagger module that supplies a single WgwApiConstants as the application-scoped ApiConstants.
 */
package com.welvenor.android.disu.services;

import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Provides;

@dagger.Module public final class ApiModule {

    @PerApplication @Provides
    ApiConstants provideApiConstants() {
        return new WgwApiConstants();
    }

}
