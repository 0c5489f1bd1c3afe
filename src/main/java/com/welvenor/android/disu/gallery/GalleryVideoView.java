/*
 * Requests from the video presenter to the fragment: play in the standalone player, or open the
 * video URL in a browser.
 */
package com.welvenor.android.disu.gallery;

import com.welvenor.android.disu.core.mvp.BaseView;

interface GalleryVideoView extends BaseView {

    void openYouTubePlayer(String externalVideoCode, int startTimeMillis,
                           boolean shouldAutoplay, boolean isLightBoxMode);

    void openYouTubeInBrowser(String videoUrl);
}
