/*
 * Draws a fixed leading text in a paragraph's margin in place of the bullet dot. The text's width
 * is measured once in the constructor with a paint at the given size. The margin reserves that
 * width plus the gap.
 */
package com.evledex.uis.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BulletSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OlBulletSpan extends BulletSpan {

    private final int gapWidth;

    private final String leadingText;

    private final int textWidth;

    public OlBulletSpan(int gapWidth, @NonNull String leadingText, int textSize) {
        super(gapWidth);
        this.gapWidth = gapWidth;
        this.leadingText = leadingText;
        Paint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        // The width is cut to an int and used for every line's margin.
        textWidth = (int) textPaint.measureText(leadingText);
    }

    @Override
    public void drawLeadingMargin(@NonNull Canvas c, @NonNull Paint p, int x, int dir, int top, int baseline, int bottom, @NonNull CharSequence text, int start, int end, boolean first, @Nullable Layout layout) {
        Spanned spanned = (Spanned) text;
        // Only the line where the span starts gets the text. Wrapped lines keep the margin but
        // stay blank.
        if (spanned.getSpanStart(this) == start) {
            Paint.Style prevStyle = p.getStyle();
            // The paint is shared with the rest of the text, so its style is restored after
            // drawing.
            p.setStyle(Paint.Style.FILL);
            c.drawText(leadingText, x, baseline, p);
            p.setStyle(prevStyle);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // First and later lines get the same margin, so wrapped lines align with the first line's
        // text. For example, a measured width of 18 plus a gap of 8 gives 26.
        return textWidth + gapWidth;
    }
}
