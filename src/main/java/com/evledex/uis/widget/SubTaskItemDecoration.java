/*
 * Item decoration that draws a vertical dashed timeline in a left gutter beside sub-task rows,
 * with a marker for each row. getItemOffsets reserves the gutter, and onDraw goes through the
 * visible children, drawing a line segment and a marker at each child's y. A done icon is drawn
 * when the adapter item reports isFinishTask, and a grey dot otherwise. The segments are sized so
 * the line starts below the first marker and ends at the last one.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evledex.R;
import com.evledex.tos.box.SubTaskTO;
import com.evledex.uis.adapters.SubTaskAdapter;
import com.evledex.util.ScreenUtil;

public class SubTaskItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gutter width reserved on the left of every row.
     */
    public final int leftOffset = ScreenUtil.dp2px(26);

    /**
     * x of the timeline and of each dot's centre.
     */
    public final int lineX = ScreenUtil.dp2px(7);

    public final int lineTopOffset = ScreenUtil.dp2px(2);

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path linePath;

    public final Paint bitmapPaint;

    public final Bitmap doneIcon;

    public final Paint dotPaint;

    public final int dotRadius;

    public SubTaskItemDecoration(Context ctx) {
        linePaint.setStyle(Paint.Style.STROKE);
        int lh = ScreenUtil.dp2px(1);
        int dashPathWidth = ScreenUtil.dp2px(4);
        linePaint.setStrokeWidth(lh);
        linePaint.setColor(Color.parseColor("#EEEEEE"));
        // Dashes of dashPathWidth separated by gaps as long as the stroke width.
        linePaint.setPathEffect(new DashPathEffect(new float[]{dashPathWidth, lh}, 0));

        linePath = new Path();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Decoded once and reused for every finished row.
        doneIcon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_sub_task_done);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#C7C7C7"));

        dotRadius = ScreenUtil.dp2px(4.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        SubTaskAdapter adapter = (SubTaskAdapter) parent.getAdapter();
        if (layoutManager != null && adapter != null) {
            // Only the left gutter is reserved; nothing is added when the layout manager or
            // adapter is null.
            outRect.set(leftOffset, 0, 0, 0);
        }
    }

    public final void drawLine(Canvas c, float y, int h) {
        linePath.reset();
        linePath.moveTo(lineX, y);
        linePath.lineTo(lineX, y + h);
        c.drawPath(linePath, linePaint);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        SubTaskAdapter adapter = (SubTaskAdapter) parent.getAdapter();
        if (layoutManager != null && adapter != null) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int childHeight = child.getMeasuredHeight();
                int position = layoutManager.getPosition(child);
                float currY = child.getY();
                SubTaskTO item = adapter.getItem(position);
                // The last child is tested first, so when only one child is visible it gets just
                // the short stub.
                if (i == childCount - 1) {
                    // 最后一条画一个高度
                    drawLine(c, currY, lineTopOffset);
                } else if (i == 0) {
                    // 第一条画一个下面高度
                    drawLine(c, currY + lineTopOffset, childHeight);
                } else {
                    // 画全部高度
                    drawLine(c, currY, childHeight);
                }

                if (item != null && item.isFinishTask()) {
                    // The icon's top-left corner sits at x 0, lineTopOffset below the row top.
                    c.drawBitmap(doneIcon, 0, currY + lineTopOffset, bitmapPaint);
                } else {
                    // The dot's top edge sits at the same height as the icon's top, lineTopOffset
                    // below the row.
                    c.drawCircle(lineX, currY + lineTopOffset + dotRadius, dotRadius, dotPaint);
                }
            }
        }
    }
}
