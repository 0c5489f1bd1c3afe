/*
 * Shows one gallery video as a YouTube thumbnail with a play button, forwards clicks and thumbnail
 * callbacks to an injected GalleryVideoPresenter, and carries out the presenter's requests to open
 * the video. The Video travels in the fragment arguments from getInstance and reaches the
 * presenter in onActivityCreated. onCreateView starts thumbnail loading, and onDestroyView lets
 * the presenter clean up before the superclass runs.
 */
package com.welvenor.android.disu.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Video;
import com.welvenor.android.disu.core.ui.base.BaseFragment;

import javax.inject.Inject;

public class GalleryVideoFragment extends BaseFragment implements GalleryVideoView,
        YouTubeThumbnailView.OnInitializedListener {

    /**
     * Argument key under which getInstance stores the Parcelable Video and from which
     * onActivityCreated reads it back.
     */
    private static final String EXTRA_VIDEO = "extra_video";

    @BindView(R.id.thumbnail_view) YouTubeThumbnailView thumbnailView;

    @Inject GalleryVideoPresenter presenter;

    /**
     * Read from resources in onCreateView and reused by openYouTubePlayer, so that method depends
     * on the view having been created.
     */
    private String apiKey;

    public GalleryVideoFragment() {
        // Required empty public constructor
    }

    /**
     * Passing the video through setArguments instead of a field keeps it available when the
     * platform recreates the fragment through the empty constructor.
     */
    public static GalleryVideoFragment getInstance(Video video) {
        final GalleryVideoFragment galleryVideoFragment = new GalleryVideoFragment();
        final Bundle args = new Bundle();
        args.putParcelable(EXTRA_VIDEO, video);
        galleryVideoFragment.setArguments(args);

        return galleryVideoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.gallery_video_fragment, null);
        ButterKnife.bind(this, view);

        apiKey = getResources().getString(R.string.google_api_key);

        // The fragment itself is the listener, so the result arrives in onInitializationSuccess or
        // onInitializationFailure below.
        thumbnailView.initialize(apiKey, this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(this, (Video) getArguments().getParcelable(EXTRA_VIDEO));
    }

    @Override
    public void injectDependencies() {
        DaggerGalleryComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroyView();
        super.onDestroyView();
    }

    @OnClick(R.id.play)
    void play() {
        // The presenter uses this flag to choose between the standalone player and a browser.
        presenter.onPlayPressed(YouTubeIntents.isYouTubeInstalled(getContext()));
    }

    /*
     * YouTubeInitializationResult callback passthrough from view layer to presenter
     */

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView,
                                        YouTubeThumbnailLoader youTubeThumbnailLoader) {
        presenter.onThumbnailInitializationSuccess(youTubeThumbnailView, youTubeThumbnailLoader);
    }

    @Override
    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView,
                                        YouTubeInitializationResult youTubeInitializationResult) {
        presenter.onThumbnailInitializationFailure();
    }

    /*
     * Presenter control
     */

    @Override
    public void openYouTubePlayer(String externalVideoCode, int startTimeMillis,
                                  boolean shouldAutoplay, boolean isLightBoxMode) {
        // Builds an intent for the library's standalone player with the apiKey read in
        // onCreateView; the presenter passes a start of 0, autoplay on and lightbox off.
        final Intent intent = YouTubeStandalonePlayer.createVideoIntent(getActivity(),
                apiKey, externalVideoCode, startTimeMillis, shouldAutoplay, isLightBoxMode);

        startActivity(intent);
    }

    @Override
    public void openYouTubeInBrowser(String videoUrl) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
    }

    @Override
    public Context getContext() {
        // Returns the activity's application context, and play() uses it for the install check.
        return getActivity().getApplicationContext();
    }
}
