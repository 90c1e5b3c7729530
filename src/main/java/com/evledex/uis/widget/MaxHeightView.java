/*
 * Limits a FrameLayout's height to maxHeight, which the constructor derives once from an optional
 * max-height attribute and a ratio of the screen height. applyMaxHeight runs after the attributes
 * are read, so either value set in XML is taken into account. onMeasure then clamps the size
 * handed down in every measure mode and keeps that mode.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evledex.R;

/**
 * FrameLayout whose height is capped at a maximum.
 */
@SuppressWarnings("UnusedDeclaration")
public class MaxHeightView extends FrameLayout {
    public static final float DEFAULT_HEIGHT_RATIO = 1.0f;
    public static final float DEFAULT_MAX_HEIGHT = 0;

    /**
     * 相对于屏幕高度的比例
     */
    public float heightRatio = DEFAULT_HEIGHT_RATIO;
    /**
     * max_height如果小于ratio取_max_height
     */
    public float maxHeight = DEFAULT_MAX_HEIGHT;

    public MaxHeightView(Context context) {
        super(context);
        applyMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    // 获取屏幕高度
    public final int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public final void applyMaxHeight() {
        // With no positive max height, the cap is ratio × screen height; otherwise it is the
        // smaller of the two. Example: screen 2000, ratio 0.5 and attribute 1200 give min(1200,
        // 1000) = 1000.
        if (maxHeight <= 0) {
            maxHeight = heightRatio * getScreenHeight(getContext());
        } else {
            maxHeight = Math.min(maxHeight,
                    heightRatio * getScreenHeight(getContext()));
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.H);
        int count = array.getIndexCount();
        for (int it = 0; it < count; it++) {
            int attr = array.getIndex(it);
            // Index 1 holds the ratio and index 0 the max height, which getDimension reads in
            // pixels.
            if (attr == 1) {
                // height ratio attribute
                heightRatio = array.getFloat(attr, DEFAULT_HEIGHT_RATIO);
            } else if (attr == 0) {
                // max height attribute
                maxHeight = array.getDimension(attr, DEFAULT_MAX_HEIGHT);
            }
        }
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 进行限制
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 处理match_parent, wrap_content
        if (heightMode == MeasureSpec.EXACTLY) {
            // All three branches clamp the same way: EXACTLY 1500 with a cap of 1000 becomes
            // EXACTLY 1000, so even a match_parent layout measures no taller than the cap.
            heightSize = heightSize <= maxHeight ? heightSize : (int) maxHeight;
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = heightSize <= maxHeight ? heightSize : (int) maxHeight;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = heightSize <= maxHeight ? heightSize : (int) maxHeight;
        }
        heightMeasureSpec = MeasureSpec
                .makeMeasureSpec(heightSize, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
