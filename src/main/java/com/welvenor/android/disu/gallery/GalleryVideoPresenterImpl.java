/*
 * Holds the Video, the view and the thumbnail loader for one gallery video page. The Video must be
 * set by init before the thumbnail succeeds or play is pressed, because both read its external
 * code or URL. The loader from a successful thumbnail initialization is kept so that onDestroyView
 * can release it; if initialization never succeeded, the field stays null and nothing is released.
 */
package com.welvenor.android.disu.gallery;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.welvenor.android.disu.core.model.Video;

import javax.inject.Inject;

import timber.log.Timber;

class GalleryVideoPresenterImpl implements GalleryVideoPresenter {

    private Video video;
    private GalleryVideoView view;
    private YouTubeThumbnailLoader thumbnailLoader;

    @Inject
    GalleryVideoPresenterImpl() {

    }

    @Override
    public void init(GalleryVideoView view) {
        this.view = view;
    }

    @Override
    public void init(GalleryVideoView view, Video video) {
        this.view = view;
        this.video = video;
    }

    @Override
    public void onThumbnailInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView,
                                                 YouTubeThumbnailLoader youTubeThumbnailLoader) {
        thumbnailLoader = youTubeThumbnailLoader;

        youTubeThumbnailLoader.setVideo(video.getExternalVideoCode());
    }

    @Override
    public void onThumbnailInitializationFailure() {
        Timber.d("Youtube video thumbnail failed to initialize");
    }

    @Override
    public void onPlayPressed(boolean youTubeInstalled) {
        if (youTubeInstalled) {
            // Start time 0, autoplay true and lightbox false, in the parameter order of
            // openYouTubePlayer.
            view.openYouTubePlayer(video.getExternalVideoCode(), 0, true, false);
        } else {
            view.openYouTubeInBrowser(video.getUrl());
        }
    }

    @Override
    public void onDestroyView() {
        if (thumbnailLoader != null) {
            thumbnailLoader.release();
        }
    }
}
