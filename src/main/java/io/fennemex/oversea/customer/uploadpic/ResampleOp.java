/*
 * Holds a target size and scales bitmaps to it with filtering on. A null source, or a width or
 * height of zero or less, yields null instead of an exception.
 */
package io.fennemex.oversea.customer.uploadpic;

import android.graphics.Bitmap;

/**
 * 把图片重采样（双线性过滤）到指定尺寸
 */
public class ResampleOp {
    private final int width;
    private final int height;

    public ResampleOp(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** 尺寸无效时返回 null */
    public Bitmap filter(Bitmap src) {
        if (src == null || width <= 0 || height <= 0) return null;
        return Bitmap.createScaledBitmap(src, width, height, true);
    }
}
