/*
 * Draws a link label, optionally preceded by an icon scaled to the label height, and opens the
 * stored URL in the web screen when tapped. getSize reserves the label width plus the icon width,
 * and draw paints the icon at x with the label after it. setImage sizes the icon from the current
 * label, so the icon is scaled again only when setImage is called again.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import com.evledex.R;
import com.evledex.util.ClickableSpan;
import com.evledex.util.IntentHelper;
import com.evledex.util.UiUtil;

/**
 * 内置链接
 */
@Deprecated(since = "weird")
public class WeirdUrlSpan extends ClickableSpan {
    public final String url;
    public final Context context;
    public String label;
    public Bitmap image;

    public WeirdUrlSpan(Context context, String url) {
        this.context = context;
        this.url = url;
        // The default label is padded with a space on each side, and the padding counts toward
        // getSize.
        this.label = " " + "点击查看" + " ";
    }

    @Override
    public void onClick(View widget) {
        // Taps that UiUtil treats as too fast are ignored.
        if (UiUtil.isFastClick()) {
            return;
        }
        IntentHelper.startWeb(context, url, "");
    }

    public final Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable gives its own bitmap without a copy. Any other drawable is rendered
        // once at its intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    public void setImage(Drawable image, TextPaint paint) {
        this.image = toBitmap(image);
        // 根据文本高度，动态计算图标大小
        Rect rect = new Rect();
        paint.getTextBounds(label, 0, label.length(), rect);
        // The icon is 5px shorter than the label's text bounds. The width keeps the aspect ratio.
        // For example, text bounds 35px high and a 64x48 image give h=30 and w=(int)(1.333*30)=40.
        int h = rect.height() - 5;
        int w = (int) ((float) this.image.getWidth() / this.image.getHeight() * h);
        this.image = scaleBitmap(this.image, w, h);
    }

    /**
     * Changing the label does not rescale an icon already set. Call setImage after setLabel if the
     * icon should match the new label.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint colour is forced to R.color.h, which overrides whatever colour the host passed
        // in.
        paint.setColor(context.getResources().getColor(R.color.h));
        if (image == null) {
            canvas.drawText(label, x, y, paint);
            return;
        }
        // The label is shifted right by the icon width, and the icon's bottom edge sits on the
        // baseline y.
        canvas.drawText(label, x + image.getWidth(), y, paint);
        canvas.drawBitmap(image, x, y - image.getHeight(), paint);
    }


    public final Bitmap scaleBitmap(Bitmap originalBitmap, int newWidth, int newHeight) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        float scaleX = newWidth / (float) width;
        float scaleY = newHeight / (float) height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // The matrix scales the whole source into a new bitmap of about newWidth by newHeight,
        // with filtering on for smoother scaling.
        return Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float w = paint.measureText(label);
        // The reserved width matches draw, which is the label plus the icon width when an icon is
        // set, rounded to whole pixels.
        return Math.round(image != null ? w + image.getWidth() : w);
    }
}
