/*
 * Draws a pie-style progress indicator: an outlined circle plus a filled wedge whose sweep is
 * progress out of maxProgress, both in one colour. onSizeChanged derives the radius and the wedge
 * bounds from the view size, and setProgress triggers a redraw.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class CakeProgressView extends View {

    private int progress;
    private int maxProgress = 100;
    private RectF rect;
    private int cakeColor;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;
    private float radius;

    public CakeProgressView(Context context) {
        this(context, null);
    }

    public CakeProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CakeProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 4dp stroke, which is 8px at density 2.
        strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(strokeWidth);
        setCakeColor(Color.WHITE);

        rect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        int centerXY = getWidth() / 2;
        // Half the width serves as both the x and the y of the circle's centre.
        canvas.drawCircle(centerXY, centerXY, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        // The wedge sweeps clockwise from the 3 o'clock angle; progress 25 of 100 gives a
        // 90-degree wedge.
        canvas.drawArc(rect, 0, progress * 360f / maxProgress, true, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // For width 100 and an 8px stroke, the radius is 42 and the wedge bounds below span 8 to
        // 92 across, so the circle and the wedge share that radius.
        radius = w / 2.0f - strokeWidth;

        float l = strokeWidth;
        float t = strokeWidth;
        float r = w - strokeWidth;
        float b = h - strokeWidth;
        rect.left = l;
        rect.top = t;
        rect.right = r;
        rect.bottom = b;
    }

    public void setCakeColor(@ColorInt int cakeColor) {
        this.cakeColor = cakeColor;
        paint.setColor(cakeColor);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
