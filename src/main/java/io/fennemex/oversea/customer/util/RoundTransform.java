/*
 * Glide bitmap transformation that center-crops the source to the target size, then rounds its
 * corners with a radius given in dp and converted to pixels at transform time. Instances compare,
 * hash and key the disk cache by the dp radius alone, so two transforms with the same radius share
 * cached results.
 */
package io.fennemex.oversea.customer.util;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 居中裁剪后切圆角，半径以 dp 计；半径不小于边长一半时就是圆形
 */
public class RoundTransform extends BitmapTransformation {
    private static final String ID = "io.fennemex.oversea.customer.util.RoundTransform";
    /**
     * Radius in dp, not pixels; it alone decides equals, hashCode and the disk cache key.
     */
    private final int radiusDp;

    private RoundTransform(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    /** 圆形头像，radius 为头像半径（dp） */
    public static RoundTransform circle(int radius) {
        return new RoundTransform(radius);
    }

    public static RoundTransform allRound() {
        return new RoundTransform(8);
    }

    public static RoundTransform allRound(int radius) {
        return new RoundTransform(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Adding 0.5 before truncating rounds to nearest, e.g. 8 dp at density 3.0 gives 24.5,
        // which becomes 24 px.
        int px = (int) (radiusDp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        // The 1 px floor keeps the radius positive even when a radius of 0 dp is given.
        return TransformationUtils.roundedCorners(pool, cropped, Math.max(px, 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is written as four bytes after the ID, so different radii produce different
        // cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array());
    }
}
