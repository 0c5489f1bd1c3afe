/*
 * Drives the gallery screen: the five-argument init stores the view, gallery, id and page-view
 * tag, then shows the media list at the given position, or closes the view when the gallery has no
 * media. onResume reports the screen to the Tracker with the stored page-view tag and id, so init
 * must run first. The one-argument init receives no gallery, so it only logs an error and closes
 * the view.
 */
package com.welvenor.android.disu.gallery;

import com.welvenor.android.disu.core.model.Gallery;
import com.welvenor.android.disu.core.mvp.BaseLifecyclePresenterImpl;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tracking.enums.PageView;

import javax.inject.Inject;

import timber.log.Timber;

class GalleryPresenterImpl extends BaseLifecyclePresenterImpl<GalleryView> implements
        GalleryPresenter {

    private GalleryView view;
    private Gallery gallery;
    /**
     * Holds the galleryId passed to init, which is sent to the tracker on every resume.
     */
    private long sourceId;
    private final Tracker tracker;
    private PageView pageView;

    @Inject
    GalleryPresenterImpl(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void init(GalleryView view) {
        this.view = view;

        Timber.e("Screen opened without intent!");
        view.close();
    }

    @Override
    public void init(GalleryView view, Gallery gallery, long galleryId, PageView pageView,
                     int mediaPosition) {
        this.view = view;
        this.gallery = gallery;
        sourceId = galleryId;
        this.pageView = pageView;

        setupView(mediaPosition);
    }

    @Override
    public void onClosePressed() {
        view.close();
    }

    @Override
    public boolean isPagerIndicatorEnabled() {
        return gallery.hasMoreThanOneItem();
    }


    @Override
    public void onResume() {
        tracker.onGalleryScreenShown(pageView, sourceId);
    }

    private void setupView(int mediaPosition) {
        setupMediaItems();

        if (gallery.hasMedia()) {
            view.setupView(gallery.getMediaList(), mediaPosition);
        }
        else {
            Timber.e("Invalid number of media items: " + gallery.getMediaList().size());
            view.close();
        }
    }

    private void setupMediaItems() {
    }
}
