/*
 * An indeterminate spinner that draws a white arc driven by a repeating 0 to 720 animator over 1.5
 * seconds. The animator starts in the constructor and again on attach, and is cancelled on detach.
 * Each update stores the value in fraction and requests a redraw, and onDraw turns it into a
 * growing then shrinking arc.
 */
package io.fennemex.oversea.customer.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import io.fennemex.oversea.customer.util.Util;

public class CircleProgressBar extends View {
    private int drawWidth = 0;
    private ValueAnimator valueAnimator = null;
    /**
     * Anti-aliasing and bitmap filtering are added through this canvas filter even though the
     * paint's own anti-aliasing is off.
     */
    private DrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private RectF rect = new RectF();
    private Paint paint = null;
    private int fraction = 0;

    public CircleProgressBar(Context context) {
        super(context);
        drawWidth = Util.dip2px(context, 3); // 画笔宽度
        paint = new Paint();
        paint.setAntiAlias(false); // 关闭抗锯齿
        paint.setColor(Color.WHITE); // 设置画笔颜色
        paint.setStrokeWidth(drawWidth);
        paint.setStyle(Paint.Style.STROKE); // 空心

        valueAnimator = ValueAnimator.ofInt(0, 720).setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        // -1 is ValueAnimator.INFINITE, so the cycle repeats until it is cancelled.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.start();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        // The rect is inset by the stroke width so the stroke stays inside the view.
        rect.set(drawWidth, drawWidth, getWidth() - drawWidth, getHeight() - drawWidth);
        if (fraction <= 360) {
            // The first half grows the arc from 0 to a full circle while its start turns from -90
            // to 90 degrees.
            canvas.drawArc(rect, fraction / 2 - 90, fraction, false, paint);
        } else {
            // The second half shrinks the arc; at 540 the start is 360 and the sweep is 180, and
            // the sweep reaches zero at 720.
            canvas.drawArc(rect, fraction / 2 + ((fraction - 360) - 90), 720 - fraction, false, paint);
        }
    }
}
