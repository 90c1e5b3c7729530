/*
 * Lays out visible children in a single left-to-right row. Measuring takes two passes. Children
 * flagged measureEarly are measured first, walking from the last child to the first. The rest are
 * measured afterwards in child order. Each child is offered only the width left after the children
 * measured before it. onLayout then places children in index order, each at its top margin or
 * vertically centred. The per-child flags live in OneLineLayoutParams and are read from XML
 * attributes.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evledex.R;

import java.util.ArrayList;

public class OneLineLayout extends ViewGroup {
    public OneLineLayout(Context context) {
        this(context, null);
    }

    public OneLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneLineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // This is the path for children declared in XML, and the only one that reads the two
        // flags.
        return new OneLineLayoutParams(getContext(), attrs);
    }

    @Override
    public OneLineLayoutParams generateDefaultLayoutParams() {
        // Width is match_parent, height is wrap_content, and both flags stay false.
        return new OneLineLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public OneLineLayoutParams generateLayoutParams(LayoutParams p) {
        return new OneLineLayoutParams(p);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        // Any other params type fails this check and is converted by
        // generateLayoutParams(LayoutParams), which copies only the size and leaves both flags
        // false.
        return p instanceof OneLineLayoutParams;
    }

    /**
     * With UNSPECIFIED or AT_MOST, returns the content height capped by the spec size, but a spec
     * size of 0 means no cap. With EXACTLY, returns the spec size. For example, content 120 with
     * AT_MOST 100 gives 100, and UNSPECIFIED 0 gives 120. An unknown mode returns 0.
     */
    public final int resolveHeight(int heightMeasureSpec, int height) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                contentHeight = height;
                if (heightSize != 0) {
                    //防止数据不填的情况爆炸
                    contentHeight = Math.min(height, heightSize);
                }
                break;
            case MeasureSpec.EXACTLY:
                contentHeight = heightSize;
                break;
        }
        return contentHeight;
    }

    /**
     * Follows the same rule as resolveHeight, applied to width.
     */
    public final int resolveWidth(int widthMeasureSpec, int width) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = 0;
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                contentWidth = width;
                if (widthSize != 0) {
                    contentWidth = Math.min(width, widthSize);
                }
                break;
            case MeasureSpec.EXACTLY:
                contentWidth = widthSize;
                break;
        }
        return contentWidth;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        // Centring uses the full measured height, padding included. The other branch adds the top
        // padding. For example, a parent of 100 and a child of 40 give a top of 30.
        final int parentHeight = getMeasuredHeight();
        int left = getPaddingLeft();
        int top = 0;

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                final OneLineLayoutParams lp = (OneLineLayoutParams) child.getLayoutParams();
                // The left margin is added before placing and the right margin after. For example,
                // padding 8, margins 4 and 6, and width 50 place the child from 12 to 62, and the
                // next child starts at 68.
                left += lp.leftMargin;
                top = lp.centerVertically ? (parentHeight - child.getMeasuredHeight()) / 2 : getPaddingTop() + lp.topMargin;
                int w = child.getMeasuredWidth();
                child.layout(left, top, left + w, top + child.getMeasuredHeight());
                left += w + lp.rightMargin;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            // With no children, the default View measuring decides the size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        //提取需要延迟measure的view
        ArrayList<View> lazyMeasureChild = new ArrayList<>();
        int maxHeight = 0;
        int totalWidth = 0;
        // Walking backwards means early children near the end are measured first. Early children
        // nearer the start are then offered less width.
        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            OneLineLayoutParams lp = (OneLineLayoutParams) child.getLayoutParams();
            if (!lp.measureEarly) {
                lazyMeasureChild.add(child);
            } else {
                // totalWidth is passed as the width used, so each child's spec shrinks by the
                // width already taken. Height is never reduced by other children.
                measureChildWithMargins(child, widthMeasureSpec, totalWidth, heightMeasureSpec, 0);
                int ww = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int hh = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                totalWidth += ww;
                maxHeight = Math.max(maxHeight, hh);
            }
        }

        //延迟测量
        for (View child : lazyMeasureChild) {
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, totalWidth, heightMeasureSpec, 0);
            OneLineLayoutParams lp = (OneLineLayoutParams) child.getLayoutParams();
            int ww = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int hh = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            totalWidth += ww;
            maxHeight = Math.max(maxHeight, hh);
        }

        // Height is the tallest child, margins included, plus vertical padding. Width is the sum
        // of the children's widths plus horizontal padding.
        int height = getPaddingTop() + getPaddingBottom() + maxHeight;
        int width = getPaddingLeft() + getPaddingRight() + totalWidth;
        setMeasuredDimension(resolveWidth(widthMeasureSpec, width), 
                resolveHeight(heightMeasureSpec, height));
    }

    public static class OneLineLayoutParams extends MarginLayoutParams {
        public boolean measureEarly = false;
        public boolean centerVertically = false;

        public OneLineLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Reads two booleans by index from the styled attributes. The TypedArray must be
            // recycled once both are read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.K);
            measureEarly = a.getBoolean(1, false);
            centerVertically = a.getBoolean(0, false);
            a.recycle();
        }

        public OneLineLayoutParams(int width, int height) {
            super(width, height);
        }

        public OneLineLayoutParams(LayoutParams source) {
            super(source);
        }
    }
}
