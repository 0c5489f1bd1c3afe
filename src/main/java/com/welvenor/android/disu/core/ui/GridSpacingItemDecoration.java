/*
 * Adds spacing around RecyclerView grid cells by setting item offsets based on each item's column,
 * which is the adapter position modulo the column count. With includeEdge, outer sides get the
 * full horizontal spacing, inner sides get half, and the first row also gets top spacing. Without
 * it, only inner sides get half spacing. Every item gets bottom spacing.
 */
package com.welvenor.android.disu.core.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int columnCount;
    private final int verticalSpacing;
    private final int horizontalSpacing;
    private boolean includeEdge;

    /**
     * Defaults to equal horizontal and vertical spacing with includeEdge set to true.
     */
    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, true);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacingInPx, int verticalSpacingInPx, boolean includeEdge) {
        this.columnCount = spanCount;
        this.horizontalSpacing = horizontalSpacingInPx;
        this.verticalSpacing = verticalSpacingInPx;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // columnCount must be positive because it is the divisor. With 3 columns and spacing 16
        // including edges, position 4 is column 1 with left 8 and right 8, and position 2 is
        // column 2 with left 8 and right 16.
        int column = position % columnCount;
        int columnMaxIndex = columnCount - 1;

        if (includeEdge) {
            outRect.bottom = verticalSpacing;
            if (position < columnCount) {
                outRect.top = verticalSpacing;
            }

            if (column == 0) {
                outRect.left = horizontalSpacing;
            } else {
                outRect.left = horizontalSpacing / 2;
            }
            if (column < columnMaxIndex) {
                outRect.right = horizontalSpacing / 2;
            } else {
                outRect.right = horizontalSpacing;
            }

        } else {
            if (column < columnMaxIndex) {
                outRect.right = horizontalSpacing / 2;
            }
            if (column > 0) {
                outRect.left = horizontalSpacing / 2;
            }
            outRect.bottom = verticalSpacing;
        }
    }
}
