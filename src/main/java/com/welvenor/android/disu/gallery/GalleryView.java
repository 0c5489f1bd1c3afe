/*
 * Calls the gallery presenter makes on its screen: show media from a position, or close.
 */
package com.welvenor.android.disu.gallery;

import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;

interface GalleryView extends BaseView {

    void setupView(List<Media> mediaList, int mediaPosition);

    void close();
}
