/*
 * Produces a Glide bitmap transformation that first scales the source with FitCenter's fitting and
 * then rounds only the corners selected by a CornerType bitmask. Each corner owns one bit, and
 * cornerRadii expands the mask into the four radii that TransformationUtils.roundedCorners
 * expects. Instances come only from the two factories, both with an 8 dp radius, while equals,
 * hashCode and updateDiskCacheKey let Glide tell transformations apart when caching results.
 */
package com.evledex.util.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.evledex.util.ScreenUtil;

import java.security.MessageDigest;

/**
 * Fits the image to its target and then rounds the selected corners.
 */
public class RoundTransform extends FitCenter {

    public static final int VERSION = 1;
    public static final String ID = "com.calvenia.gamebox.TopRoundTransform." + VERSION;
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    /**
     * Each constant's mask combines corner bits, with top-left 0x8, top-right 0x4, bottom-right
     * 0x2 and bottom-left 0x1, so TOP is 0x8|0x4 = 0xc.
     */
    public enum CornerType {
        ALL(0xf),
        TOP_LEFT(0x8),
        TOP_RIGHT(0x4),
        BOTTOM_LEFT(0x1),
        BOTTOM_RIGHT(0x2),
        TOP(TOP_LEFT.mask | TOP_RIGHT.mask),
        BOTTOM(BOTTOM_LEFT.mask | BOTTOM_RIGHT.mask),
        LEFT(TOP_LEFT.mask | BOTTOM_LEFT.mask),
        RIGHT(TOP_RIGHT.mask | BOTTOM_RIGHT.mask),
        TOP_LEFT_BOTTOM_RIGHT(TOP_LEFT.mask | BOTTOM_RIGHT.mask),
        TOP_RIGHT_BOTTOM_LEFT(TOP_RIGHT.mask | BOTTOM_LEFT.mask),
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT(TOP_LEFT.mask | TOP_RIGHT.mask | BOTTOM_RIGHT.mask),
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT(TOP_RIGHT.mask | BOTTOM_RIGHT.mask | BOTTOM_LEFT.mask);

        public final int mask;

        CornerType(int mask) {
            // Masking with 0xf keeps only the four corner bits.
            this.mask = mask & 0xf;
        }

        /**
         * Builds a fresh array on each call, listing the constants in declaration order.
         */
        public static CornerType[] toArray() {
            return new CornerType[]{
                    ALL,
                    TOP_LEFT,
                    TOP_RIGHT,
                    BOTTOM_LEFT,
                    BOTTOM_RIGHT,
                    TOP,
                    BOTTOM,
                    LEFT,
                    RIGHT,
                    TOP_LEFT_BOTTOM_RIGHT,
                    TOP_RIGHT_BOTTOM_LEFT,
                    TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
                    TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
            };
        }

        /**
         * Radii in the order top-left, top-right, bottom-right, bottom-left.
         */
        public float[] cornerRadii(float radius) {
            // Each slot gets the radius when that corner's bit is set and 0 otherwise, so for TOP
            // (0xc) the result is {r, r, 0, 0}.
            float[] radii = new float[4];
            radii[0] = (mask & TOP_LEFT.mask) == TOP_LEFT.mask ? radius : 0;
            radii[1] = (mask & TOP_RIGHT.mask) == TOP_RIGHT.mask ? radius : 0;
            radii[2] = (mask & BOTTOM_RIGHT.mask) == BOTTOM_RIGHT.mask ? radius : 0;
            radii[3] = (mask & BOTTOM_LEFT.mask) == BOTTOM_LEFT.mask ? radius : 0;
            return radii;
        }
    }

    public final float radius;
    public final CornerType corners;

    /**
     * Private, so instances are created only through the factory methods.
     */
    private RoundTransform(float dp,CornerType corners){
        super();
        // The stored radius is the value ScreenUtil.dp2px returns for the given dp, computed once
        // per instance.
        this.radius
                = ScreenUtil.dp2px(dp);
        this.corners = corners;
    }

    public static RoundTransform allCorners() {
        return new RoundTransform(8, CornerType.ALL);
    }

    public static RoundTransform topCorners() {
        return new RoundTransform(8, CornerType.TOP);
    }

    @Override
    public boolean equals(Object o) {
        // Both the corner set and the stored radius must match, and enum constants can be compared
        // by identity.
        return o instanceof RoundTransform && ((RoundTransform) o).corners == corners && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Only the mask feeds the hash, which stays consistent with equals because equal objects
        // always share a corner set.
        return 127703753 + corners.mask;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                            int outWidth, int outHeight) {
        // Fitting runs before rounding, so the corners are cut at the fitted bitmap's edges.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        float[] rad = corners.cornerRadii(radius);
        return TransformationUtils.roundedCorners(pool, bitmap, rad[0], rad[1], rad[2], rad[3]);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The shared ID bytes followed by the mask's low byte give each corner set its own key.
        messageDigest.update(ID_BYTES);
        messageDigest.update((byte) corners.mask);
    }

}
