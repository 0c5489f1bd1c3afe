/*
 * Binds each gallery presenter interface to its implementation under the per-activity scope, so
 * within one component instance every request for an interface yields the same implementation
 * object.
 */
package com.welvenor.android.disu.gallery;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class GalleryModule {
    @PerActivity
    @Provides
    GalleryPresenter galleryPresenter(GalleryPresenterImpl galleryPresenter) {
        return galleryPresenter;
    }

    @PerActivity
    @Provides
    GalleryImagePresenter galleryImagePresenter(GalleryImagePresenterImpl galleryPresenter) {
        return galleryPresenter;
    }

    @PerActivity
    @Provides
    GalleryVideoPresenter galleryVideoPresenter(GalleryVideoPresenterImpl galleryPresenter) {
        return galleryPresenter;
    }
}
