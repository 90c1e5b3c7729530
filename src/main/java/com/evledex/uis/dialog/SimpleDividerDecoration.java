/*
 * RecyclerView decoration that reserves space below each item except the last and fills that gap
 * with a solid colored bar. getItemOffsets and onDraw both decide through isLast, so the reserved
 * space and the painted bars always match.
 */
package com.evledex.uis.dialog;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：除最后一项外，每项下方留出 height 并画一条 color 的线，左右可留空
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();
    /**
     * Extra horizontal insets in pixels, added to the list's own padding; both start at 0.
     */
    private float paddingLeft, paddingRight;

    public SimpleDividerDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter, every item counts as last, so nothing is reserved or drawn. For 5
        // items, positions 0 to 3 get a divider and position 4 does not; a child whose adapter
        // position is -1 counts as not last.
        return adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float left = parent.getPaddingLeft() + paddingLeft;
        float right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            // The bar starts at the child's bottom edge and is exactly as tall as the space
            // getItemOffsets reserved, so it fills the gap.
            float top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
