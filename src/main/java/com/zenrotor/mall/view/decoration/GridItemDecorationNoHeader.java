/*
 * Splits space between neighbouring cells of a GridLayoutManager so every column keeps the same
 * width. The column is derived from adapter position alone, so this holds while each item fills
 * one span.
 */
package com.zenrotor.mall.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a grid list without a header: space px between columns and between rows. With
 * includeEdge the outer edges (sides, top of the first row, bottom) get it too.
 */
public class GridItemDecorationNoHeader extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;

    public GridItemDecorationNoHeader(int space) {
        this(space, false);
    }

    public GridItemDecorationNoHeader(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position (-1) get no offsets.
        if (position < 0 || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        if (includeEdge) {
            // With 3 columns and space 12, the left/right pairs are 12/4, 8/8 and 4/12. Each inner
            // gap is then 4 + 8 = 12, and the outer edges also get 12.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Without edges, the pairs are 0/8, 4/4 and 8/0. Inner gaps stay at 12, and the outer
            // edges get nothing.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
