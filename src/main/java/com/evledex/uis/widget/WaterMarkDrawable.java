/*
 * Tiles one or more lines of text diagonally over the drawable's bounds as a watermark. The
 * constructor measures the widest line, the line height and the block height once. draw derives
 * the column and row steps from the bounds width, so about five columns fit in each row. Each
 * block is rotated by angle around its own anchor point. Text size, angle and texts are fixed
 * after construction. Only the colour can be changed, and it takes effect at the next draw.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import java.util.List;

public class WaterMarkDrawable extends Drawable {
    public final Context context;
    public final List<String> texts;
    public final Paint paint = new Paint();
    public final int baseOffset;

    public final int angle;
    public final int textSize;
    /**
     * startX and startY are the left and top offsets of the first block, both 32dp.
     */
    public final int startX, startY;
    /***
     *      单块文本所有行一起总高度
     */
    public final float blockHeight;
    /**
     * 每行行高
     */
    public final float lineHeight;
    public int color;
    /**
     * 文本中最长的文字宽度
     */
    public float maxTextWidth;

    public WaterMarkDrawable(Context c, List<String> textList, int angle, int SpTextSize) {
        this.baseOffset = 0;
        this.texts = textList;
        this.context = c;
        this.angle = angle;
        // The size argument is read as sp and converted to pixels here.
        this.textSize = spToPx(context, SpTextSize);
        this.color = ContextCompat.getColor(context, R.color.e0);
        this.paint.setAntiAlias(true);
        this.paint.setTextSize(textSize);

        // 计算文本中最长的文字宽度
        float maxWidth = 0;
        // The widest line sets the column width, so every line of a block fits one column.
        for (String str : texts) {
            float w = paint.measureText(str);
            if (w > maxWidth) {
                maxWidth = w;
            }
        }
        this.maxTextWidth = maxWidth;

        // 计算行高
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        paint.getFontMetrics(fontMetrics);
        // The line height is the full top-to-bottom glyph extent plus leading. The block height is
        // that value times the number of lines.
        this.lineHeight = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading;
        this.blockHeight = lineHeight * texts.size();

        // 起始偏移
        int paddingRight = dpToPx(context, 32);
        int paddingBottom = dpToPx(context, 32);
        this.startX = paddingRight;
        this.startY = paddingBottom;
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The value is rounded to the nearest pixel. For example, 32dp at density 2.625 is
        // 84.0+0.5, which truncates to 84.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int spToPx(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The right and bottom edges of the bounds are used as the tiling limits.
        int width = getBounds().right;
        int height = getBounds().bottom;

        // 填充透明背景
        canvas.drawColor(Color.TRANSPARENT);

        paint.setColor(color);

        // 列间距
        float horizontalSpacing = (width - startX) / 5f - maxTextWidth;
        // 行间距为列间距的两倍
        float verticalSpacing = Math.max(horizontalSpacing * 2, 0f);

        // The compound += truncates each step to an int. With the numbers above, x runs 84, 283,
        // 482, 681, 880, 1079, which gives six columns.
        for (int x = startX; x < width; x += maxTextWidth + horizontalSpacing) {
            for (int y = startY; y < height; y += blockHeight + verticalSpacing) {
                canvas.save();
                // Rotation is around the block's anchor, and save/restore keeps each block's
                // rotation from affecting the next.
                canvas.rotate(angle, x, y);
                float textY = y;
                // 绘制文本
                for (String text : texts) {
                    // Each line is drawn at its baseline, so the first line sits on y and the rest
                    // go downward.
                    canvas.drawText(text, x, textY, paint);
                    textY += lineHeight;
                }
                canvas.restore();
            }
        }

    }


    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
