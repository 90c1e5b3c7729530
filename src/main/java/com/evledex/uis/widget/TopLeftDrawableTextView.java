/*
 * Extends TextView so that, when the text wraps to two or more lines, the left compound drawable
 * is moved up to line up with the first line instead of the whole text block. Text of fewer than
 * two lines keeps TextView's own placement. The adjustment is made in dispatchDraw by rewriting
 * the drawable's bounds.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 只支持左侧DrawableTop，单行时Drawable与文本居中对齐，多行时Drawable与第一行居中对齐;
 * 表现跟TextView一致
 */
public class TopLeftDrawableTextView extends TextView {
    public TopLeftDrawableTextView(Context context) {
        super(context);
    }

    public TopLeftDrawableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopLeftDrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public TopLeftDrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Index 0 of the compound drawables is the left one. Without a left drawable there is
        // nothing to move.
        Drawable leftDrawable = getCompoundDrawables()[0];
        if (leftDrawable == null) {
            return;
        }
        if (getLineCount() < 2) {//小于两行表现跟TextView一致
            return;
        }
        int height = getHeight();
        // 获取第一行的高度
        Rect bounds = new Rect();
        getLineBounds(0, bounds);
        // The +1 counts both the top and bottom rows of the line bounds.
        int firstLineHeight = bounds.bottom - bounds.top + 1;

        // 计算 DrawableTop 的偏移
        int offsetY = firstLineHeight / 2 - height / 2;

        // 移动 DrawableTop
        int top = offsetY;
        // The drawable keeps its intrinsic size. Bounds set after super.dispatchDraw change where
        // TextView places it the next time it draws.
        leftDrawable.setBounds(0, top, leftDrawable.getIntrinsicWidth(), top + leftDrawable.getIntrinsicHeight());
    }
}
