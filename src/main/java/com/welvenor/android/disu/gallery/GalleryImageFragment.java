/*
 * Shows one Image in a zoomable PhotoView and loads it with Picasso while a progress bar is shown.
 * The image travels in the fragment arguments set by getInstance. Once the activity exists, the
 * presenter receives this view and the image and drives showProgressBar, loadImage and
 * hideProgressBar, and Picasso's callback reports success or failure back to it. Zoom is sorted
 * into three classes by PhotoView scale, and a matrix listener reports only changes of class to an
 * optional listener. The presenter must be injected before onActivityCreated runs.
 */
package com.welvenor.android.disu.gallery;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Image;
import com.welvenor.android.disu.core.ui.base.BaseFragment;

import javax.inject.Inject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryImageFragment extends BaseFragment implements GalleryImageView {
    public static final String EXTRA_IMAGE = "extra_image";
    /**
     * Last zoom class seen, compared by identity in the matrix listener so that pans and scale
     * steps within the same class notify nobody.
     */
    private ZoomState lastZoomState;

    @Inject
    Picasso picasso;
    @Inject
    GalleryImagePresenter presenter;

    @BindView(R.id.pv_gallery_image)
    PhotoView photoView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * May be null; zoom changes are then still tracked in lastZoomState but not reported.
     */
    private ImageZoomStateListener zoomStateListener;

    /**
     * The image is stored as a Parcelable argument, so it survives fragment recreation and is read
     * back in onActivityCreated.
     */
    public static GalleryImageFragment getInstance(Image image) {
        GalleryImageFragment galleryImageFragment = new GalleryImageFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_IMAGE, image);
        galleryImageFragment.setArguments(args);
        return galleryImageFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.gallery_image_fragment, null);
        ButterKnife.bind(this, view);
        // Seeds the comparison before any matrix change; ButterKnife has just bound photoView, so
        // this reads its scale and does not fall back to DEFAULT.
        lastZoomState = getCurrentZoomState();

        photoView.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                final ZoomState zoomState = getCurrentZoomState();

                // Scale going from 1.0 to 1.5 turns DEFAULT into ZOOMED_IN and notifies once; a
                // further step to 2.0 stays ZOOMED_IN and notifies nothing.
                if (zoomState != lastZoomState) {
                    lastZoomState = zoomState;
                    if (zoomStateListener != null) {
                        zoomStateListener.onZoomStateChanged(zoomState);
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires arguments created by getInstance, because the image is read only from that
        // Bundle.
        presenter.init(this, (Image) getArguments().getParcelable(EXTRA_IMAGE));
    }

    @Override
    public void injectDependencies() {
        // Builds a new component on each call, so per-activity scoped presenters are not shared
        // with other component instances.
        DaggerGalleryComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override
    public void loadImage(Image image) {
        // Loads the full-size URL from getOriginal; with GalleryImagePresenterImpl, both callbacks
        // hide the progress bar, so it does not stay up after a load ends.
        picasso.load(image.getOriginal()).into(photoView, new Callback() {
            @Override
            public void onSuccess() {
                presenter.onImageLoadedSuccessfully();
            }

            @Override
            public void onError() {
                presenter.onImageLoadingFailed();
            }
        });
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity, so getActivity() must be non-null
        // whenever this is called.
        return getActivity().getApplicationContext();
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setImageZoomListener(ImageZoomStateListener listener) {
        zoomStateListener = listener;
    }

    /**
     * A scale of exactly 1 gives DEFAULT, above 1 ZOOMED_IN and below 1 ZOOMED_OUT; for example,
     * 0.8 gives ZOOMED_OUT, and an unbound view gives DEFAULT.
     */
    public ZoomState getCurrentZoomState() {
        return photoView == null ? ZoomState.DEFAULT :
                photoView.getScale() > 1 ? ZoomState.ZOOMED_IN :
                        photoView.getScale() < 1 ? ZoomState.ZOOMED_OUT : ZoomState.DEFAULT;
    }

    public interface ImageZoomStateListener {

        void onZoomStateChanged(ZoomState newState);
    }

    public enum ZoomState {
        ZOOMED_IN,
        ZOOMED_OUT,
        DEFAULT
    }
}
