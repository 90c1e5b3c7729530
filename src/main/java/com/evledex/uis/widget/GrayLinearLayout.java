/*
 * A LinearLayout that draws itself and its children through an offscreen layer with a saturation
 * colour filter, so setGray switches the whole subtree between grayscale and normal colour. Unlike
 * the frame version it keeps no flag: outside the layout editor it always uses the layer, and when
 * not gray the filter is an identity.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 可整体置灰的LinearLayout
 */

public class GrayLinearLayout extends LinearLayout {

    public final Paint grayPaint = new Paint();

    /**
     * This is the only constructor, the one used for XML inflation. It calls setGray(false) so the
     * paint has an identity filter before the first draw.
     */
    public GrayLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGray(false);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (isInEditMode()) {
            super.dispatchDraw(canvas);
        } else {
            // ALL_SAVE_FLAG saves the full canvas state; restore composites the layer through
            // grayPaint.
            canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (isInEditMode()) {
            super.draw(canvas);
        } else {
            canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.restore();
        }
    }

    public void setGray(boolean gray) {
        //参数是饱和度，即对于颜色色彩的浓度，小于1为减，大于1为增
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(gray ? 0 : 1);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(cm));
        postInvalidate();
    }
}
