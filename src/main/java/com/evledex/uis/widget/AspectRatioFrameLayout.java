/*
 * Frame layout whose size is forced to a width-to-height ratio read from XML attributes.
 * Measurement turns the incoming measure specs into a target width and height. onMeasure passes
 * that size to FrameLayout as exact specs, so children are measured against the fixed box. The
 * one-argument constructor reads no attributes and keeps the defaults: 1:1, mode 0 and scales of
 * 1.
 */
package com.evledex.uis.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evledex.R;

/**
 * 宽高比的控件。
 */
public class AspectRatioFrameLayout extends FrameLayout {
    /**
     * The same Measurement class is reused by AspectRatioImageView.
     */
    public final Measurement measurement = new Measurement();

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        measurement.readAttributes(context, attrs);
    }

    @TargetApi(11)
    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        measurement.readAttributes(context, attrs);
    }

    @TargetApi(21)
    public AspectRatioFrameLayout(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        measurement.readAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Returns {width, height}.
        int[] targetSize = measurement.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(targetSize[0], View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(targetSize[1], View.MeasureSpec.EXACTLY));
    }

    /**
     * Holds the ratio, the mode and two scale factors, and turns measure spec sizes into a target
     * size; the spec mode itself is never consulted.
     */
    public static class Measurement {
        public int ratioWidth = 1;

        public int ratioHeight = 1;

        /**
         * 0为随意，1为宽优先，2为高优先
         */
        public int ratioMode = 0;

        /**
         * Applied after the ratio step; for example, widthScale 0.5 halves the computed width.
         */
        public float widthScale = 1.0f;
        public float heightScale = 1.0f;

        public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
            int fixedWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int fixedHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            //如果给定宽高比为1:1.5，那么下面算出来就是
            //如果想用高度计算宽，则宽应当为高*(1/1.5) = 高*(ratioWidth/ratioHeight)
            int heightBasedWidth = (int) (1.0f * fixedHeight * ratioWidth / ratioHeight);
            //如果给定宽高比为1:1.5，那么下面算出来就是
            //如果想用宽度计算高，则高应当为宽*1.5 = 宽*(ratioHeight/ratioWidth)
            int widthBasedHeight = (int) (1.0f * fixedWidth * ratioHeight / ratioWidth);
            int targetWidth;
            int targetHeight;
            // Mode 0 picks the largest box of the given ratio that fits inside both sizes.
            // Example: ratio 2:1 with 300 x 600 gives widthBasedHeight 150, which fits, so the
            // result is 300 x 150; with 300 x 100 it does not fit, so the height wins and the
            // result is 200 x 100.
            if (ratioMode == 1) {
                targetWidth = fixedWidth;
                targetHeight = widthBasedHeight;
            } else if (ratioMode == 2) {
                targetWidth = heightBasedWidth;
                targetHeight = fixedHeight;
            } else {
                if (widthBasedHeight > fixedHeight) {
                    targetWidth = heightBasedWidth;
                    targetHeight = fixedHeight;
                } else {
                    targetWidth = fixedWidth;
                    targetHeight = widthBasedHeight;
                }
            }
            // The cast truncates, so 201 x 0.5 becomes 100.
            targetWidth = (int) (targetWidth * widthScale);
            targetHeight = (int) (targetHeight * heightScale);
            return new int[]{targetWidth, targetHeight};
        }

        public void readAttributes(Context context, AttributeSet attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.a);
            // Values are read by their index in the styleable array; missing attributes fall back
            // to 1:1, mode 0 and scales of 1.
            ratioWidth = array.getInt(2, 1);
            ratioHeight = array.getInt(0, 1);
            ratioMode = array.getInt(1, 0);

            widthScale = array.getFloat(4, 1.0f);
            heightScale = array.getFloat(3, 1.0f);

            // Recycling gives the TypedArray back to the framework once the values have been
            // copied into the fields.
            array.recycle();
        }
    }
}
