/*
 * Shows one catalogue page image in a zoomable photo view and lays a tappable marker icon over it
 * for each marker on the page. The argument bundle carries the catalogue, facility and page;
 * onActivityCreated hands them to the presenter, which calls back showProgress, setupMarkers and
 * showImage. Once the image loads, the presenter makes the icons visible. Every change of the
 * photo view's display matrix moves each icon to follow zoom and pan. Taps on the page toggle the
 * activity's overlay, and a marker tap opens a dialog listing that marker's items.
 */
package com.welvenor.android.disu.catalogues;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.catalogues.markers.MarkerItemsDialogFragment;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.CataloguePage;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Marker;
import com.welvenor.android.disu.core.ui.UIHelpers;
import com.welvenor.android.disu.core.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CataloguePageFragment extends BaseFragment implements CataloguePageView {

    /**
     * Icon size in dp, turned into pixels once per view creation; the pixel size is both the
     * icon's layout size and the offset used to center it on its point.
     */
    private static final int MARKER_WIDTH_DP = 76;
    private static final int MARKER_HEIGHT_DP = 76;
    private static final float PHOTO_VIEW_MAX_SCALE = 4.0f;

    /**
     * getInstance writes these keys and onActivityCreated reads them back, so both sides must use
     * the same constants.
     */
    private static final String EXTRA_CATALOGUE = "extra_catalogue";
    private static final String EXTRA_FACILITY = "extra_facility";
    private static final String EXTRA_CATALOGUE_PAGE = "extra_catalogue_page";

    @BindView(R.id.iv_catalogue)
    PhotoView photoView;

    @BindView(R.id.pb_loading)
    ProgressBar progressBar;

    @BindView(R.id.fl_root)
    FrameLayout flCataloguePageFragmentRoot;

    @Inject
    Picasso picasso;

    @Inject
    CataloguePagePresenter presenter;

    /**
     * Links each marker to its icon so showMarkerView and updateMarkerPosition can reach it; as a
     * HashMap it relies on Marker's equals and hashCode, so two equal markers share one entry.
     */
    private Map<Marker, ImageView> markerImageViewMap;
    private int markerWidthPx;
    private int markerHeightPx;

    /**
     * Set by setupMarkers and read by the matrix listener on each zoom or pan.
     */
    private List<Marker> markers;

    public static CataloguePageFragment getInstance(Catalogue catalogue,
                                                    Facility facility,
                                                    CataloguePage page) {
        final Bundle args = new Bundle();
        args.putParcelable(EXTRA_CATALOGUE, catalogue);
        args.putParcelable(EXTRA_CATALOGUE_PAGE, page);
        args.putParcelable(EXTRA_FACILITY, facility);
        final CataloguePageFragment fragment = new CataloguePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.catalogue_page_fragment_image, container, false);
        ButterKnife.bind(this, view);

        // Rebuilt on every view creation, so a recreated view starts with no icons until
        // setupMarkers runs again.
        markerImageViewMap = new HashMap<>();

        markerWidthPx = UIHelpers.convertDpToPixel((float) MARKER_WIDTH_DP, getActivity());
        markerHeightPx = UIHelpers.convertDpToPixel((float) MARKER_HEIGHT_DP, getActivity());

        photoView.setMaximumScale(PHOTO_VIEW_MAX_SCALE);
        // A tap on the image goes to the same presenter call as a click on the root layout.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                presenter.onPagePressed();
            }
        });
        // The display rect changes with zoom, pan and image changes, so each marker's position is
        // recomputed from it here.
        photoView.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF displayRect) {
                for (Marker marker : markers) {
                    updateMarkerPosition(marker, displayRect);
                }
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView because the presenter at once calls setupMarkers and showImage,
        // which need the bound views and the marker map.
        presenter.init(this,
                (Catalogue) getArguments().getParcelable(EXTRA_CATALOGUE),
                (Facility) getArguments().getParcelable(EXTRA_FACILITY),
                (CataloguePage) getArguments().getParcelable(EXTRA_CATALOGUE_PAGE));
    }

    @Override
    public void injectDependencies() {
        DaggerCatalogueComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override
    public void setupMarkers(List<Marker> markers) {
        this.markers = markers;

        // Icons start GONE so they stay hidden over a blank page while loading; showMarkerView
        // reveals them, and their margins stay zero until the matrix listener first places them.
        for (Marker marker : markers) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.ic_catalogue_marker);
            imageView.setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onMarkerPressed(marker);
                }
            });

            markerImageViewMap.put(marker, imageView);

            // Added to the root frame after its inflated children, so icons draw above the photo
            // view.
            flCataloguePageFragmentRoot.addView(imageView,
                    new FrameLayout.LayoutParams(
                            markerWidthPx,
                            markerHeightPx));
        }
    }

    @OnClick(R.id.fl_root)
    public void toggleActivityOverlay() {
        presenter.onPagePressed();
    }

    @Override
    public void showMarkerItems(
        Catalogue catalogue, String facilityBrand, ItemType itemType, long markerId) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        MarkerItemsDialogFragment
            .getInstance(catalogue, facilityBrand, itemType, markerId)
            .show(fm, "tag");
    }


    @Override
    public void showMarkerView(Marker marker) {
        // The marker must have been passed to setupMarkers first, or the lookup returns null.
        markerImageViewMap.get(marker).setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showImage(String imageUrl) {
        // RGB_565 drops alpha and uses two bytes per pixel instead of four, halving the bitmap's
        // memory; the callback reports the outcome to the presenter.
        picasso.load(imageUrl)
                .config(Bitmap.Config.RGB_565)
                .into(photoView, new Callback() {
                    @Override
                    public void onSuccess() {
                        presenter.onImageLoadSuccess();
                    }

                    @Override
                    public void onError() {
                        presenter.onImageLoadFailed();
                    }
                });
    }

    @Override
    public void togglePageOverlay() {
        ((CatalogueActivity) getActivity()).toggleImageOverlayViews();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Marker positions are fractions of the displayed image. Example: rect left 100, top 50, width
     * 800, height 1200 with x 0.25 and y 0.5 gives point (300, 650); with a 152 px icon the
     * margins become 224 and 574.
     */
    private void updateMarkerPosition(Marker marker, RectF displayRect) {
        ImageView ivMarker = markerImageViewMap.get(marker);
        if (ivMarker != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivMarker.getLayoutParams();
            int markerX = (int) ((displayRect.left) + marker.getXPosition() * (displayRect.width()));
            int markerY = (int) ((displayRect.top) + marker.getYPosition() * (displayRect.height()));
            // Subtracting half the icon size puts its center, not its top-left corner, on the
            // marker point.
            params.leftMargin = markerX - markerWidthPx / 2;
            params.topMargin = markerY - markerHeightPx / 2;
            ivMarker.setLayoutParams(params);
        }
    }
}
