/*
 * Binds the CategoryFilterPresenter interface to its injectable implementation, with one instance
 * per activity scope.
 */
package com.welvenor.android.disu.categories;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class CategoryModule {

    @PerActivity
    @Provides
    CategoryFilterPresenter categoryFilterPresenter(final CategoryFilterPresenterImpl presenter) {
        return presenter;
    }
}
