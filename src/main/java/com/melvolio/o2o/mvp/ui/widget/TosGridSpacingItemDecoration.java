package com.melvolio.o2o.mvp.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of a grid list: columnSpacing between columns, rowSpacing between rows, edgeSpacing left of
 * the first and right of the last column. The first headerCount items (full-width headers) get
 * none.
 */
public class TosGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int columnSpacing;
    private final int rowSpacing;
    private final int edgeSpacing;
    private final int headerCount;

    public TosGridSpacingItemDecoration(int spanCount, int columnSpacing, int rowSpacing, int edgeSpacing, int headerCount) {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.edgeSpacing = edgeSpacing;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Every cell gives up the same width: (2 edges + gaps between columns) / spanCount.
        int total = 2 * edgeSpacing + (spanCount - 1) * columnSpacing;
        outRect.left = edgeSpacing + column * columnSpacing - column * total / spanCount;
        outRect.right = total / spanCount - outRect.left;
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
