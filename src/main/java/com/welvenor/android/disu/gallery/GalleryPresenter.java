/*
 * Presenter contract for the gallery screen: init supplies the view, the gallery, its id, a
 * page-view tag and the start position. After that, the view reports close presses and asks
 * whether to show a pager indicator.
 */
package com.welvenor.android.disu.gallery;

import com.welvenor.android.disu.core.model.Gallery;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;
import com.welvenor.android.disu.tracking.enums.PageView;

public interface GalleryPresenter extends LifecyclePresenter<GalleryView> {

    void init(GalleryView view, Gallery gallery, long galleryId,
              PageView pageView, int mediaPosition);

    void onClosePressed();

    boolean isPagerIndicatorEnabled();
}
