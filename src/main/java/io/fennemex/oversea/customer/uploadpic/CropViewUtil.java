/*
 * Loads an image from a Uri as a Bitmap that is downsized toward a requested width and height and
 * turned upright according to its EXIF orientation. Each compress method first decodes only the
 * bounds through decodeFile, reads the rotation with getPictureDegree, and turns the request into
 * target sizes in the image's stored orientation. It then derives an integer inSampleSize, decodes
 * again at that sampling, and hands the result to scaleBitmap, which applies one uniform scale
 * plus the rotation in a single Matrix. decodeFile tries a ContentResolver stream and falls back
 * to a resolved file path. No state is kept between calls.
 */
package io.fennemex.oversea.customer.uploadpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import io.fennemex.oversea.customer.util.LogUtil;
import io.fennemex.oversea.customer.util.PhotoUriHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CropViewUtil {
    /**
     * Log tag for the error in compressBitmapIfLarger; scaleBitmap logs under its own literal tag.
     */
    private static final String TAG = "CropViewUtil";

    /**
     * Private so the class is used only through its static methods.
     */
    private CropViewUtil(){

    }

    /**
     * 按目标宽高压缩图片，目标宽高不超过原图宽高。
     * 采样率会被系统自动取2的幂结果自动放大。
     * Build.VERSION >= 24 时通过输入流 new ExifInterface(InputStream) 读取旋转角度
     */
    public static Bitmap compressBitmapIfLarger(Context context, Uri uri, int reqWidth, int reqHeight){
        int outWidth;
        int outHeight;
        Bitmap finalBmp;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            int sampleSize = 1;
            //只解析图片边界，获取宽高
            opts.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass returns no bitmap and only fills
            // opts.outWidth/outHeight; the same opts object is reused for the real decode below.
            decodeFile(context, uri, opts);
            // 原始bitmap宽高
            int originBmpHeight = opts.outHeight;
            int originBmpWidth = opts.outWidth;
            int degree = getPictureDegree(context, uri);

            //假如有旋转90度 或者270度，交换reqWidth和reqHeight
            if (is90And270(degree)){
                int tmp = reqWidth;
                reqWidth = reqHeight;
                reqHeight = tmp;
            }
            // 原始图片宽高比
            float bmpAspectRatio = originBmpWidth * 1.0f / originBmpHeight;

            //判断负值
            if (reqHeight<=0 && reqWidth <=0){
                LogUtil.e(TAG,"both reqWidth and reqHeight are illegal");
                reqWidth = originBmpWidth;
                reqHeight = originBmpHeight;
            }else if (reqWidth<=0){
                reqWidth = (int) (reqHeight * bmpAspectRatio);
            }else if(reqHeight<=0){
                reqHeight = (int) (reqWidth / bmpAspectRatio);
            }
            //原始图片宽高比与控件宽高比比较，计算采样率时，选择合适的比例。
            int minWidth = Math.min(originBmpWidth, reqWidth);
            int minHeight = Math.min(originBmpHeight, reqHeight);
            // The side that reaches its bound first is kept, and the other side is derived from the
            // original aspect ratio. For example, a 4000x3000 original with a 1000x2000 request gives 1000x750.
            if (minWidth < minHeight * bmpAspectRatio){
                minHeight = (int) (minWidth / bmpAspectRatio);
            }else {
                minWidth = (int) (minHeight * bmpAspectRatio);
            }

            final int targetWidth = minWidth;
            final int targetHeight = minHeight;

            // Worked example: 4000x3000 to 1000x750 gives floor(4)=4 on both sides, so sampleSize
            // is 4; to 1500x1125 it gives 2, the decode yields 2000x1500 and scaleBitmap then
            // shrinks by 0.75. Taking the floor keeps the side with the larger ratio at or above
            // its target.
            final boolean compress = originBmpHeight > targetHeight || originBmpWidth > targetWidth;
            if (compress){
                final int heightRatio = (int) Math.floor((float) originBmpHeight / (float) targetHeight);
                final int widthRatio = (int) Math.floor((float) originBmpWidth / (float) targetWidth);
                sampleSize = Math.max(heightRatio, widthRatio);
            }
            // Must be cleared, or the second decode would again return no pixels.
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sampleSize;
            // 获取解码的原bitmap
            Bitmap cropBmp = decodeFile(context, uri, opts);
             //将压缩结果矫正到 targetWidth 以targetWidth 为准。
             outWidth = targetWidth;
             outHeight = targetHeight;
             // scaleBitmap fits the sampled bitmap into the targets and then rotates it, so a 90
             // or 270 degree image comes out with the caller's original request orientation.
             finalBmp = scaleBitmap(cropBmp, outWidth,outHeight, degree);
             return finalBmp;
    }

    /**
     * 按目标宽高压缩图片。
     * 采样率会被系统自动取2的幂结果自动放大。
     * Build.VERSION >= 24 时通过输入流 new ExifInterface(InputStream) 读取旋转角度
     */
    public static Bitmap compressBitmap(Context context, Uri uri, int reqWidth, int reqHeight){
            BitmapFactory.Options opts = new BitmapFactory.Options();
            int sampleSize = 1;
            //只解析图片边界，获取宽高
            opts.inJustDecodeBounds = true;
            decodeFile(context, uri, opts);
            // 原始bitmap宽高
            int originBmpHeight = opts.outHeight;
            int originBmpWidth = opts.outWidth;
            int degree = getPictureDegree(context, uri);

            // 判断负值
            int[] reqWidthSizes = safeReqSize(is90And270(degree) ? originBmpHeight : originBmpWidth,
                    is90And270(degree) ? originBmpWidth : originBmpHeight, reqWidth, reqHeight);
            int targetWidth = reqWidthSizes[0];
            int targetHeight = reqWidthSizes[1];

            //假如有旋转90度 或者270度，交换targetWidth和targetHeight
            if (is90And270(degree)){
                int tmpWidth = targetWidth;
                targetWidth = targetHeight;
                targetHeight = tmpWidth;
            }

            final boolean compress = originBmpHeight > targetHeight || originBmpWidth > targetWidth;
            if (compress){
                final int heightRatio = (int) Math.floor((float) originBmpHeight / (float) targetHeight);
                final int widthRatio = (int) Math.floor((float) originBmpWidth / (float) targetWidth);
                sampleSize = Math.max(heightRatio, widthRatio);
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sampleSize;
            // 获取解码的原bitmap
            Bitmap cropBmp = decodeFile(context, uri, opts);
            //将压缩结果矫正到 targetWidth 以targetWidth 为准。
            return scaleBitmap(cropBmp, targetWidth, targetHeight, degree);
    }

    @Deprecated
    public static Bitmap compressBitmap(Context context, String file,int reqWidth, int reqHeight) {
    	// Converts the path to a Uri through PhotoUriHelper and reuses the Uri-based
    	// compressBitmap.
    	Uri cfUri = PhotoUriHelper.getFileUriCompat(context, file);
    	return compressBitmap(context, cfUri, reqWidth, reqHeight);
    }
    /**
     * 不进行任何压缩的解码
     * @param context
     * @param uri
     * @return
     */
    public static Bitmap decode(Context context, Uri uri) {
    	// Null options mean a full-resolution decode with no sampling and no EXIF rotation.
    	return decodeFile(context, uri, null);
    }

    /**
     * Each call opens its own stream because decoding consumes it, which is why the bounds pass
     * and the pixel pass each reopen the Uri.
     */
    private static Bitmap decodeFile(Context context, Uri uri, BitmapFactory.Options opts) {
    	Bitmap bmp  = null;
        // 用两种方式对图片进行加载：优先输入流，失败时使用文件路径
        InputStream in = getInputStream(context, uri);
        if(in != null) {
            bmp = BitmapFactory.decodeStream(in, null, opts);
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Reached only when no stream could be opened; the Uri is then resolved to a
            // filesystem path.
            String filePath = getFilePath(context, uri);
        	bmp = BitmapFactory.decodeFile(filePath, opts);
        }
        return bmp;
    }

    private static String getFilePath(Context context, Uri uri) {
    	return PhotoUriHelper.getRealPathFromUri(context, uri, false);
    }

    /**
     * Returns null instead of throwing when openInputStream throws FileNotFoundException; callers
     * take null as the cue to use the file-path route.
     */
    private static InputStream getInputStream(Context context, Uri uri) {
    	InputStream in = null;
    	try {
			in = context.getContentResolver().openInputStream(uri);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
    	return in;
    }

    /**
     * get the rotate degrees of a picture(degrees are clockwise)
     *
     * @param uri pic Uri
     * @return the angle of rotation
     */
    public static int getPictureDegree(Context context,Uri uri) {
        int degree = 0;
        try {
            // 读取图片，并获取其EXIF信息
            ExifInterface exifInterface;
            // ExifInterface(InputStream) exists from API 24; older releases need a filesystem
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                InputStream stream = getInputStream(context, uri);
                if(stream == null) return 0;
                try {
                    exifInterface = new ExifInterface(stream);
                } finally {
                    // ExifInterface parses its attributes in the constructor, so closing the
                    // stream before getAttributeInt loses nothing.
                    stream.close();
                }
            } else {
                String filePath = getFilePath(context, uri);
                exifInterface = new ExifInterface(filePath);
            }
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three pure rotations are mapped; normal, undefined and any other
            // orientation value leave the result at 0, as does an IOException.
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
     * 图片旋转角度为90或270
     * @param degree
     * @return
     */
    private static boolean is90And270(int degree) {
        // For the values getPictureDegree returns (0, 90, 180, 270) this is true only for 90 and
        // 270, since 180 % 270 is 180.
        return degree > 0 && (degree == 90 || degree % 270 == 0);
    }

    /**
     * return the reqSizes safe
     * @param bmpWidth
     * @param bmpHeight
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    private static int[] safeReqSize(int bmpWidth, int bmpHeight, int reqWidth, int reqHeight) {
        // A failed bounds decode leaves outWidth/outHeight at zero or below, so this rejects it
        // before any aspect-ratio division.
        if (bmpWidth <= 0 || bmpHeight <= 0) {
            throw new IllegalArgumentException("bmpWidth and bmpHeight must greater than zero");
        }
        int[] reqSizes = new int[2];
        if (reqWidth > 0 && reqHeight > 0) {
            reqSizes[0] = reqWidth;
            reqSizes[1] = reqHeight;
        } else if (reqWidth <= 0 && reqHeight <= 0 ) {
            reqSizes[0] = bmpWidth;
            reqSizes[1] = bmpHeight;
        } else {
            // Example: bmp 4000x3000 with request 0x600 gives aspect 1.333 and a width of (int)
            // 800.0 = 800.
            float aspRatio = bmpWidth * 1.0f / bmpHeight;
            if (reqWidth <= 0) {
                reqWidth = (int) (reqHeight * aspRatio);
            } else {
                reqHeight = (int) (reqWidth / aspRatio);
            }
            reqSizes[0] = reqWidth;
            reqSizes[1] = reqHeight;
        }
        return reqSizes;
    }

    /**
     * 按targetWidth,targetHeight对应缩放比例中的小者缩放bitmap，并按degree旋转。
     *
     * @param bitmap
     * @param targetWidth
     * @param targetHeight
     * @param degree
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight, int degree) {
        final int originWidth = bitmap.getWidth();
        // 原始bitmap宽高
        final int originHeight = bitmap.getHeight();
        int[] reqWidthSizes = safeReqSize(originWidth, originHeight, targetWidth, targetHeight);

        // Taking the smaller ratio fits the bitmap inside the targets without distortion:
        // 2000x1500 into 1000x1000 gives min(0.5, 0.667) = 0.5, so 1000x750. A ratio above 1
        // enlarges.
        final float minRatio = Math.min(reqWidthSizes[0] * 1.0f / originWidth, reqWidthSizes[1] * 1.0f / originHeight);
        final Matrix matrix = new Matrix();
        matrix.setScale(minRatio, minRatio);
        // preRotate makes the rotation apply to points before the scale; with a uniform scale the
        // order does not change the size, and createBitmap sizes its output to the transformed
        // bounds, so 90 or 270 swaps width and height.
        matrix.preRotate(degree);
        LogUtil.d("cropViewUtil", "orig bmp scale "+ minRatio);
        // filter=true asks for bilinear filtering while scaling and rotating.
        return Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true);
    }

}
