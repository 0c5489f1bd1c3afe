/*
 * View contract driven by the image presenter: load an image and show or hide progress.
 */
package com.welvenor.android.disu.gallery;

import com.welvenor.android.disu.core.model.Image;
import com.welvenor.android.disu.core.mvp.BaseView;

interface GalleryImageView extends BaseView{

    void loadImage(Image image);

    void showProgressBar();

    void hideProgressBar();
}
