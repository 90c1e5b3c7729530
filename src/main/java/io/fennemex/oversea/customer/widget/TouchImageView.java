/*
 * An image viewer that draws through its own Matrix. fit resets the matrix to scale the drawable
 * into the view, centred with its aspect ratio kept, and sets zoom back to 1. Gestures then
 * post-scale or post-translate that same matrix. zoom holds the scale relative to the fitted state
 * and is clamped to 1..MAX_ZOOM by zoomBy. Reaching 1 calls fit again, which drops any pan. fit
 * also runs on every new drawable or size change, so earlier zoom and pan are lost then.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 看大图：图片先适应居中，双指缩放（1~4 倍）、拖动、双击在 1 倍和 2 倍间切换，单击算点击
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private final Matrix matrix = new Matrix();
    /**
     * 1 means the fitted scale, not the image's pixel size.
     */
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the scroll distance since the last event, so the image moves by
                // their negatives to follow the finger.
                matrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Above 1 the factor is 1/zoom, which returns to fit; at 1 it is 2. For example,
                // zoom 3 gives a factor of 1/3, a target of 1, and then fit.
                zoomBy((zoom > 1f ? 1f : 2f) / zoom, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, so a double tap does not also count
                // as a click.
                return performClick();
            }
        });
    }

    /** 以中心为准缩放到 zoom 倍（1 为适应屏幕） */
    public void setZoom(float zoom) {
        // Starts from the fitted state, so the argument is absolute; setZoom(6) is clamped to 4
        // about the view's centre.
        fit();
        this.zoom = 1f;
        zoomBy(zoom, getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (matrix != null) fit(); // null while the super constructor runs
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }

    private void fit() {
        Drawable d = getDrawable();
        matrix.reset();
        zoom = 1f;
        // Without a positive drawable width or a laid-out view, the matrix stays the identity.
        if (d != null && d.getIntrinsicWidth() > 0 && getWidth() > 0) {
            matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(matrix);
    }

    private void zoomBy(float factor, float x, float y) {
        // For example, zoom 2 with factor 3 gives 6, which is clamped to 4, so the matrix is
        // scaled by 4/2 = 2 about the focus point.
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        matrix.postScale(target / zoom, target / zoom, x, y);
        zoom = target;
        // Any result clamped to the minimum lands exactly on 1, and that re-centres the image.
        if (zoom == 1f) fit();
        else apply();
    }

    private void apply() {
        setImageMatrix(matrix);
        invalidate();
    }
}
