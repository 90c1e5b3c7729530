/*
 * Forwards draw, alpha and colour-filter calls to an inner drawable that can be swapped at any
 * time. While no inner drawable is set, it draws nothing and ignores alpha and filters.
 */
package io.fennemex.oversea.customer.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 占位用的 Drawable：先给出大小排版，图片加载好后换上真正的 drawable
 */
public class DrawableWrapper extends Drawable {
    private Drawable drawable;

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Asks its callback to redraw so the new drawable shows; passing null blanks it.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, because the inner drawable may be absent or partly
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
