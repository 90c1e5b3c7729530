/*
 * Flow layout that places children left to right and wraps to a new line when the next child would
 * pass the right edge, unless singleLine is set. onMeasure and onLayout run the same placement
 * walk, so the size reported in measure matches the positions used in layout. GONE children are
 * skipped, margins are added around each child, and itemSpacing and lineSpacing come from styled
 * attributes or the setters. Layout mirrors positions for right-to-left direction.
 */
package com.evledex.uis.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.evledex.R;

/**
 * 流式布局
 */
public class CFlowLayout extends ViewGroup {

    public int lineSpacing;

    public int itemSpacing;

    /**
     * When true no wrapping happens, so children keep running past the right edge on one line.
     */
    public boolean singleLine = false;

    public CFlowLayout(Context context) {
        this(context, null);
    }

    public CFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(21)
    public CFlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    /**
     * Standard resolution of a measure spec: EXACTLY takes the given size, AT_MOST caps the
     * content size at it, and UNSPECIFIED or any other mode uses the content size.
     */
    public static int resolveDimension(int size, int mode, int contentSize) {
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(contentSize, size);
            case MeasureSpec.UNSPECIFIED:
            default:
                return contentSize;
        }
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    /**
     * Index 1 of the styleable is read as line spacing and index 0 as item spacing, both 0 when
     * missing; the TypedArray must be recycled after reading.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.g, 0, 0);
        lineSpacing = a.getDimensionPixelSize(1, 0);
        itemSpacing = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    /**
     * 测量
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Worked example: width 300 exact, 10 px paddings, three 100 px children, itemSpacing 10.
        // Child 1 spans 10 to 110 and child 2 spans 120 to 220, but child 3 would end at 330, past
        // the 290 limit, so it moves to a new line at x 10, lineSpacing below the tallest child so
        // far.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With no width bound the limit is effectively infinite, so every child stays on the first
        // line.
        int limitWidth = (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY
                ? widthSize
                : Integer.MAX_VALUE) - getPaddingRight();

        int left = getPaddingLeft();
        int maxX = 0;
        int top = getPaddingTop();
        int bottomY = top;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the parent's own specs, not reduced by the space
            // already used on its line.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams lp = child.getLayoutParams();
            int leftMargin = 0;
            int rightMargin = 0;
            if (lp instanceof MarginLayoutParams) {
                leftMargin = ((MarginLayoutParams) lp).leftMargin;
                rightMargin = ((MarginLayoutParams) lp).rightMargin;
            }

            int childLeft = left + leftMargin;
            int childRight = childLeft + child.getMeasuredWidth();
            // The test uses only the leading margin; the trailing margin and itemSpacing are added
            // to left after the child is placed.
            if (childRight > limitWidth && !isSingleLine()) {
                left = getPaddingLeft();
                top = bottomY + lineSpacing;
            }

            childLeft = left + leftMargin;
            childRight = childLeft + child.getMeasuredWidth();
            int childBottom = top + child.getMeasuredHeight();

            if (childRight > maxX) {
                maxX = childRight;
            }

            // bottomY keeps the lowest child edge seen so far; the next line starts from it plus
            // lineSpacing.
            bottomY = Math.max(bottomY, childBottom);
            left = left + leftMargin + rightMargin + child.getMeasuredWidth() + itemSpacing;
        }

        // Content width is the right edge of the widest line plus right padding; content height is
        // the lowest child edge plus bottom padding.
        int finalWidth = resolveDimension(widthSize, widthMode, maxX + getPaddingRight());
        int finalHeight = resolveDimension(heightSize, heightMode, bottomY + getPaddingBottom());
        setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * 布局
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Repeats the measure walk using the final width right - left, so wraps land where
        // onMeasure predicted as long as the width did not change in between. Start and end
        // margins and paddings are used here so that right-to-left layout mirrors correctly.
        if (getChildCount() == 0) {
            return;
        }
        final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        final int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
        final int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();
        int x = paddingStart;
        int y = getPaddingTop();
        int bottomY = y;
        int availableWidth = right - left - paddingEnd;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int leftMargin = 0;
            int rightMargin = 0;
            if(lp instanceof MarginLayoutParams) {
                leftMargin = MarginLayoutParamsCompat.getMarginStart((MarginLayoutParams) lp);
                rightMargin = MarginLayoutParamsCompat.getMarginEnd((MarginLayoutParams) lp);
            }

            int childLeft = x + leftMargin;
            int childRight = childLeft + child.getMeasuredWidth();
            if (childRight > availableWidth && !isSingleLine()) {
                x = paddingStart;
                y = bottomY + lineSpacing;
            }

            childLeft = x + leftMargin;
            childRight = childLeft + child.getMeasuredWidth();
            int childTop = y;
            int childBottom = childTop + child.getMeasuredHeight();
            bottomY = Math.max(bottomY, childBottom);

            if (isRtl) {
                // Flips the horizontal span within the view's width, so the first child sits at the
                // end side.
                child.layout((right - left) - childRight, childTop, (right - left) - x - leftMargin, childBottom);
            } else {
                child.layout(childLeft, childTop, childRight, childBottom);
            }
            x = x + leftMargin + rightMargin + child.getMeasuredWidth() + itemSpacing;
        }
    }

    /**
     * Setters only store the value; it is used by the next measure and layout pass.
     */
    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
