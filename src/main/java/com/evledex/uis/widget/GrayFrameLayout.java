/*
 * A FrameLayout that can be drawn in grayscale. When gray is set and the view is not in the layout
 * editor, both its own drawing and its children's drawing go into an offscreen layer. The layer is
 * composited through a paint whose colour filter has saturation 0. setGray updates the flag and
 * the filter together and asks for a redraw.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 置灰整个FrameLayout
 */
public class GrayFrameLayout extends FrameLayout {

    /**
     * Checked on every draw; the paint's filter only matters while this is true.
     */
    public boolean gray = false;
    public final Paint grayPaint = new Paint();

    public GrayFrameLayout(@NonNull Context context) {
        super(context);
    }

    public GrayFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GrayFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GrayFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (gray && !isInEditMode()) {
            // With null bounds the layer covers the whole canvas, and restore blends it back
            // through grayPaint's filter. This is where the gray appears.
            canvas.saveLayer(null, grayPaint);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // draw also runs dispatchDraw, so children pass through both layers; applying a
        // zero-saturation filter twice gives the same gray.
        if (gray && !isInEditMode()) {
            canvas.saveLayer(null, grayPaint);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    /**
     * Saturation 0 removes all colour and 1 leaves colour unchanged. postInvalidate queues the
     * redraw and can be called off the UI thread.
     */
    public void setGray(boolean gray) {
        this.gray = gray;
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(gray ? 0 : 1);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(cm));
        postInvalidate();
    }
}
