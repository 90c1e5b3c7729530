/*
 * An ImageSpan that centres its drawable vertically: getSize shapes the line's font metrics around
 * the drawable's height, and draw() offsets the image to the middle of the line. The source string
 * is stored so that getSource returns it; it stays null with the two-argument constructor.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterVerticalImageSpan extends ImageSpan {
    private String source;

    public CenterVerticalImageSpan(@NonNull Context context, @NonNull Bitmap b) {
        super(context, b);
    }

    public CenterVerticalImageSpan(Context context, Bitmap bitmap, String source) {
        super(context, bitmap);
        this.source = source;
    }

    public CenterVerticalImageSpan(Drawable drawable, String source) {
        super(drawable, source);
        this.source = source;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // 计算y方向的位移
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;// 居中绘制
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // 获取paint的FontMetricsInt
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // fontHeight即文字的高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            // drHeight即drawable的高度
            int drHeight = rect.bottom - rect.top;
            // 让图片相对文字垂直居中
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            // A drawable height of 40 and a font height of 32 give top 12 and bottom 28, so ascent
            // -28 and descent 12 span the drawable's 40px.
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The drawable's right bound is used as the span's width.
        return rect.right;
    }

    @Override
    public String getSource() {
        return source;
    }
}
