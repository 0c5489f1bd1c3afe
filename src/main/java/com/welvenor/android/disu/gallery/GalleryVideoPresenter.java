/*
 * Contract between the video fragment and its presenter: init supplies the view and the Video, the
 * fragment forwards thumbnail callbacks and play presses, and onDestroyView lets the presenter
 * release resources.
 */
package com.welvenor.android.disu.gallery;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.welvenor.android.disu.core.model.Video;
import com.welvenor.android.disu.core.mvp.BasePresenter;

interface GalleryVideoPresenter extends BasePresenter<GalleryVideoView> {

    void init(GalleryVideoView view, Video video);

    void onThumbnailInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView,
                                          YouTubeThumbnailLoader youTubeThumbnailLoader);

    void onThumbnailInitializationFailure();

    void onPlayPressed(boolean youTubeInstalled);

    void onDestroyView();
}
