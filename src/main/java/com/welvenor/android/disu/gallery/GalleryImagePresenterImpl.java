package com.welvenor.android.disu.gallery;

import com.welvenor.android.disu.core.model.Image;

import javax.inject.Inject;

/**
 * Presenter for a single gallery image, shown by GalleryImageFragment.
 */
class GalleryImagePresenterImpl implements GalleryImagePresenter {

    private GalleryImageView view;

    @Inject
    GalleryImagePresenterImpl() {
    }

    /**
     * Sets view on creation.
     *
     * @param view GalleryImageFragment interface
     */
    @Override
    public void init(final GalleryImageView view) {
        this.view = view;
    }

    @Override
    public void init(final GalleryImageView view, Image image) {
        this.view = view;
        view.showProgressBar();
        view.loadImage(image);
    }

    @Override
    public void onImageLoadedSuccessfully() {
        // Both outcomes only hide the progress bar, and the view is never detached here.
        view.hideProgressBar();
    }

    @Override
    public void onImageLoadingFailed() {
        view.hideProgressBar();
    }
}
