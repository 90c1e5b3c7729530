/*
 * Drawable that paints a rounded rectangle or a circle, filled with one color or a horizontal
 * gradient, with a blurred drop shadow from a Paint shadow layer. The static helpers build it
 * through Builder and set it as a view background after switching the view to a software layer, so
 * the shadow layer is drawn by the software renderer. setBounds stores a shrunken, shifted rect in
 * bounds, and draw paints from that rect. The shadow pass runs first and the fill pass second, so
 * the fill covers the shape itself.
 */
package com.evledex.uis.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class ShadowDrawable extends Drawable {
    public static final int SHAPE_RECT = 1;
    public static final int SHAPE_OVAL = 2;
    /**
     * shadowPaint draws in color 0 with a shadow layer and the DST_ATOP transfer mode; fillPaint
     * then draws the visible shape over it.
     */
    public final Paint shadowPaint, fillPaint;
    public final int shape;
    /**
     * One entry gives a solid fill and several give a gradient; when null, fillPaint keeps its
     * default color.
     */
    public final int[] colors;
    public final int cornerRadius;
    public final int shadowRadius;
    public final int offsetX, offsetY;
    /**
     * Null until setBounds runs; draw reads it without a check.
     */
    public RectF bounds;

    private ShadowDrawable(int shape, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int offX, int offY) {
        this.shape = shape;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offX;
        this.offsetY = offY;
        shadowPaint = new Paint();
        shadowPaint.setColor(0);
        shadowPaint.setAntiAlias(true);
        // The blur radius matches the margin that setBounds reserves on every side.
        shadowPaint.setShadowLayer(shadowRadius, offX, offY, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    /**
     * Uses the Builder's default fill color, which is 0.
     */
    public static void setShadow(View v, int cornerRadius, int shadowColor, int shadowRadius, int offX, int offY) {
        ShadowDrawable d = new ShadowDrawable.Builder()
                .cornerRadius(cornerRadius)
                .shadowColor(shadowColor)
                .shadowRadius(shadowRadius)
                .offsetX(offX).offsetY(offY)
                .build();
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(v, d);
    }

    public static void setShadowWithColor(View v, int color, int cornerRadius, int shadowColor, int shadowRadius, int offX, int offY) {
        ShadowDrawable d = new ShadowDrawable.Builder()
                .color(color)
                .cornerRadius(cornerRadius)
                .shadowColor(shadowColor)
                .shadowRadius(shadowRadius)
                .offsetX(offX).offsetY(offY)
                .build();
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(v, d);
    }

    public static void setShadowWithShape(View v, int shape, int color, int cornerRadius, int shadowColor, int shadowRadius, int offX, int offY) {
        ShadowDrawable d = new ShadowDrawable.Builder()
                .shape(shape)
                .color(color)
                .cornerRadius(cornerRadius)
                .shadowColor(shadowColor)
                .shadowRadius(shadowRadius)
                .offsetX(offX).offsetY(offY)
                .build();
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(v, d);
    }

    /**
     * Applies any drawable with the same software layer setting the shadow helpers use.
     */
    public static void applyDrawable(View v, Drawable drawable) {
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(v, drawable);
    }

    public static void setShadowWithColors(View v, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int offX, int offY) {
        ShadowDrawable d = new ShadowDrawable.Builder()
                .colors(colors)
                .cornerRadius(cornerRadius)
                .shadowColor(shadowColor)
                .shadowRadius(shadowRadius)
                .offsetX(offX).offsetY(offY)
                .build();
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(v, d);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                // A new gradient is created on every draw; it runs from the left edge to the right
                // edge with colors spaced evenly, because positions are null.
                fillPaint.setShader(new LinearGradient(bounds.left,
                        bounds.height() / 2f,
                        bounds.right,
                        bounds.height() / 2f,
                        colors,
                        null,
                        Shader.TileMode.CLAMP));
            }
        }
        if (shape == SHAPE_RECT) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else {
            canvas.drawCircle(
                    bounds.centerX(),
                    bounds.centerY(),
                    Math.min(bounds.width(), bounds.height()) / 2f,
                    shadowPaint
            );
            canvas.drawCircle(
                    bounds.centerX(),
                    bounds.centerY(),
                    Math.min(bounds.width(), bounds.height()) / 2f,
                    fillPaint
            );
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter are applied only to shadowPaint.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow fades out toward the edges.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Insets by shadowRadius and moves against the offset so the shifted shadow stays inside.
        // Example: bounds (0,0,200,100), radius 18, offset (0,4) give (18,14,182,78).
        bounds = new RectF(
                left + shadowRadius - offsetX,
                top + shadowRadius - offsetY,
                right - shadowRadius - offsetX,
                bottom - shadowRadius - offsetY);
    }

    /**
     * Starts from the defaults: rect shape, a single color 0, corner radius 12, shadow radius 18
     * and no offset.
     */
    public static class Builder {
        public int[] colors;
        public int cornerRadius;
        public int shadowColor;
        public int shadowRadius;
        public int offsetX, offsetY;
        public int shape;

        public Builder() {
            shape = SHAPE_RECT;
            // color(int) writes index 0 of whichever array is current, so calling it after
            // colors(int[]) changes the array the caller passed in.
            colors = new int[1];
            colors[0] = 0;
            cornerRadius = 12;
            shadowColor = Color.parseColor("#4d000000");
            shadowRadius = 18;
            offsetX = offsetY = 0;
        }

        public ShadowDrawable build() {
            // Passes the colors array itself to the drawable, so later writes to it show up in
            // draw.
            return new ShadowDrawable(shape, colors, cornerRadius, shadowColor, shadowRadius, offsetX, offsetY);
        }

        public Builder color(int color) {
            this.colors[0] = color;
            return this;
        }

        public Builder colors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public Builder offsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder shadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder shadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder shape(int shape) {
            this.shape = shape;
            return this;
        }

        public Builder cornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

    }
}
