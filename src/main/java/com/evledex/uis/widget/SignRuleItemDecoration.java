/*
 * Item decoration for a list backed by SignRewardProbabilityAdapter, which draws a label column
 * beside groups of rows. getItemOffsets shifts every row right by groupWidth and adds
 * bottomSpacing under the last row of each group. onDraw walks the adapter data and, at each
 * group's first item, draws a background block with left corners rounded that spans the group's
 * rows, plus a three-part day label. Vertical positions are computed, not read from views: every
 * row is taken to be groupItemHeight tall, and the running y starts at −scrollOffset.
 */
package com.evledex.uis.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evledex.tos.box.SignRewardDetailTO;
import com.evledex.uis.adapters.SignRewardProbabilityAdapter;
import com.evledex.util.ScreenUtil;

public class SignRuleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 分组项数字左右文本大小
     */
    public int groupBigTextSize;

    /**
     * 分组项数字文本大小
     */
    public int groupSmallTextSize;

    /**
     * 两项间间隙
     */
    public final int gapHeight;

    /**
     * 左右文本间隙
     */
    public final int textSpacing;

    /**
     * 文本左右边距
     */
    public final int textPaddingX;

    /**
     * 分组后底部间距
     */
    public final int bottomSpacing;

    /**
     * 分组宽度
     */
    public final int groupWidth;

    public final Paint bgPaint;

    public final Paint textPaint;

    /**
     * Taken once from the first measured child and never read again after it becomes nonzero;
     * every row is assumed to have this height.
     */
    public int groupItemHeight = 0;

    /**
     * Subtracted from the starting y, so the drawn column moves up by this amount.
     */
    public int scrollOffset = 0;

    public final RectF rect = new RectF();

    public final Rect textBounds = new Rect();

    public final Path path;

    /**
     * Pairs of radii for the top-left, top-right, bottom-right and bottom-left corners, so only
     * the two left corners are rounded.
     */
    public final float[] cornerRadii;

    public SignRuleItemDecoration() {
        int r = ScreenUtil.dp2px(8);
        cornerRadii = new float[]{r, r, 0, 0, 0, 0, r, r};
        path = new Path();

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#FFB555"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        groupBigTextSize = ScreenUtil.sp2px(12);
        groupSmallTextSize = ScreenUtil.sp2px(20);
        gapHeight = ScreenUtil.dp2px(1);
        textSpacing = ScreenUtil.dp2px(1);
        groupWidth = ScreenUtil.dp2px(46);
        bottomSpacing = ScreenUtil.dp2px(16);
        textPaddingX = ScreenUtil.dp2px(6);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        SignRewardProbabilityAdapter adapter = (SignRewardProbabilityAdapter) parent.getAdapter();
        if (layoutManager != null && adapter != null) {
            // 获取对应位置上的数据
            SignRewardDetailTO to = adapter.getItem(layoutManager.getPosition(view));

            // 分组最后一项底部留出间距
            if (to != null && to.isLastInGroup()) {
                // Every row gets the label column on its left; only a group's last row gets the
                // extra gap below it.
                outRect.set(groupWidth, 0, 0, bottomSpacing);
            } else {
                outRect.set(groupWidth, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        SignRewardProbabilityAdapter adapter = (SignRewardProbabilityAdapter) parent.getAdapter();

        if (layoutManager != null && adapter != null) {
            int size = adapter.getData().size();
            float realY = -scrollOffset;

            int i = 0;

            while (i < size) {
                View render = parent.getChildAt(i);
                if (groupItemHeight == 0 && render != null) {
                    groupItemHeight = render.getMeasuredHeight();
                }

                SignRewardDetailTO to = adapter.getItem(i);
                if (to != null && to.isFirstInGroup()) {
                    int gs = to.getGroupSize();
                    // The block spans all rows of the group less one gap: rows of 100 px, a group
                    // of 3 and a 3 px gap give 297.
                    int gh = groupItemHeight * gs - gapHeight;

                    // 画背景
                    drawGroupBackground(c, realY, gh);

                    float advance = 0;

                    // The label is the prefix, the group number and the suffix; each call returns
                    // the x where the next piece starts, beginning at textPaddingX.
                    advance = drawTextAndAdvance(c, "第", advance + textPaddingX, realY, gh, groupBigTextSize);
                    advance = drawTextAndAdvance(c, String.valueOf(to.getGroupId()), advance, realY, gh, groupSmallTextSize);
                    drawTextAndAdvance(c, "天", advance, realY, gh, groupBigTextSize);

                    // The next group starts below this block plus bottomSpacing, which matches the
                    // space getItemOffsets leaves under the group's last row.
                    realY += gh + bottomSpacing;

                    // Jumps past the rest of the group; items that do not start a group advance by
                    // one.
                    i += gs;
                } else {
                    i++;
                }
            }
        }
    }

    public final void drawGroupBackground(Canvas c, float realY, int gh) {
        rect.set(0, realY, groupWidth, realY + gh);
        path.reset();
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        c.drawPath(path, bgPaint);
    }

    public final float drawTextAndAdvance(Canvas c, String text, float advance, float realY, float gh, int fontSize) {
        textPaint.setTextSize(fontSize);
        // Width and height come from the whole text. They set both the vertical centring
        // and the advance.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float textX = advance;
        // Puts the baseline half the text height below the block's middle: realY 0, gh 297 and
        // text height 30 give 163.5.
        float textY = realY + (gh + textBounds.height()) / 2f;
        c.drawText(text, textX, textY, textPaint);
        // The next piece starts after this text's width plus textSpacing.
        advance = textX + textBounds.width() + textSpacing;
        return advance;
    }
}
