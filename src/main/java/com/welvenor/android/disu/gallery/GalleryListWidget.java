/*
 * Horizontal strip of gallery media thumbnails with an optional title, configured from XML
 * attributes. The constructor inflates the layout, binds the views and reads size, title, side
 * padding and centring. Outside the layout editor it then gets Picasso injected from the app
 * component. bindTo must be called next with a Gallery: it installs a horizontal layout manager, a
 * spacer decoration and a GalleryListAdapter, and item presses from the adapter are forwarded to
 * the listener given to bindTo.
 */
package com.welvenor.android.disu.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Gallery;
import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.utils.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Widget which can be used to display gallery contents in horizontal orientation
 */
public class GalleryListWidget extends FrameLayout implements GalleryListAdapter.Listener {
    /**
     * Thumbnail size in pixels, fixed at construction and passed to each adapter that bindTo
     * builds.
     */
    private int imageSize;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Stays null in the layout editor, where injection is skipped.
     */
    @Inject Picasso picasso;

    /**
     * Set by bindTo and null until then.
     */
    private Listener listener;

    public GalleryListWidget(Context context) {
        this(context, null);
    }

    public GalleryListWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryListWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.gallery_list, this, true);
        ButterKnife.bind(this);

        // The default style resource is 0, so values come only from the XML, the theme through
        // defStyleAttr, or the fallbacks given below.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GalleryListWidget, defStyleAttr, 0);

        // styleable index 0: image size
        imageSize = a.getDimensionPixelSize(0, getResources().getDimensionPixelSize(R.dimen.gallery_list_item_size));

        // styleable index 2: title
        String title = a.getString(2);
        if (!Strings.isBlank(title)) {
            tvTitle.setText(title);
        }

        // styleable index 1: side padding
        final int sidePadding = a.getDimensionPixelSize(1, 0);

        // A padding of 0 means unset, so the layout's padding is kept; otherwise only the sides
        // change, for example 16px on the left and right of both the title and the list.
        if (sidePadding != 0) {
            tvTitle.setPadding(sidePadding, tvTitle.getPaddingTop(), sidePadding, tvTitle.getPaddingBottom());
            recyclerView.setPadding(sidePadding, recyclerView.getPaddingTop(), sidePadding, recyclerView.getPaddingBottom());
        }

        // styleable index 3: center content
        boolean centerContent = a.getBoolean(3, false);
        if (centerContent) {
            tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // Every attribute read must come before this, because the TypedArray is released here.
        a.recycle();

        // Injection is skipped in the layout editor, which leaves picasso null there.
        if (!isInEditMode()) {
            App.from(context)
                    .component()
                    .inject(this);
        }
    }

    public void bindTo(final Gallery gallery, boolean showFirstItem, Listener listener) {
        this.listener = listener;
        // The listener is stored before the adapter is built, so presses from the new adapter
        // reach it; the layout manager and adapter are replaced on each call.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext().getResources().getDrawable(R.drawable.spacer_10dp)));
        recyclerView.setAdapter(new GalleryListAdapter(getContext(), getMediaList(gallery, showFirstItem), imageSize, picasso, this));
    }

    private List<Media> getMediaList(Gallery gallery, boolean showFirstItem) {
        // Copies the gallery's list so that removing an item leaves the Gallery's own list
        // unchanged; with three items and showFirstItem false, the adapter gets the second and
        // third, and an empty list is returned as is.
        List<Media> mediaItems = new ArrayList<>(gallery.getMediaList());

        if (!showFirstItem && !mediaItems.isEmpty()) {
            mediaItems.remove(0);
        }

        return mediaItems;
    }

    @Override
    public void onItemPressed(Media mediaItem) {
        // Presses that arrive before bindTo, or with a null listener, are dropped.
        if (listener != null) {
            listener.onItemPressed(mediaItem);
        }
    }

    public interface Listener {
        void onItemPressed(Media mediaItem);
    }
}
