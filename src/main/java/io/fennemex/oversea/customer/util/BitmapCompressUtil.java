/*
 * Shrinks an image file toward a size in KB. It decodes the file, turns it upright from its EXIF
 * orientation, re-encodes it as JPEG at falling quality, and writes the result into a compress
 * folder under the external cache dir. compressByQuality drives the whole flow. getBitmap decodes
 * the image through readPictureDegree and rotateBitmap, getCompressFileName names the output after
 * the source file, and recycleBitmap frees the decoded bitmap before each non-exception return.
 */
package io.fennemex.oversea.customer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressUtil {
    /**
     * 压缩至指定大小
     *
     * @param quality    初始压缩质量
     * @param targetSize 目标大小（KB）
     * @return 压缩后的文件路径，失败时返回 null
     */
    public static String compressByQuality(Context context, String filepath, int quality, long targetSize) {
        // Quality drops by 5 per pass until the JPEG is at most targetSize KB in whole KB, or
        // quality reaches 0. With targetSize 200, a 205,823-byte result is accepted because
        // 205823 / 1024 is 200.
        try {

            // If the file cannot be decoded, the null bitmap makes the next call throw, and the
            // outer catch returns null.
            Bitmap bitmap = getBitmap(filepath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            long byteSize = outputStream.toByteArray().length;
            int qualityAdd = quality;
            while (byteSize / 1024 > targetSize && qualityAdd > 0) {
                outputStream.reset();
                qualityAdd = Math.max(qualityAdd - 5, 0);
                bitmap.compress(Bitmap.CompressFormat.JPEG, qualityAdd, outputStream);
                byteSize = outputStream.toByteArray().length;
            }
            File filesFolder = new File(filepath);
            // When even the last encoding is larger than the source, nothing is written and the
            // source path is returned. For example, a 150,000-byte original whose encoding is
            // 180,000 bytes is kept as it is.
            if (byteSize > filesFolder.length()) {
                recycleBitmap(bitmap);
                return filepath;
            }
            String BITMAP_COMPRASS_CACHE_PATH = getBitmapCompressCachePath(context);
            File filefolder = new File(BITMAP_COMPRASS_CACHE_PATH);
            if (!filefolder.exists()) {
                filefolder.mkdirs();
            }
            // Only the last path segment is used, so sources with the same file name in different
            // folders share one output path. Any existing file there is deleted first.
            File outputImage = new File(getCompressFileName(context, filepath));
            if (outputImage.exists()) {
                outputImage.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(outputImage);
            try {
                fileOutputStream.write(outputStream.toByteArray());
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                recycleBitmap(bitmap);
                fileOutputStream.close();
                return null;
            }
            recycleBitmap(bitmap);
            return outputImage.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static Bitmap getBitmap(String filepath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inSampleSize = 1;
        // RGB_565 stores 2 bytes per pixel instead of 4, with no alpha. inSampleSize 1 decodes at
        // full resolution.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bmp = BitmapFactory.decodeFile(filepath, opts);
        //read the pic EXIF
        int degree = readPictureDegree(filepath);
        // Only 90, 180 and 270 give a positive degree, so all other orientations leave the bitmap
        // as decoded.
        if (degree > 0) {//rotate the pic to show right way .
            bmp = rotateBitmap(bmp, degree);
        }
        return bmp;
    }


    private static String getBitmapCompressCachePath(Context context) {
        String BITMAP_COMPRASS_CACHE_PATH =
                context.getExternalCacheDir().getAbsolutePath() + "/dgchat/compress/";
        return BITMAP_COMPRASS_CACHE_PATH;
    }

    public static String getCompressFileName(Context context, String filepath) {
        return getBitmapCompressCachePath(context)
                + filepath.substring(filepath.lastIndexOf("/") + 1);
    }

    /**
     * read picture degree
     */
    public static int readPictureDegree(String path) {
        // Stays 0 for the normal, flipped and transposed orientations, and also when the EXIF data
        // cannot be read.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 回收Bitmap
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        if (null == bitmaps) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            // Null and already-recycled bitmaps are skipped, so recycling the same bitmap twice is
            // harmless.
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    /**
     * rotate the pic
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(rotate);
        // With filter on, the pixels are resampled smoothly. At 90 or 270 degrees the sides swap,
        // so 4000×3000 becomes 3000×4000.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }


}
