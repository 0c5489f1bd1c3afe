/*
 * Presenter contract for one gallery image: it receives the view and the image, then hears whether
 * loading succeeded or failed.
 */
package com.welvenor.android.disu.gallery;

import com.welvenor.android.disu.core.model.Image;
import com.welvenor.android.disu.core.mvp.BasePresenter;

interface GalleryImagePresenter extends BasePresenter<GalleryImageView> {

    void init(GalleryImageView view, Image image);

    void onImageLoadedSuccessfully();

    void onImageLoadingFailed();
}
