/*
 * Pauses Picasso requests that carry one tag while a RecyclerView is being dragged or settling,
 * and resumes them when scrolling comes to rest.
 */
package com.welvenor.android.disu.core.ui;

import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

public class PicassoPauseOnRecyclerScrollListener extends RecyclerView.OnScrollListener {

    private Picasso picasso;
    private Object tag;
    private final boolean pauseOnScroll;
    private final boolean pauseOnSettling;

    public PicassoPauseOnRecyclerScrollListener(Picasso picasso, Object picassoTag, boolean pauseOnScroll, boolean pauseOnFling) {
        this.picasso = picasso;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnSettling = pauseOnFling;
        this.tag = picassoTag;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Idle always resumes, whatever the flags. Dragging and settling pause only when their
        // flag is set, and the pauseOnFling argument controls the settling case. With both flags
        // false, nothing is paused.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                picasso.resumeTag(tag);
                break;

            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (pauseOnScroll) picasso.pauseTag(tag);
                break;

            case RecyclerView.SCROLL_STATE_SETTLING:
                if (pauseOnSettling) picasso.pauseTag(tag);
        }
    }
}
