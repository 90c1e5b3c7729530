/*
 * Draws a short label as a coloured badge, either a rounded rectangle or a stretched bitmap, in
 * place of the spanned characters of a text. The constructor builds the paints, derives the corner
 * radius and padding from display metrics, and measures the label. The host calls getSize and then
 * draw. getSize measures again, so the chainable setters can change padding, text size or icon
 * before layout. draw centres the badge within the host text's ascent-to-descent band. It paints
 * the box first and then the label over it.
 */
package com.evledex.uis.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextBackgroundSpan extends ReplacementSpan {

    /**
     * TEXT_SIZE is read as dp and multiplied by density in initPaints. CORNER_RADIUS is multiplied
     * by scaledDensity.
     */
    public static final int TEXT_SIZE = 13;
    public static final int PADDING = 2;
    public static final int CORNER_RADIUS = 2;
    public final int colorRes;
    public final Context context;
    public final String text;
    public int height;
    public int width;
    /**
     * offsetX shifts both the box and the label to the right, and getSize adds it to the reserved
     * width, so the space the badge takes grows with it.
     */
    public int offsetX;
    /**
     * Only getSize adds this width, as trailing space after the box. The box itself keeps its
     * measured width.
     */
    public int extraWidth;

    public TextPaint textPaint;
    public Paint bgPaint;
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;
    public float cornerRadius;
    public Bitmap icon;

    public TextBackgroundSpan(Context context, String text, @ColorRes int colorRes) {
        this(context, text, colorRes, 0);
    }

    @SuppressLint("ResourceType")
    public TextBackgroundSpan(Context context, String text, @ColorRes int colorRes, @DrawableRes int res) {
        this.context = context;
        this.text = text;
        this.colorRes = colorRes;
        // initPaints must run before measure, because measure reads textPaint and the padding that
        // initPaints sets.
        initPaints();
        measure();
        // The icon is decoded after the first measure, so the width measured in the constructor
        // ignores it. The next getSize call re-measures with the icon included. A resource id of 0
        // or less means no icon.
        if (res > 0) {
            icon = BitmapFactory.decodeResource(context.getResources(), res);
        }
    }

    /**
     * 测量文本和背景 + padding的实际尺寸
     */
    public final void measure() {
        Rect textBound = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBound);
        int w = 0;
        if (icon != null) {
            w = icon.getWidth();
        }
        // Text and icon share the box horizontally. For example, text 60px wide, icon 80px and
        // padding 6 on each side give width 80+6+6=92. Height comes from the text bounds alone.
        width = Math.max(textBound.width(), w) + paddingLeft + paddingRight;
        height = textBound.height() + paddingTop + paddingBottom;
    }

    public final void initPaints() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        // The 0.5 is added but the float is not truncated. At density 3 this gives
        // 13*3+0.5=39.5px.
        float textSize = density * TEXT_SIZE + 0.5f;
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        // The colour resource is resolved once here. colorRes is final, so the background colour
        // can only change through bgPaint.
        bgPaint.setColor(context.getResources().getColor(colorRes));

        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // At scaledDensity 3 the radius is 2*3+0.5=6.5. The cast on the next line gives padding 6
        // on all four sides, so padding follows the radius only at construction.
        cornerRadius = scale * CORNER_RADIUS + 0.5f;
        setPadding((int) cornerRadius);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Re-measuring here makes padding, text size and icon changes made after construction take
        // effect before layout.
        measure();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The host paint's metrics are copied unchanged, so the span does not change the line
        // height even when the badge is taller than the text.
        if (fm != null) {
            fm.ascent = (int) fontMetrics.ascent;
            fm.bottom = (int) fontMetrics.bottom;
            fm.descent = (int) fontMetrics.descent;
            fm.leading = (int) fontMetrics.leading;
            fm.top = (int) fontMetrics.top;
        }
        return width + offsetX + extraWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // This is the top of the box, placed so the box centre matches the centre of the
        // ascent-to-descent band. For example, with y=100, ascent -40 and descent 10, the band is
        // 60..110. A box of height 30 gets top 100-40+(50-30)/2=70 and spans 70..100, with centre
        // 85.
        float centerY = y + fm.ascent + (textHeight - height) / 2;
        drawBackground(canvas, x, centerY);
        drawText(canvas, x, centerY);
    }

    public final void drawBackground(Canvas canvas, float x, float top) {
        // The box is inset by half the stroke width on each side, so a STROKE outline stays
        // within the measured width and the box stays centred on the text.
        float left = x + offsetX + bgPaint.getStrokeWidth() / 2;
        float right = x + offsetX + width - bgPaint.getStrokeWidth() / 2;
        float bottom = top + height;
        RectF rect = new RectF(left, top, right, bottom);
        // When an icon is set, the bitmap is stretched to fill the box and no rounded rectangle is
        // drawn. bgPaint is still passed in.
        if (icon != null) {
            canvas.drawBitmap(icon, null, rect, bgPaint);
        } else {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
        }
    }

    public final void drawText(Canvas canvas, float x, float y) {
        x += offsetX;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // This is the baseline offset inside the box that centres the label's ascent-to-descent
        // height vertically within height.
        float baseline = height / 2f - (fm.descent - fm.ascent) / 2 - fm.ascent;
        // textPaint uses CENTER alignment, so the label is drawn at the horizontal midpoint of the
        // box.
        float textX = x + width / 2f;
        float textY = y + baseline;
        canvas.drawText(text, textX, textY, textPaint);
    }

    /**
     * 设置背景样式（FILL/STROKE等）
     */
    public TextBackgroundSpan setStyle(Paint.Style style) {
        bgPaint.setStyle(style);
        return this;
    }

    /**
     * 设置描边宽度
     */
    public TextBackgroundSpan setStrokeWidth(int width) {
        // The stroke width also insets the box by half its value on each side in drawBackground.
        bgPaint.setStrokeWidth(width);
        return this;
    }

    /**
     * 设置背景的偏移，正值右移，负值左移
     */
    public TextBackgroundSpan setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    /**
     * 设置背景的额外宽度
     */
    public TextBackgroundSpan setExtraWidth(int extraWidth) {
        this.extraWidth = extraWidth;
        return this;
    }

    /**
     * 设置背景内边距（上下左右相同）
     */
    public TextBackgroundSpan setPadding(int padding) {
        // None of the padding setters re-measure. The new padding applies at the next getSize
        // call.
        return setPadding(padding, padding, padding, padding);
    }

    /**
     * 设置背景内边距（左、上、右、下）
     */
    public TextBackgroundSpan setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        return this;
    }

    /**
     * 设置四角圆角大小
     */
    public TextBackgroundSpan setCornerRadius(float radius) {
        // This changes only the drawn corner radius. The padding derived from the radius in
        // initPaints stays as it was.
        this.cornerRadius = radius;
        return this;
    }

    public TextBackgroundSpan setTextColor(@ColorRes int colorRes) {
        // The colour resource is resolved as soon as this is called.
        textPaint.setColor(context.getResources().getColor(colorRes));
        return this;
    }

    public TextBackgroundSpan setTextSize(float textSize) {
        // The size is in raw pixels, unlike the density-scaled TEXT_SIZE applied in initPaints.
        textPaint.setTextSize(textSize);
        return this;
    }
}
