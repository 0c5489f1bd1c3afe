/*
 * Adds spacing around RecyclerView items and, for vertical lists, paints the drawable into that
 * spacing. getItemOffsets reserves the divider's intrinsic height (or width when horizontal)
 * before an item, from the second item on or from the first too, plus after the last item when
 * asked. onDraw then paints into exactly those reserved gaps. Both methods use the same position
 * rules, so changing one without the other leaves gaps unpainted or paints over items.
 */
package com.welvenor.android.disu.core.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the drawable (a line or a spacer) between the items of a list, and optionally before the
 * first item and after the last. Horizontal LinearLayoutManager lists get it between columns.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean showFirstDivider;
    private final boolean showLastDivider;

    public DividerItemDecoration(Drawable divider) {
        this(divider, false, false);
    }

    public DividerItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        this.divider = divider;
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // A view that is being removed can report NO_POSITION; it gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final boolean horizontal = isHorizontal(parent);
        final int size = horizontal ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight();
        // With both flags off, a vertical list of three items gets top offsets 0, size, size; with
        // showLastDivider the third item also gets a bottom offset of size.
        if (position > 0 || showFirstDivider) {
            if (horizontal) {
                outRect.left = size;
            } else {
                outRect.top = size;
            }
        }
        // state.getItemCount() is the adapter's current count, so the last item here is the last
        // in the data, not the last on screen.
        if (showLastDivider && position == state.getItemCount() - 1) {
            if (horizontal) {
                outRect.right = size;
            } else {
                outRect.bottom = size;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Horizontal lists get no drawing, so the drawable serves only as a gap between columns.
        if (isHorizontal(parent)) {
            // Spacers between columns: the offsets alone make the gaps.
            return;
        }
        // Lines span the list's width inside its horizontal padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int height = divider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            // The line sits in the gap above the child, from its top minus the divider height up
            // to its top. An unpositioned child (-1) matches neither this condition nor the next.
            if (position > 0 || (position == 0 && showFirstDivider)) {
                final int bottom = child.getTop();
                divider.setBounds(left, bottom - height, right, bottom);
                divider.draw(canvas);
            }
            if (showLastDivider && position == state.getItemCount() - 1) {
                // The extra line after the last item fills the bottom offset that getItemOffsets
                // reserved.
                final int top = child.getBottom();
                divider.setBounds(left, top, right, top + height);
                divider.draw(canvas);
            }
        }
    }

    private static boolean isHorizontal(RecyclerView parent) {
        // GridLayoutManager extends LinearLayoutManager, so a horizontal grid also counts as
        // horizontal here.
        return parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }
}
