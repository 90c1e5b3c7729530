/*
 * Image view sized by the same aspect-ratio Measurement as AspectRatioFrameLayout. onMeasure lets
 * ImageView measure first and then replaces the measured size with the ratio result, so the
 * drawable's own size does not decide the view size.
 */
package com.evledex.uis.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽高比的图片。
 */
@SuppressLint("AppCompatCustomView")
public class AspectRatioImageView extends ImageView {
    public final AspectRatioFrameLayout.Measurement measurement = new AspectRatioFrameLayout.Measurement();

    public AspectRatioImageView(Context context) {
        // This constructor reads no attributes, so the ratio stays 1:1 unless the measurement
        // fields are set in code.
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ImageView's own measuring runs first; the ratio result then overwrites its measured
        // width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] targetSize = measurement.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(targetSize[0], targetSize[1]);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        measurement.readAttributes(context, attrs);
    }

    @TargetApi(11)
    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        measurement.readAttributes(context, attrs);
    }

    @TargetApi(21)
    public AspectRatioImageView(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        measurement.readAttributes(context, attrs);
    }
}
