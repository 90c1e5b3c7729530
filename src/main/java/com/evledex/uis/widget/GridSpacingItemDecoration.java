/*
 * Sets the gaps between items in a RecyclerView grid with a fixed span count, counting each item
 * as one span. Each item's column decides its left and right insets, so neighbouring insets add up
 * to spacing and every column keeps the same width. edgeSpacing is used vertically, with the row
 * test choosing where it goes.
 */
package com.evledex.uis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    //横向间距
    public final int spacing;
    public final int edgeSpacing;
    //首位是否左右两边都要贴边
    public final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, int edgeSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // For example, spanCount 3 and spacing 30 with includeEdge give left/right insets of
        // 30/10, 20/20 and 10/30; each gap between items is 10+20 = 30 and the outer edges are 30.
        int column = position % spanCount; // item column
        if (includeEdge) {
            // Insets shrink on the left and grow on the right from column to column, so every
            // column loses 40 in the example above.
            outRect.left = spacing - column * spacing / spanCount;
            //末尾的right值等于spacing
            outRect.right = spacing * (column + 1) / spanCount;

            // Only the first row gets edgeSpacing above it; every item gets it below, so rows end
            // up edgeSpacing apart.
            if (position < spanCount) { // top edge
                outRect.top = edgeSpacing;
            }
            outRect.bottom = edgeSpacing; // item bottom
        } else {
            // Without edges the example gives 0/20, 10/10 and 20/0: outer edges 0, inner gaps 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Rows after the first get edgeSpacing above them, so it separates rows without
            // padding the top.
            if (position >= spanCount) {
                outRect.top = edgeSpacing; // item top
            }
        }
    }
}
